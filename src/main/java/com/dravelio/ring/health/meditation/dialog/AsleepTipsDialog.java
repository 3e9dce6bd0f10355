/*
 * Shows the falling-asleep tips layout in a BaseDialog. show(Activity) creates a new dialog on
 * each call. initBinding applies BaseDialog's bottom and 95-percent display settings, gives only
 * the card's top two corners a radius of 12, and makes the close view dismiss the dialog.
 */
package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsFallingAsleepBinding;

public class AsleepTipsDialog extends BaseDialog<DialogTipsFallingAsleepBinding> {

    public AsleepTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new AsleepTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsFallingAsleepBinding getViewBinding() {
        return DialogTipsFallingAsleepBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        setShow95Percent();

        binding.cvdFallingTips.setTopRightCornerRadius(12);
        binding.cvdFallingTips.setTopLeftCornerRadius(12);

        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
