/*
 * Inflates the sleep skin temperature tips layout through view binding and shows it at the bottom
 * of the screen; closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepTemperatureBinding;

/**
 * Bottom tips dialog about skin temperature during sleep; each call to show builds a new instance.
 */
public class SleepTemperatureTipsDialog extends BaseDialog<DialogTipsSleepTemperatureBinding> {

    public SleepTemperatureTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepTemperatureTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepTemperatureBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field, starting with the close view.
        return DialogTipsSleepTemperatureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
