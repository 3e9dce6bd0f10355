/*
 * Bottom-anchored tip dialog whose close control dismisses it. The static show helper builds and
 * displays one in a single call.
 */
package com.dravelio.ring.health.activity;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsActivityVolumeUpperBinding;

public class ActivityVolumeUpperTipsDialog extends BaseDialog<DialogTipsActivityVolumeUpperBinding> {
    public ActivityVolumeUpperTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity context){
        new ActivityVolumeUpperTipsDialog(context).show();
    }

    @Override
    protected DialogTipsActivityVolumeUpperBinding getViewBinding() {
        return DialogTipsActivityVolumeUpperBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }
}
