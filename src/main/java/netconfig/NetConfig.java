package netconfig;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import logger.Logger;

/**
 * Process-wide network setup, done once before the first API service is built: a network error
 * that arrives after its subscriber was disposed (a screen closed mid-request) is logged instead
 * of crashing the app through RxJava's default handler.
 */
public class NetConfig {
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(e -> {
                Throwable cause = e instanceof UndeliverableException ? e.getCause() : e;
                Logger.error("undelivered rx error: " + cause);
            });
        }
    }
}
