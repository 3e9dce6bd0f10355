/*
 * Asks for background location after explaining why it is needed. Turn on sends the request, No
 * thanks closes the screen, and any answer to the request closes it as well.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityRequestLocationBinding;

/**
 * Explains why a GPS workout needs location all the time, and asks for background location
 * (Android 10 and later). Either answer closes the screen.
 */
public class RequestLocationActivity extends BaseVbActivity<ActivityRequestLocationBinding> {
    /**
     * Matched in onRequestPermissionsResult to tell this request's answer apart from others.
     */
    private static final int REQUEST_BACKGROUND_LOCATION = 10;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, RequestLocationActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.btnTurnOn.setOnClickListener(v -> requestBackgroundLocation());
        binding.tvNoThanks.setOnClickListener(v -> finish());
    }

    private void requestBackgroundLocation() {
        // Background location is a separate permission only from Android 10 (API 29), so older
        // versions have nothing to ask for and the screen just closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whether the permission was granted or denied; other request codes leave the
        // screen open.
        if (requestCode == REQUEST_BACKGROUND_LOCATION) {
            finish();
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
