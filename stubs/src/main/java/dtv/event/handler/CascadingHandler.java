// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.event.handler;

import dtv.data2.access.IDataModel;
import dtv.event.EventEnum;
import dtv.event.IEventHandler;

/** Registered by a model for the events of its children; nothing in this project listens further. */
public class CascadingHandler implements IEventHandler {

    private final IDataModel model_;

    public CascadingHandler(IDataModel argModel) {
        model_ = argModel;
    }

    @Override
    public void handle(Object argSource, EventEnum argEvent, Object argValue) {
        // plain: the children's events stop here
    }
}
