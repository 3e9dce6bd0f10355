package app.io;

import java.io.File;
import java.io.IOException;

import app.file.RandomWriter;

/**
 * Holder of the download output factory type (the code reaches it as NumberFormatter.AppLogger).
 */
public class NumberFormatter {

    /**
     * Opens the writer a download stores its bytes through; says whether that writer can seek,
     * which a resumed download needs.
     */
    public interface AppLogger {
        boolean supportsRandomAccess();

        RandomWriter create(File file) throws IOException;
    }
}
