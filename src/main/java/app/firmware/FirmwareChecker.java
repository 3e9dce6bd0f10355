/*
 * Runs each firmware check and each download on a new background thread and posts the results to
 * the main looper. checkFirmwareVersion and check share latestFirmware: a check that finds newer
 * firmware stores it, and check downloads whatever is stored, looking it up by the ring's last
 * known version only when nothing is. fetch builds the query, get performs it, parse maps the
 * JSON, and download streams the image into a firmware folder in the app cache.
 */
package app.firmware;

import android.os.Handler;
import android.os.Looper;

import app.device.settings.BandInfo;
import app.util2.AppContext;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.ble.util.BleLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the firmware server whether a newer image exists for the ring's version, and downloads the
 * image found last. The server's address comes from the system property ring.firmware.url.
 * GET {base}/firmware/check?version=V&type=T answers 200 with the newer firmware as JSON
 * (version, type, mcu, changeNotes, changeNotesEn, email, nickname, url) or 204 when the ring is
 * up to date.
 */
public class FirmwareChecker {
    private static final String DEFAULT_BASE_URL = "https://firmware.example";
    /** The upgrade screen reads 17 as a failed firmware download. */
    private static final int ERROR_NO_FIRMWARE = 17;
    private static final int ERROR_DOWNLOAD = 17;

    /**
     * Main-thread handler; every listener and callback method except onDownloadStarting runs
     * through it, whichever thread did the network work.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by the background threads and read by later calls, hence volatile; a check that
     * finds nothing leaves the previous value in place.
     */
    private volatile CRPFirmwareVersionInfo latestFirmware;

    /**
     * Receives the path of the downloaded image.
     */
    public interface FirmwareFileCallback {
        void onFirmwareFile(String path);
    }

    private FirmwareChecker() {
    }

    public static FirmwareChecker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final FirmwareChecker instance = new FirmwareChecker();
    }

    private static String baseUrl() {
        String base = System.getProperty("ring.firmware.url", DEFAULT_BASE_URL);
        // Strips one trailing slash so joining with "/firmware/check" gives a single slash;
        // "base/" becomes "base", but "base//" becomes "base/".
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public void checkFirmwareVersion(String currentVersion, CRPFirmwareCheckType type, CRPNewFirmwareVersionCallback callback) {
        new Thread(() -> {
            CRPFirmwareVersionInfo info;
            try {
                info = fetch(currentVersion, type);
            } catch (IOException | JSONException e) {
                BleLog.e("firmware check failed: " + e.getMessage());
                return;
            }
            CRPFirmwareVersionInfo newFirmware = info;
            if (newFirmware != null) {
                latestFirmware = newFirmware;
            }
            if (callback != null) {
                handler.post(() -> {
                    if (newFirmware != null) {
                        callback.onNewFirmwareVersion(newFirmware);
                    } else {
                        callback.onLatestVersion();
                    }
                });
            }
        }, "firmware-check").start();
    }

    /**
     * The newer firmware for this version, or null when it is the newest.
     */
    private static CRPFirmwareVersionInfo fetch(String currentVersion, CRPFirmwareCheckType type) throws IOException, JSONException {
        // A null version is sent as empty and a null type as 0; URLEncoder turns a space into "+",
        // so "1.2 b" goes out as "1.2+b".
        String url = baseUrl() + "/firmware/check?version="
                + URLEncoder.encode(currentVersion == null ? "" : currentVersion, "UTF-8")
                + "&type=" + (type == null ? 0 : type.getValue());
        String body = get(url);
        // A 204 answer gives null, which checkFirmwareVersion reports as onLatestVersion.
        return body != null ? parse(body) : null;
    }

    /**
     * Downloads the firmware found by the last check and hands over its path. When nothing was
     * checked in this run (a ring back in its boot loader after the app restarted), the newest
     * firmware for the bound ring's last known version is looked up first.
     */
    public void check(CRPOtaListener listener, FirmwareFileCallback callback) {
        // Called on the caller's thread before any work, unlike the other listener methods, which
        // are posted.
        listener.onDownloadStarting();
        new Thread(() -> {
            CRPFirmwareVersionInfo firmware = latestFirmware;
            // After an app restart latestFirmware is null, so the lookup uses the version BandInfo
            // holds; a failed lookup leaves firmware null and ends in ERROR_NO_FIRMWARE.
            if (firmware == null) {
                try {
                    firmware = fetch(BandInfo.getVersion(), CRPFirmwareCheckType.NORMAL);
                    latestFirmware = firmware;
                } catch (IOException | JSONException e) {
                    BleLog.e("firmware check failed: " + e.getMessage());
                }
            }
            // parse leaves url null when the JSON has none, so such an answer is also reported as
            // nothing to download.
            if (firmware == null || firmware.getUrl() == null) {
                handler.post(() -> listener.onError(ERROR_NO_FIRMWARE, "No firmware to download"));
                return;
            }
            File dir = new File(AppContext.getContext().getCacheDir(), "firmware");
            String url = firmware.getUrl();
            // Names the file after the URL's last path segment, so a URL ending in /images/r2.bin
            // is saved as r2.bin; a later download with the same name overwrites it.
            File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
            try {
                download(url, file);
            } catch (IOException e) {
                BleLog.e("firmware download failed: " + e.getMessage());
                handler.post(() -> listener.onError(ERROR_DOWNLOAD, "Firmware download failed"));
                return;
            }
            handler.post(() -> {
                listener.onDownloadComplete();
                callback.onFirmwareFile(file.getPath());
            });
        }, "firmware-download").start();
    }

    private static CRPFirmwareVersionInfo parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        CRPFirmwareVersionInfo info = new CRPFirmwareVersionInfo();
        // Only version is required, and getString throws JSONException without it; optInt fields
        // default to 0 and optString fields to "", except url, which defaults to null.
        info.setVersion(json.getString("version"));
        info.setType(json.optInt("type"));
        info.setMcu(json.optInt("mcu"));
        info.setChangeNotes(json.optString("changeNotes"));
        info.setChangeNotesEn(json.optString("changeNotesEn"));
        info.setEmail(json.optString("email"));
        info.setNickname(json.optString("nickname"));
        info.setUrl(json.optString("url", null));
        return info;
    }

    /**
     * The body of a 200 answer, or null for 204.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // getResponseCode sends the request; a connect or read over 10 seconds throws
            // SocketTimeoutException, an IOException that callers handle like any other failure.
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            // Any answer other than 200 or 204 becomes an IOException carrying the status code.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void download(String url, File file) throws IOException {
        File dir = file.getParentFile();
        // Creates the cache folder on first use; if mkdirs fails and the folder still does not
        // exist, the download stops before any request.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KB chunks and stops when read returns -1 at end of stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
