/*
 * Reads whole streams into byte arrays and wraps byte arrays as streams.
 */
package util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whole-stream reads and byte-array streams.
 */
public class ByteStreams {
    /** Reads the stream to its end and closes it. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // The try block closes the caller's stream on return and also on any read failure.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 only at the end of the stream; each pass copies just the n bytes it
            // filled, not the whole buffer.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static InputStream toInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}
