/*
 * Inflates the sleep heart rate tips layout through view binding and shows it at the bottom of the
 * screen, with a close action and a link to SleepHRPatternsActivity.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepHeartRateBinding;

/**
 * Bottom tips dialog about heart rate during sleep; each call to show builds a new instance.
 */
public class SleepHeartRateTipsDialog extends BaseDialog<DialogTipsSleepHeartRateBinding> {

    public SleepHeartRateTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepHeartRateTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepHeartRateBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding reaches the views through the
        // inherited binding field.
        return DialogTipsSleepHeartRateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
        // Starts the activity from the dialog's context without dismissing, so the dialog stays
        // open behind it.
        binding.tvLearnMore.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), SleepHRPatternsActivity.class)));
    }
}
