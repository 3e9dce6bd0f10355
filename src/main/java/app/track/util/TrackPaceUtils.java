/*
 * Reads recorded GPX track data from files and turns speeds into pace text and route colours.
 * readGpxTrack handles two layouts: a plain file holding one JSON array, or a file in which each
 * line is decrypted with DesDecryptor and parsed as one GPXContentBean. The pace helpers take 1000
 * divided by the speed as a number of seconds, scale it by 1.6 for miles, and then either bucket
 * it into a colour resource or format it as minutes and seconds.
 */
package app.track.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravelio.ring.user.strava.model.GPXContentBean;
import com.nova.ring.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.net.gson.DesDecryptor;
import logger.Logger;

public class TrackPaceUtils {

    @NonNull
    static String formatPaceTime(int p, int s) {
        StringBuilder stringBuilder = new StringBuilder();
        // Pads minutes and seconds below 10 with a leading zero, so 5 and 7 give 05'07''; values
        // of 100 or more are written in full.
        if (p < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(p);
        stringBuilder.append("'");
        if (s < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(s);
        stringBuilder.append("''");
        return stringBuilder.toString();
    }

    private static List<GPXContentBean> readGpxLegacy(File gpxLogFile) {
        if (gpxLogFile == null || !gpxLogFile.exists()) {
            return null;
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(gpxLogFile))) {
            StringBuilder strBuilder = new StringBuilder();
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                strBuilder.append(line);
            }
            // A missing file, a read error, empty content or a JSON null all give null, not an
            // empty list.
            return JsonUtils.fromJsonListOrNull(strBuilder.toString(), GPXContentBean[].class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<GPXContentBean> readGpxTrack(File gpxLogFile, boolean compressed) {
        if (gpxLogFile == null || !gpxLogFile.exists()) {
            return null;
        }
        if (!compressed) {
            return readGpxLegacy(gpxLogFile);
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(gpxLogFile))) {
            List<GPXContentBean> list = new ArrayList<>();
            String line = null;
            DesDecryptor decryptor = new DesDecryptor();
            // Reading stops at end of file or at the first empty line, because TextUtils.isEmpty
            // also treats the null returned at end of file as empty.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                String json = new String(decryptor.decrypt(line.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                // fromJson returns null for a line it cannot parse, so the list can hold null
                // entries; any exception while reading or decrypting discards the whole list and
                // returns null.
                list.add(JsonUtils.fromJson(json, GPXContentBean.class));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getPaceColorRes(float pointSpeed, boolean isMiles) {
        if (pointSpeed == 0) {
            return R.color.color_gps_finish_route_relax;
        }
        // Speed 2.5 gives 400 seconds and the marathon colour; with miles, the same speed gives
        // 640 seconds and the relax colour.
        float totalSecond = 1000 / pointSpeed;
        if (isMiles) {
            totalSecond *= 1.6f;
        }
        Logger.log("resolvePaceToLineColor totalSecond : " + totalSecond);
        if (totalSecond >= 420) {
            return R.color.color_gps_finish_route_relax;
        } else if (totalSecond < 420 && totalSecond >= 390) {
            return R.color.color_gps_finish_route_marathon;
        } else if (totalSecond < 390 && totalSecond >= 360) {
            return R.color.color_gps_finish_route_medium;
        } else if (totalSecond < 360 && totalSecond >= 330) {
            return R.color.color_gps_finish_route_anaerobic;
        } else {
            return R.color.color_gps_finish_route_stress;
        }
    }

    public static String formatPace(float pace, boolean isMiles) {
        if (pace == 0) {
            return "00'00''";
        }
        float totalSecond = 1000 / pace;
        if (isMiles) {
            totalSecond *= 1.6f;
        }
        // Pace 3.0 gives about 333.3 seconds, so 5 minutes and 33 seconds, shown as 05'33''; more
        // than 200 minutes is shown as the zero pace text.
        int minute = (int) (totalSecond / 60);
        int sec = (int) (totalSecond % 60);
        return 200 < minute ? "00'00''" : formatPaceTime(minute, sec);
    }
}
