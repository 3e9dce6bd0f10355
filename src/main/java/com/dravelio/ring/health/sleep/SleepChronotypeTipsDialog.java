/*
 * Inflates the chronotype tips layout through view binding and shows it at the bottom of the
 * screen; closing is its only action.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepChronotypeBinding;

/**
 * Bottom tips dialog about the sleep chronotype; each call to show builds a new instance.
 */
public class SleepChronotypeTipsDialog extends BaseDialog<DialogTipsSleepChronotypeBinding> {

    public SleepChronotypeTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new SleepChronotypeTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsSleepChronotypeBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field, starting with the close view.
        return DialogTipsSleepChronotypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
