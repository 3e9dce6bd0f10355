package logwriter;

/**
 * Stores flattened log lines, for example in a file.
 */
public interface LogWriter {
    void write(int level, String line);
}
