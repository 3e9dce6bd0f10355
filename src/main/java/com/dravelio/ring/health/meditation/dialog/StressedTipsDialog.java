/*
 * Shows the stressed tips layout in a BaseDialog. show(Activity) creates a new dialog on each
 * call. initBinding applies BaseDialog's bottom and 95-percent display settings, gives the card's
 * top two corners a radius of 12, and makes the close view dismiss the dialog.
 */
package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsStressedBinding;

public class StressedTipsDialog extends BaseDialog<DialogTipsStressedBinding> {

    public StressedTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new StressedTipsDialog(activity).show();
    }

    @Override
    protected DialogTipsStressedBinding getViewBinding() {
        return DialogTipsStressedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        setShow95Percent();

        binding.cdrStressedTips.setTopRightCornerRadius(12);
        binding.cdrStressedTips.setTopLeftCornerRadius(12);
        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
