package com.dravelio.ring.user.strava;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog built on a view binding. The binding is made in the constructor, so callers can fill
 * it before show(); initBinding runs once when the dialog is first created.
 */
public abstract class BaseVBDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;
    private int showPosition = Gravity.BOTTOM;

    public BaseVBDialog(Context context) {
        super(context);
        binding = getViewBinding();
    }

    protected abstract VB getViewBinding();

    protected abstract void initBinding();

    /** Where the dialog sits on screen, a Gravity value (bottom unless set). */
    public void setShowPosition(int gravity) {
        this.showPosition = gravity;
        applyWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        applyWindow();
        initBinding();
    }

    private void applyWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = showPosition;
        window.setAttributes(params);
    }
}
