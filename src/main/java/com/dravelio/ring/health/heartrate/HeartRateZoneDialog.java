/*
 * Shows the heart-rate zone dialog anchored at the bottom of the screen, and its only behaviour is
 * dismissing when the close view is tapped. show is a shortcut that creates and displays one for
 * an activity.
 */
package com.dravelio.ring.health.heartrate;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogHeartRateZoneBinding;

public class HeartRateZoneDialog extends BaseDialog<DialogHeartRateZoneBinding> {

    public HeartRateZoneDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new HeartRateZoneDialog(activity).show();
    }

    @Override
    protected DialogHeartRateZoneBinding getViewBinding() {
        return DialogHeartRateZoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
