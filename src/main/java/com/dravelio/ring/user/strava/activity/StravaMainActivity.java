/*
 * Runs the Strava connect screen. The connect button launches a Strava OAuth authorization
 * request, and the unbind button asks for confirmation before clearing the stored token. onResume
 * and the confirm callback both switch the visibility of the connect and unbind panels: onResume
 * shows the unbind panel whenever a cached access token exists, and the callback restores the
 * connect panel. Because onResume runs each time the screen returns to the foreground, a token
 * cached while it was paused (for example during authorization) is picked up on return.
 */
package com.dravelio.ring.user.strava.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cache.CacheManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityStravaMainBinding;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.dravelio.ring.user.strava.model.StravaModel;
import com.nova.ring.R;

import logger.Logger;

public class StravaMainActivity extends BaseVbActivity<ActivityStravaMainBinding> {

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        setActionBar();
        binding.ivTitleBack.setOnClickListener(v -> finish());
        binding.btnConnect.setOnClickListener(v -> skipToOauth());
        binding.btnUnbind.setOnClickListener(v -> unbindStrava());
    }


    @NonNull
    private static Intent getStravaOauthIntent() {
        // Builds an authorization-code request for activity write and read scopes; with
        // approval_prompt set to auto, Strava can skip the consent screen for an already granted
        // app.
        Uri uri = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                .appendQueryParameter("redirect_uri", "strava://ring.example")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", "auto")
                .appendQueryParameter("scope", "activity:write,read")
                .build();
        Logger.log("getStravaOauthIntent :" + uri);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private void skipToOauth() {
        try {
            Intent i = getStravaOauthIntent();
            // Prefer the installed Strava app; fall back to the browser if it is missing
            i.setClassName("com.strava", "com.strava.authorization.oauth.OauthIntentCatcherActivity");
            startActivity(i);
        } catch (Exception e) {
            // A fresh intent is built because the first one was pinned to the Strava app's
            // component, and reusing it would throw again; unpinned, the system chooses any
            // handler, such as a browser.
            startActivity(getStravaOauthIntent());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the connected direction is applied here; an empty or absent token leaves the panels
        // as they are.
        if (!TextUtils.isEmpty(CacheManager.getInstance().get("access_token", null))) {
            binding.shadowConnect.setVisibility(View.GONE);
            binding.shadowUnbind.setVisibility(View.VISIBLE);
        }
    }

    private void unbindStrava() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.strava_abort_dialog_title);
        dialog.setContentTxt(R.string.strava_abort_dialog_content);
        dialog.show();
        // The listener runs on OK only: it clears the token, then shows connect, hides unbind and
        // hides the connected label.
        dialog.setOnOkClick(() -> {
            StravaModel.clearAccessToken();
            binding.shadowConnect.setVisibility(View.VISIBLE);
            binding.shadowUnbind.setVisibility(View.GONE);
            binding.tvStravaConnected.setVisibility(View.INVISIBLE);
        });
    }
}
