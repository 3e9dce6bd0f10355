/*
 * Builds JPEG names from the current time to the second and places them in the public Pictures
 * folder, creating that folder when it is missing; the two other methods only forward.
 */
package media;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and paths of the photos the camera screens take: "IMG_yyyyMMdd_HHmmss.jpg" in the public
 * Pictures folder.
 */
public class MediaFileHelper {
    public static String getPhotoName() {
        // Locale.US keeps the date digits ASCII whatever the device language.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    public static String generateFileName() {
        return getPhotoName();
    }

    public static String getPhotoPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getPhotoName()).getAbsolutePath();
    }

    public static String getImagePath() {
        return getPhotoPath();
    }
}
