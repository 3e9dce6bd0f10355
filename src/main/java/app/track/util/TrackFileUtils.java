/*
 * Stores and loads workout track data as files in the run directory from StoragePaths, and formats
 * pace text. writeTrackFile resolves a file through get, which creates the directory and an empty
 * file when needed, then overwrites that file with the given text. readTrackPoints reads a file at
 * a full path back as a JSON array of TrainingLocationPoint. I/O errors are logged, not thrown.
 */
package app.track.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.service.StoragePaths;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;
import com.nova.ring.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.NumberFormatter;

public class TrackFileUtils {

    @Nullable
    private static File get(String fileName) {
        // An empty name yields null, and writeTrackFile cannot open a writer on a null file, so
        // names passed there must be non-empty.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File dir = new File(StoragePaths.getRunDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failed creation is only logged, and the File object is still returned.
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File writeTrackFile(String fileName, String content) {
        File file = null;
        try {
            file = get(fileName);
            // FileWriter without append mode truncates the file, so each call replaces any earlier
            // content.
            try (BufferedWriter logWrite = new BufferedWriter(new FileWriter(file))) {
                logWrite.write(content);
                logWrite.flush();
                logWrite.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static List<TrainingLocationPoint> readTrackPoints(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return new ArrayList<>();
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        List<TrainingLocationPoint> points = new ArrayList<>();
        try {
            StringBuilder points2json = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are joined without line breaks before the whole text is parsed as one
                    // JSON array.
                    points2json.append(line);
                }
            }
            points = JsonUtils.fromJsonList(points2json.toString(), TrainingLocationPoint[].class);
        } catch (IOException e) {
            // A read error leaves points as the empty list; JSON syntax errors from Gson are not
            // caught here.
            e.printStackTrace();
        }
        return points;
    }

    @NonNull
    public static String formatPaceText(int minute, int sec) {
        String minuteText = NumberFormatter.formatPadded(minute, "00");
        String secondText = NumberFormatter.formatPadded(sec, "00");
        // Formats each part with the "00" pattern and fills both into the pace_format string from
        // the application context.
        return RingApplication.getAppContext().getString(R.string.pace_format, minuteText, secondText);
    }
}
