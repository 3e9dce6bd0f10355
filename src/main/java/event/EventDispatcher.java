package event;

import java.util.HashMap;
import java.util.Map;

import logger.Logger;

/**
 * Process-wide notice board for data-change events (for example a saved meditation session). It
 * keeps the latest event of each type, so a screen can tell whether its data changed since it
 * last looked.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final Map<Class<?>, Object> latest = new HashMap<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void post(Object event) {
        latest.put(event.getClass(), event);
        Logger.debug("event posted: " + event.getClass().getSimpleName());
    }
}
