package app.util2;

import java.io.File;

/**
 * Whether a file's name matches a regular expression (the whole name).
 */
public class FileMatchUtils {
    public static boolean matches(String regExp, File file) {
        return file != null && file.getName().matches(regExp);
    }
}
