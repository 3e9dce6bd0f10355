/*
 * Shows a looping guide video for the gesture camera and records that the guide has been seen. The
 * video restarts from its completion listener, is released in onStop and set again in onRestart.
 * loadData writes false under the first-enter key that GestureCameraActivity reads to decide
 * whether to open this screen.
 */
package com.dravelio.ring.user.camera;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGestureCameraDescriptionBinding;
import com.nova.ring.R;

import app.data.store.PrefsHelper;

public class GestureCameraDescriptionActivity extends BaseVbActivity<ActivityGestureCameraDescriptionBinding> {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, GestureCameraDescriptionActivity.class);
        // NEW_TASK lets this intent be started from any Context, not only from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.gesture_control_camera_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.btn_toolbar_navigation_back_black_selector);
    }

    @Override
    protected void initBinding() {
        setTitle();
        // Plays the raw resource through an android.resource Uri built from the package name and
        // the resource id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gesture_control_camera_guide_video);
        binding.vvGestureGuide.setVideoURI(uri);
        binding.vvGestureGuide.start();
        binding.vvGestureGuide.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Starting again on completion makes the guide loop until the screen stops.
                binding.vvGestureGuide.start();
            }
        });

    }

    @Override
    protected void loadData() {
        // Written on every open, so after the first visit the camera screen no longer opens this
        // guide on entry.
        PrefsHelper.getInstance().putBoolean("gesture_camera_first_enter", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (binding.vvGestureGuide != null) {
            binding.vvGestureGuide.stopPlayback();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback was released in onStop, so the video is set and started again here.
        binding.vvGestureGuide.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gesture_control_camera_guide_video));
        binding.vvGestureGuide.start();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

}
