/*
 * Inflates the sleep quality tips layout through view binding and shows it at the bottom of the
 * screen; closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepQualityBinding;

/**
 * Bottom tips dialog about sleep quality; each call to show builds a new instance.
 */
public class SleepQualityTipsDialog extends BaseDialog<DialogTipsSleepQualityBinding> {

    public SleepQualityTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepQualityTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepQualityBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field, starting with the close view.
        return DialogTipsSleepQualityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
