/*
 * Gives data-binding screens a status bar coloured with the bg_1_black resource; onCreate only
 * defers to BaseDbActivity, so all other setup comes from that parent.
 */
package com.dravelio.ring;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dravelio.frame.base.BaseDbActivity;
import com.nova.ring.R;

public abstract class BaseGrayStatusBarDbActivity<DB extends ViewDataBinding> extends BaseDbActivity<DB> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_1_black);
    }

}
