/*
 * Screen that waits for the user to confirm they are wearing the device. Confirming clears the
 * first-wear reminder flag and closes the screen. With a training type it first opens the next
 * workout screen; otherwise it returns RESULT_OK to its caller.
 */
package com.dravelio.ring.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWearReminderBinding;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;

import app.device.settings.MeasureState;

public class WearReminderActivity extends BaseVbActivity<ActivityWearReminderBinding> {

    /**
     * workoutType is the second parameter, but corseType is stored under training_type; a
     * workoutType of 1 later selects the GPS screen.
     */
    public static Intent createIntent(Context context, int workoutType, int corseType) {
        Intent intent = new Intent(context, WearReminderActivity.class);
        intent.putExtra("training_type", corseType);
        intent.putExtra("extra_workout_type", workoutType);
        return intent;
    }

    /**
     * Back is swallowed, leaving the OK button as the way to close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        binding.btnOk.setOnClickListener(v -> {
            int trainintType = getIntent().getIntExtra("training_type", -1);
            int workoutType = getIntent().getIntExtra("extra_workout_type", -1);
            // -1 is the default when the extra is absent, as when the screen was started without
            // createIntent; then only the result is set.
            if (trainintType != -1) {
                Intent intent;
                if (workoutType == 1) {
                    intent = GpsWorkOutReminderActivity.createIntent(WearReminderActivity.this, trainintType);
                } else {
                    intent = PopularWorkOutPrepareActivity.createIntent(WearReminderActivity.this, trainintType);
                }

                startActivity(intent);
            } else {
                setResult(Activity.RESULT_OK);
            }
            // Cleared on both paths before finishing, so the reminder counts as seen whichever
            // branch ran.
            MeasureState.setFirstWearReminder(false);
            finish();
        });
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
