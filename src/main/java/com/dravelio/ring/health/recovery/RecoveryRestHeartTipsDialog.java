/*
 * Inflates the resting heart rate tips layout through view binding and shows it at the bottom of
 * the screen; closing is its only action.
 */
package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsRestHeartBinding;

/**
 * Bottom tips dialog about the resting heart rate; each call to show builds a new instance.
 */
public class RecoveryRestHeartTipsDialog extends BaseDialog<DialogTipsRestHeartBinding> {

    public RecoveryRestHeartTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new RecoveryRestHeartTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsRestHeartBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field.
        return DialogTipsRestHeartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
