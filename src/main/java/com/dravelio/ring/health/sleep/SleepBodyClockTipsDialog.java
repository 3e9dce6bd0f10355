/*
 * Inflates the body clock tips layout through view binding and shows it at the bottom of the
 * screen; closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepBodyClockBinding;

/**
 * Bottom tips dialog about the body clock; each call to show builds a new instance.
 */
public class SleepBodyClockTipsDialog extends BaseDialog<DialogTipsSleepBodyClockBinding> {

    public SleepBodyClockTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepBodyClockTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepBodyClockBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field, starting with the close view.
        return DialogTipsSleepBodyClockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
