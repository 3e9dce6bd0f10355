/*
 * Tip dialog about workout heart rate, built from its view binding. The close control dismisses
 * it, and the learn-more link opens SleepHRPatternsActivity.
 */
package com.dravelio.ring.health.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsWorkoutHeartRateBinding;
import com.dravelio.ring.health.sleep.SleepHRPatternsActivity;

public class WorkoutHeartRateTipsDialog extends BaseDialog<DialogTipsWorkoutHeartRateBinding> {
    public WorkoutHeartRateTipsDialog(Context context) {
        super(context);
    }

    /**
     * Builds and shows the dialog in one call, with the activity as its context.
     */
    public static void show(Activity activity) {
        new WorkoutHeartRateTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsWorkoutHeartRateBinding getViewBinding() {
        return DialogTipsWorkoutHeartRateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
        binding.tvLearnMore.setOnClickListener(v -> {
            // Started from the dialog's context without dismissing it, so the dialog is still
            // there when the user comes back.
            Intent intent = new Intent(getContext(), SleepHRPatternsActivity.class);
            getContext().startActivity(intent);
        });
    }
}
