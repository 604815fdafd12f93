// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.event;

/** Names the source whose events a handler is registered for. */
public class EventDescriptor {

    private final Object source_;

    public EventDescriptor(Object argSource) {
        source_ = argSource;
    }

    public Object getSource() {
        return source_;
    }
}
