package com.dravelio.frame.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * Base for view-binding dialogs. The binding from getViewBinding is built and set as content in
 * the constructor, so subclass constructors may use {@link #binding}; initBinding runs in onCreate.
 * The setShow* methods place the window.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends androidx.activity.ComponentDialog {

    protected VB binding;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getViewBinding();
        setContentView(binding.getRoot());
    }

    protected abstract VB getViewBinding();

    protected abstract void initBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    /** The activity this dialog was created for. */
    public Activity getActivities() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Full width, centred. */
    protected void setShow() {
        place(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** Full width, anchored at the bottom. */
    protected void setShowBottom() {
        place(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** 95 percent of the screen width, keeping the gravity already set. */
    protected void setShow95Percent() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.95f);
        window.setAttributes(lp);
    }

    /** Wraps the content at the given gravity. */
    protected void setShowPosition(int gravity) {
        place(gravity, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void place(int gravity, int width) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
