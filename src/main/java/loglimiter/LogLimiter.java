package loglimiter;

/**
 * Caps how much of one message is kept, so a runaway message cannot flood the log.
 */
public interface LogLimiter {
    String limit(String message);
}
