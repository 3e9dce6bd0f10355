/*
 * Gives view-binding screens a status bar coloured with the main_bg_f7 resource and applies
 * StatusBarHelper's gray setup after the parent's onCreate has finished, so the helper acts on the
 * already-prepared window.
 */
package com.dravelio.ring;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseVbActivity;
import com.nova.ring.R;

import util.StatusBarHelper;

public abstract class BaseGrayStatusBarVbActivity<VB extends ViewBinding> extends BaseVbActivity<VB> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setupGrayStatusBar(this);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.main_bg_f7);
    }

}
