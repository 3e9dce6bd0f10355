/*
 * Turns a finished workout into a Strava request. A track becomes a GPX document posted as a
 * multipart upload, and a workout without one becomes a form-encoded manual activity. Both go
 * through post(), which reads the stored access token, sends it as a bearer header and reports
 * through CallBack on the main thread. A 401 answer does not resend anything; it starts
 * refreshToken(). On success that stores the new tokens and fires onTokenRefreshed, so the caller
 * can call the upload again. On refusal it clears the token and fires onStravaOauthInvalid.
 */
package com.dravelio.ring.user.strava;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.user.strava.model.GPXContentBean;
import com.dravelio.ring.user.strava.model.StravaModel;
import com.dravelio.ring.user.strava.model.StravaRefreshTokenReq;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import cache.CacheManager;
import logger.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends workouts to Strava: a GPS workout as a GPX upload, a non-GPS one as a manual activity.
 * An expired token is refreshed once and the caller is told to try again; a refused refresh
 * clears the connection. Callbacks arrive on the main thread.
 */
public class StravaHttpDelegate {
    private static final String DEFAULT_BASE_URL = "https://www.strava.com";
    /**
     * The Strava server; a setting: the system property ring.strava.url (tests and local runs
     * point it at 127.0.0.1) or setBaseUrl.
     */
    private static String baseUrl = System.getProperty("ring.strava.url", DEFAULT_BASE_URL);

    /**
     * One client is shared by every instance, so connections and worker threads are pooled. Reads
     * may wait up to 60 s, twice the connect limit.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final CallBack callBack;
    /**
     * OkHttp runs its callbacks on worker threads, so every CallBack call is posted through this
     * handler onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * onStravaOauthInvalid fires when there is no token, no refresh token, or a refused refresh.
     * onTokenRefreshed fires after a 401 was recovered. onUploadSuccess fires for a 2xx answer.
     * onUploadFailed fires for network errors and every other status.
     */
    public interface CallBack {
        void onStravaOauthInvalid();

        void onTokenRefreshed();

        void onUploadSuccess(String responseBody);

        void onUploadFailed(String error);
    }

    public StravaHttpDelegate(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A null or empty url restores the default host instead of leaving requests without one.
     */
    public static void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns an empty string when no token is stored, which post() takes as not connected.
     */
    private static String accessToken() {
        return CacheManager.getInstance().getString(StravaModel.KEY_ACCESS_TOKEN, "");
    }

    /** Uploads the track of a GPS workout as a GPX file. */
    public void uploadGPXFile(long id, Integer trainingType, List<GPXContentBean> points) {
        // The GPX text becomes a file part carrying the GPX media type.
        String gpx = buildGpx(id, points);
        RequestBody file = RequestBody.create(gpx, MediaType.get("application/gpx+xml"));
        // external_id carries the local workout id: id 42 gives ring_workout_42 and the file name
        // workout_42.gpx. A null training type becomes -1, which activityType sends as run.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data_type", "gpx")
                .addFormDataPart("activity_type", activityType(trainingType == null ? -1 : trainingType))
                .addFormDataPart("external_id", "ring_workout_" + id)
                .addFormDataPart("file", "workout_" + id + ".gpx", file)
                .build();
        post("/api/v3/uploads", body);
    }

    /** Creates a manual Strava activity for a workout without a track. */
    public void createActivityPop(WorkOutRecordsEntity entity) {
        // A missing start date falls back to now, so the activity is stamped with the upload time.
        Date start = entity.getStartDate() == null ? new Date() : entity.getStartDate();
        // When no training seconds are stored, the duration is end minus start. For example,
        // 10:00:00 to 10:30:15 gives 1815 s.
        int seconds = entity.getTrainingSeconds() == null ? 0 : entity.getTrainingSeconds();
        if (seconds == 0 && entity.getEndDate() != null) {
            seconds = (int) ((entity.getEndDate().getTime() - start.getTime()) / 1000);
        }
        int trainingType = entity.getTrainingType() == null ? -1 : entity.getTrainingType();
        // sport_type and type get the same value. elapsed_time is raised to at least 1, so a zero
        // or negative duration is sent as 1.
        FormBody.Builder form = new FormBody.Builder()
                .add("name", "Workout")
                .add("sport_type", sportType(trainingType))
                .add("type", sportType(trainingType))
                .add("start_date_local", localIso(start))
                .add("elapsed_time", String.valueOf(Math.max(seconds, 1)));
        // Distance is sent only when it is positive, as the stored number with no unit conversion
        // here.
        if (entity.getDistance() != null && entity.getDistance() > 0) {
            form.add("distance", String.valueOf(entity.getDistance()));
        }
        // Calories go into the description rounded to whole kcal; for example, 245.6 becomes "246
        // kcal".
        if (entity.getCalories() != null) {
            form.add("description", Math.round(entity.getCalories()) + " kcal");
        }
        post("/api/v3/activities", form.build());
    }

    /**
     * Without a token nothing is sent, and the caller hears onStravaOauthInvalid on the main
     * thread instead.
     */
    private void post(String path, RequestBody body) {
        String token = accessToken();
        if (TextUtils.isEmpty(token)) {
            mainHandler.post(callBack::onStravaOauthInvalid);
            return;
        }
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
        // enqueue returns at once; the answer arrives later on an OkHttp worker thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("strava upload failed: " + e.getMessage());
                mainHandler.post(() -> callBack.onUploadFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully and the response is closed before branching; the posted
                // lambdas need only the text and the code.
                String text = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                // A 401 means the token was rejected, so a refresh starts and this upload is not
                // resent. The caller has to upload again after onTokenRefreshed.
                if (code == 401) {
                    refreshToken();
                } else if (code >= 200 && code < 300) {
                    mainHandler.post(() -> callBack.onUploadSuccess(text));
                } else {
                    mainHandler.post(() -> callBack.onUploadFailed(code + " " + text));
                }
            }
        });
    }

    /**
     * With no refresh token there is nothing to trade, so the stored access token is cleared and
     * the user has to connect again.
     */
    private void refreshToken() {
        StravaRefreshTokenReq req = new StravaRefreshTokenReq();
        String refreshToken = req.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            StravaModel.clearAccessToken();
            mainHandler.post(callBack::onStravaOauthInvalid);
            return;
        }
        RequestBody body = new FormBody.Builder()
                .add("client_id", req.getClient_id())
                .add("client_secret", req.getClient_secret())
                .add("grant_type", req.getGrant_type())
                .add("refresh_token", refreshToken)
                .build();
        // The token call carries no Authorization header; the client credentials travel in the
        // form body instead.
        Request request = new Request.Builder().url(baseUrl + "/oauth/token").post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onUploadFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                // Any non-2xx refresh answer is treated as a refused grant and clears the token. A
                // network failure only reports the upload as failed and keeps the token.
                boolean ok = response.isSuccessful();
                response.close();
                if (!ok) {
                    StravaModel.clearAccessToken();
                    mainHandler.post(callBack::onStravaOauthInvalid);
                    return;
                }
                // Both tokens are stored. expires_at is optional and is saved as 0 when absent.
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                StravaModel.saveToken(json.get("access_token").getAsString(),
                        json.get("refresh_token").getAsString(),
                        json.has("expires_at") ? json.get("expires_at").getAsLong() : 0);
                mainHandler.post(callBack::onTokenRefreshed);
            }
        });
    }

    /** GPX 1.1 with one track; (0,0) pause markers split it into segments. */
    static String buildGpx(long id, List<GPXContentBean> points) {
        // Point times are written in UTC with a literal Z; for example, epoch millis 0 gives
        // 1970-01-01T00:00:00Z.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder gpx = new StringBuilder();
        gpx.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<gpx version=\"1.1\" creator=\"NovaRing\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n")
                .append("<trk><name>Workout ").append(id).append("</name><trkseg>\n");
        // A null list still yields a complete document with one empty segment.
        if (points != null) {
            for (GPXContentBean point : points) {
                // A point at exactly (0,0) is a pause marker and is never written as a point. It
                // closes the current segment and opens a new one, so two markers in a row leave an
                // empty segment.
                if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                    gpx.append("</trkseg><trkseg>\n");
                    continue;
                }
                // Locale.US keeps a dot as the decimal separator. Coordinates get 7 decimals and
                // elevation gets 1, so latitude 52.5 prints as 52.5000000.
                gpx.append(String.format(Locale.US, "<trkpt lat=\"%.7f\" lon=\"%.7f\"><ele>%.1f</ele>",
                        point.getLatitude(), point.getLongitude(), point.getAltitude()));
                // A time of 0 or less is left out, so that point has no time element.
                if (point.getTime() > 0) {
                    gpx.append("<time>").append(utc.format(new Date(point.getTime()))).append("</time>");
                }
                gpx.append("</trkpt>\n");
            }
        }
        // Closes whichever segment is open last, which keeps the tags balanced after any number of
        // markers.
        gpx.append("</trkseg></trk>\n</gpx>\n");
        return gpx.toString();
    }

    /**
     * Formats in the device's default time zone with no offset, since the field is local
     * wall-clock time.
     */
    private static String localIso(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Picks activity_type for tracked uploads. Cycling, walking and hiking map to their own
     * values; every other value, including -1, maps to run.
     */
    private static String activityType(int trainingType) {
        if (trainingType == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            return "ride";
        } else if (trainingType == WorkOutTrainingType.GPS_WALKING.getValue()) {
            return "walk";
        } else if (trainingType == WorkOutTrainingType.GPS_HIKING.getValue()) {
            return "hike";
        }
        return "run";
    }

    /**
     * Picks the sport for manual activities. A type not listed here, including -1, falls back to
     * the generic Workout.
     */
    private static String sportType(int trainingType) {
        if (trainingType == WorkOutTrainingType.INDOOR_CYCLING.getValue()) {
            return "VirtualRide";
        } else if (trainingType == WorkOutTrainingType.INDOOR_RUNNING.getValue()) {
            return "VirtualRun";
        } else if (trainingType == WorkOutTrainingType.INDOOR_WALKING.getValue()) {
            return "Walk";
        } else if (trainingType == WorkOutTrainingType.ROWING.getValue()) {
            return "Rowing";
        } else if (trainingType == WorkOutTrainingType.YOGA.getValue()) {
            return "Yoga";
        } else if (trainingType == WorkOutTrainingType.SWIMMING.getValue()) {
            return "Swim";
        } else if (trainingType == WorkOutTrainingType.ELLIPTICAL.getValue()) {
            return "Elliptical";
        } else if (trainingType == WorkOutTrainingType.STRENGTH_TRAINING.getValue()) {
            return "WeightTraining";
        } else if (trainingType == WorkOutTrainingType.HIIT.getValue()) {
            return "HighIntensityIntervalTraining";
        }
        return "Workout";
    }
}
