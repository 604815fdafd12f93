// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.iframework.event;

/** An event handed to an operation; the first run of an operation gets none. */
public interface IXstEvent {
}
