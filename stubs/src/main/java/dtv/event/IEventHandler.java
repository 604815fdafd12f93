// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.event;

/** Is told of the events posted by the sources it is registered for. */
public interface IEventHandler {

    void handle(Object argSource, EventEnum argEvent, Object argValue);
}
