/*
 * Writes a file through a buffered stream while still allowing seeks, truncation and syncing to
 * disk. The RandomAccessFile and the FileOutputStream share one file descriptor, so buffered bytes
 * land at the descriptor's current position. Every operation that moves or fixes that position
 * flushes the buffer first.
 */
package app.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;


public class RandomAccessSink implements RandomWriter {
    private final RandomAccessFile file;
    private final BufferedOutputStream out;
    private final FileDescriptor fd;

    public static class Factory implements RandomWriter.Factory {

        @Override
        public boolean supportsRandomAccess() {
            return true;
        }

        @Override
        public RandomWriter create(File file) throws IOException {
            return new RandomAccessSink(file);
        }
    }

    RandomAccessSink(File mFile) throws IOException {
        file = new RandomAccessFile(mFile, "rw");
        fd = file.getFD();
        // The stream wraps the same descriptor, so its writes follow the RandomAccessFile's
        // position rather than starting at zero.
        out = new BufferedOutputStream(new FileOutputStream(file.getFD()));
    }

    @Override
    public void setLength(long offset) throws IOException {
        out.flush();
        file.setLength(offset);
    }

    @Override
    public void sync() throws IOException {
        out.flush();
        fd.sync();
    }

    @Override
    public void seek(long pos) throws IOException {
        // Flushing before seeking keeps pending bytes at the old position instead of writing them
        // at the new one.
        out.flush();
        file.seek(pos);
    }

    @Override
    public void close() throws IOException {
        out.close();
        file.close();
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) throws IOException {
        out.write(buffer, offset, count);
    }
}
