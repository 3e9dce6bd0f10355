/*
 * File helpers: a depth-first search for the first file that FileMatchUtils accepts, recursive
 * emptying of a folder, and building a file name and storage path.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Returns null for a missing file, an empty pattern or an unreadable folder, and a plain file
     * passed in is only tested itself. Within a folder, entries follow listFiles order, which is
     * not sorted. A subfolder is searched fully before the entries that come after it.
     */
    public static File findFirstFile(File file, String regExp) throws IOException {
        if (file == null || !file.exists() || TextUtils.isEmpty(regExp)) {
            return null;
        }

        if (file.isFile()) {
            return matchFile(regExp, file);
        } else {
            File[] files = file.listFiles();
            if (files == null) {
                return null;
            }

            for (File child : files) {
                if (!child.isDirectory()) {
                    File matched = matchFile(regExp, child);
                    if (matched != null) {
                        return matched;
                    }
                    continue;
                }

                File found = findFirstFile(child, regExp);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Nullable
    private static File matchFile(String regExp, File child) {
        if (FileMatchUtils.matches(regExp, child)) {
            return child;
        }
        return null;
    }

    public static void deleteContents(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        // Subfolders are emptied first because File.delete removes only empty folders. The folder
        // passed in is kept; only its contents are removed.
        for (File child : files) {
            if (child.isDirectory()) {
                deleteContents(child);
            }

            deleteFile(child);
        }
    }

    private static void deleteFile(File file) {
        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The last path segment of a URL or path, without any query: ".../a/b.mp3?x=1" gives "b.mp3". */
    public static String getFileName(String url) {
        // A string without '/' comes back whole, since lastIndexOf gives -1 and substring then
        // starts at 0.
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Where a downloaded file of that name is kept: the app's own files folder. */
    public static String getFilePath(Context context, String fileName) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used in that case.
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), fileName).getAbsolutePath();
    }
}
