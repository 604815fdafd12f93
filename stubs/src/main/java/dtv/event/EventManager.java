// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the registered handlers by source and tells them of the events of their source. A source
 * that is no longer used drops out with its handlers.
 */
public class EventManager {

    private final Map<Object, List<IEventHandler>> handlers_ = new WeakHashMap<>();

    /** Registers the handler for the events of a source, given as such or by an EventDescriptor. */
    public synchronized void registerEventHandler(IEventHandler argHandler, Object argSource) {
        handlers_.computeIfAbsent(source(argSource), k -> new ArrayList<>()).add(argHandler);
    }

    public synchronized void deregisterEventHandler(IEventHandler argHandler, Object argSource) {
        List<IEventHandler> list = handlers_.get(source(argSource));
        if (list != null) {
            list.remove(argHandler);
        }
    }

    /** Tells each handler registered for the source. */
    public void post(Object argSource, EventEnum argEvent, Object argValue) {
        List<IEventHandler> list;
        synchronized (this) {
            List<IEventHandler> registered = handlers_.get(argSource);
            list = registered == null ? List.of() : new ArrayList<>(registered);
        }
        for (IEventHandler h : list) {
            h.handle(argSource, argEvent, argValue);
        }
    }

    private static Object source(Object argSource) {
        return argSource instanceof EventDescriptor ? ((EventDescriptor) argSource).getSource() : argSource;
    }
}
