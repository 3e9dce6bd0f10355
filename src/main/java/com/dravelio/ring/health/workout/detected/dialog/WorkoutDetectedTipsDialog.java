/*
 * Shows a tips dialog about detected workouts. The static show builds a new instance,
 * getViewBinding supplies the inflated layout binding, and initBinding, which reads the binding
 * field, places the dialog at the bottom and makes the close view dismiss it.
 */
package com.dravelio.ring.health.workout.detected.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsDetectedTipsBinding;

/**
 * Bottom tips dialog explaining detected (automatic) workouts; each call to show builds a new
 * instance.
 */
public class WorkoutDetectedTipsDialog extends BaseDialog<DialogTipsDetectedTipsBinding> {
    public WorkoutDetectedTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new WorkoutDetectedTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsDetectedTipsBinding getViewBinding() {
        return DialogTipsDetectedTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // Only the close view is wired here; any other way of closing depends on the base dialog.
        binding.viewClose.setOnClickListener(v -> dismiss());
    }
}
