package logparser;

import logger.LogConfig;

/**
 * Turns the object handed to the logger into the message text.
 */
public interface LogParser {
    String parse(Object data, LogConfig config);
}
