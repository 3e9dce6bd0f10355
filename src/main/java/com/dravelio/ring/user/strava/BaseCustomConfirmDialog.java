/*
 * Shows a full-width confirm dialog whose OK and Cancel rows first run an optional callback, then
 * dismiss. The layout is inflated in the constructor, so the text setters can fill the title,
 * message and button labels before show(). onCreate later puts that same view tree into a
 * transparent window. The two callbacks are plain fields read at click time, so setting them after
 * show() still takes effect.
 */
package com.dravelio.ring.user.strava;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.databinding.DialogCustomConfirmBinding;

/**
 * A centred confirm dialog with a title, a message and OK / Cancel. Each button runs its
 * callback, then the dialog closes.
 */
public class BaseCustomConfirmDialog extends Dialog {
    /** A button action. */
    public interface OnClick {
        void onClick();
    }

    /**
     * Points at the same inflated layout as views, but is typed only as ViewBinding.
     */
    protected ViewBinding binding;
    private final DialogCustomConfirmBinding views;
    private OnClick onOkClick;
    private OnClick onCancelClick;

    public BaseCustomConfirmDialog(Context context) {
        super(context);
        views = DialogCustomConfirmBinding.inflate(getLayoutInflater());
        binding = views;
        // A null callback is skipped and the dialog closes either way. The callback runs before
        // dismiss, so it still sees the dialog on screen.
        views.tvOk.setOnClickListener(v -> {
            if (onOkClick != null) {
                onOkClick.onClick();
            }
            dismiss();
        });
        views.tvCancel.setOnClickListener(v -> {
            if (onCancelClick != null) {
                onCancelClick.onClick();
            }
            dismiss();
        });
        // The content-only text view stays hidden; the message always goes into tvContent through
        // setContentTxt.
        views.tvContentOnly.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(views.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show through. The width fills
            // the screen while the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitleTxt(int resId) {
        views.tvTitle.setText(resId);
    }

    public void setTitleTxt(String text) {
        views.tvTitle.setText(text);
    }

    public void setContentTxt(int resId) {
        views.tvContent.setText(resId);
    }

    public void setContentTxt(String text) {
        views.tvContent.setText(text);
    }

    public void setOkTxt(int resId) {
        views.tvOk.setText(resId);
    }

    public void setOkTxt(String text) {
        views.tvOk.setText(text);
    }

    public void setCancelTxt(int resId) {
        views.tvCancel.setText(resId);
    }

    public void setCancelTxt(String text) {
        views.tvCancel.setText(text);
    }

    /**
     * Takes a resolved ARGB color value, not a color resource id.
     */
    public void setOkTxtColor(int color) {
        views.tvOk.setTextColor(color);
    }

    public TextView getOkTv() {
        return views.tvOk;
    }

    /** Leaves OK as the only button. */
    public void hideCancelTv() {
        views.tvCancel.setVisibility(View.GONE);
    }

    public void setOnOkClick(OnClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(OnClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
