/*
 * Unpacks a zip archive into a folder beside it, named after the archive without its extension,
 * and returns that folder or null. Each entry is copied through an 8 KB buffer.
 */
package app.util2;

import com.crrepa.ble.util.BleLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    /**
     * 解压文件
     */
    public static File unzip(File zipFile) {
        if (!zipFile.exists()) {
            return null;
        }

        String filename = zipFile.getName();
        // The name must contain a dot: "fw.zip" gives "fw", while without a dot lastIndexOf
        // returns -1 and substring throws.
        String subName = filename.substring(0, filename.lastIndexOf('.'));
        File root = new File(zipFile.getParentFile().getPath(), subName);
        if (!root.exists()) {
            root.mkdirs();
        }
        // An IOException is only printed, so the folder is still returned with whatever entries
        // were written before it.
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();
                File entryFile = new File(root, entryName);
                if (!entryFile.getParentFile().exists()) {
                    entryFile.getParentFile().mkdirs();
                }

                if (zipEntry.isDirectory() || entryFile.isDirectory()) {
                    entryFile.mkdirs();
                    continue;
                }

                // Reject entries that would be written outside the target folder
                if (!entryFile.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    BleLog.e("unzip SecurityException");
                    // Returning here leaves any entries already written in the folder.
                    return null;
                }
                InputStream in = zf.getInputStream(zipEntry);
                writeStream(in, entryFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return root;
    }

    private static void writeStream(InputStream in, File cacheFile) throws IOException {
        // Both the entry stream and the output file are closed here, even when reading or writing
        // throws.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(cacheFile)) {
            byte[] buffer = new byte[1024 * 8];
            int length = 0;
            while ((length = input.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
