/*
 * Receives the redirect from Strava's authorization page and trades the code in its query for
 * tokens. loadData reads the code, and with none it shows the failed state at once. Otherwise
 * exchangeCode posts the code to the token endpoint of the server StravaHttpDelegate points at. A
 * successful answer stores both tokens through StravaModel and closes the screen; a network error
 * or non-2xx answer shows the failure texts. showState switches between three looks: in progress,
 * connected and failed.
 */
package com.dravelio.ring.user.strava.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityStravaOauthBinding;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.model.StravaModel;
import com.dravelio.ring.user.strava.model.StravaTokenReq;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import logger.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where Strava's authorization page sends the user back (strava://ring.example?code=…). The code
 * is exchanged for tokens, which StravaModel keeps; then the Strava screen shows as connected.
 * A refusal or a failed exchange shows the failure text.
 */
public class StravaOauthActivity extends BaseVbActivity<ActivityStravaOauthBinding> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initBinding() {
        binding.ivTitleBack.setOnClickListener(v -> finish());
        // Starts in the in-progress look until loadData decides the outcome.
        showState(true, false);
    }

    @Override
    protected void loadData() {
        Uri data = getIntent().getData();
        // A missing intent URI and a missing or empty code parameter are handled alike.
        String code = data == null ? null : data.getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            // The user declined, or Strava sent an error instead of a code.
            showState(false, false);
            return;
        }
        exchangeCode(code);
    }

    private void exchangeCode(String code) {
        StravaTokenReq req = new StravaTokenReq();
        req.setCode(code);
        FormBody body = new FormBody.Builder()
                .add("client_id", req.getClient_id())
                .add("client_secret", req.getClient_secret())
                .add("code", req.getCode())
                .add("grant_type", req.getGrant_type())
                .build();
        Request request = new Request.Builder().url(StravaHttpDelegate.getBaseUrl() + "/oauth/token").post(body).build();
        // Uses a fresh client for each exchange, not the delegate's shared one, so OkHttp's
        // default timeouts apply here.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("strava token exchange failed: " + e.getMessage());
                mainHandler.post(() -> showState(false, false));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed on the worker thread; only the view
                // changes are posted back to the main thread.
                String text = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                response.close();
                if (!ok) {
                    mainHandler.post(() -> showState(false, false));
                    return;
                }
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                StravaModel.saveToken(json.get("access_token").getAsString(),
                        json.get("refresh_token").getAsString(),
                        json.has("expires_at") ? json.get("expires_at").getAsLong() : 0);
                // The connected look is set just before finish(), so it shows only briefly before
                // the screen closes.
                mainHandler.post(() -> {
                    showState(false, true);
                    finish();
                });
            }
        });
    }

    /**
     * The failed look appears only when neither flag is set. The calls here pass at most one true
     * flag, so exactly one look is visible.
     */
    private void showState(boolean inProgress, boolean connected) {
        binding.tvOauthIng.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        binding.stravaCheck.setVisibility(connected ? View.VISIBLE : View.GONE);
        boolean failed = !inProgress && !connected;
        binding.tvOauthFailed.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.tvOauthFailedTips.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
