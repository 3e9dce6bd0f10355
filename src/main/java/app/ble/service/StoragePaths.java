/*
 * Returns path strings under the app-specific external Downloads directory: a DaRings folder and a
 * run folder inside it. Neither method creates these directories.
 */
package app.ble.service;

import android.os.Environment;

import com.dravelio.ring.RingApplication;

import java.io.File;

public class StoragePaths {
    public static String getDownloadDir() {
        return RingApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "DaRings";
    }

    public static String getRunDir() {
        return getDownloadDir() + File.separator + "run";
    }
}
