/*
 * Declares the writer operations the file code relies on, plus a factory that creates a writer for
 * each file and reports whether that writer supports random access.
 */
package app.file;

import java.io.IOException;

public interface RandomWriter {
    void setLength(long offset) throws IOException, IllegalAccessException;

    void sync() throws IOException;

    void seek(long pos) throws IOException, IllegalAccessException;

    void close() throws IOException;

    void write(final byte[] buffer, final int offset, final int count) throws IOException;

    /**
     * Makes the writer for a file.
     */
    interface Factory {
        boolean supportsRandomAccess();

        RandomWriter create(java.io.File file) throws IOException;
    }
}
