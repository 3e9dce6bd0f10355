/*
 * Inflates the nap tips layout through view binding and shows it at the bottom of the screen;
 * closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepNapBinding;

/**
 * Bottom tips dialog about naps; each call to show builds a new instance.
 */
public class SleepNapTipsDialog extends BaseDialog<DialogTipsSleepNapBinding> {

    public SleepNapTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepNapTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepNapBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field.
        return DialogTipsSleepNapBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
