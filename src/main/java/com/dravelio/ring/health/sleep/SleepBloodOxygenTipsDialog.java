/*
 * Inflates the sleep blood oxygen tips layout through view binding and shows it at the bottom of
 * the screen; closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepBloodOxygenBinding;

/**
 * Bottom tips dialog about blood oxygen during sleep; each call to show builds a new instance.
 */
public class SleepBloodOxygenTipsDialog extends BaseDialog<DialogTipsSleepBloodOxygenBinding> {

    public SleepBloodOxygenTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepBloodOxygenTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepBloodOxygenBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field, starting with the close view.
        return DialogTipsSleepBloodOxygenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
