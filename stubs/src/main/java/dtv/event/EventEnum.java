// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.event;

/** The name of an event. */
public class EventEnum {

    private final String name_;

    public EventEnum(String argName) {
        name_ = argName;
    }

    @Override
    public String toString() {
        return name_;
    }
}
