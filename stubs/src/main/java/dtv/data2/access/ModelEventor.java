// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.event.EventEnum;
import dtv.event.EventManager;

/** Posts the events of one model through the event manager. */
public class ModelEventor {

    private final IDataModel source_;
    private final EventManager eventManager_;

    public ModelEventor(IDataModel argSource, EventManager argEventManager) {
        source_ = argSource;
        eventManager_ = argEventManager;
    }

    public void post(EventEnum argEvent, Object argValue) {
        if (eventManager_ != null) {
            eventManager_.post(source_, argEvent, argValue);
        }
    }
}
