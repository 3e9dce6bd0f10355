package com.dravelio.ring.health.workout.gps;

import android.app.Activity;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutReminderBinding;

/**
 * Shown before a GPS workout: it reminds the user to carry the phone with location on. OK
 * opens the map workout screen for the training type and closes this one.
 */
public class GpsWorkOutReminderActivity extends BaseVbActivity<ActivityGpsWorkoutReminderBinding> {

    public static Intent createIntent(Activity activity, int trainingType) {
        Intent intent = new Intent(activity, GpsWorkOutReminderActivity.class);
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    @Override
    protected void initBinding() {
        binding.btnOk.setOnClickListener(v -> {
            int trainingType = getIntent().getIntExtra("training_type", -1);
            startActivity(GpsBaseMapWorkoutActivity.getStartIntent(this, trainingType));
            finish();
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
