/*
 * Inflates the recovery score tips layout through view binding and shows it at the bottom of the
 * screen; closing is its only action.
 */
package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsRecoveryBinding;

/**
 * Bottom tips dialog about the recovery score; each call to show builds a new instance.
 */
public class RecoveryTipsDialog extends BaseDialog<DialogTipsRecoveryBinding> {

    public RecoveryTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new RecoveryTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsRecoveryBinding getViewBinding() {
        // Uses the dialog's own layout inflater; initBinding then reaches the views through the
        // inherited binding field.
        return DialogTipsRecoveryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());

    }
}
