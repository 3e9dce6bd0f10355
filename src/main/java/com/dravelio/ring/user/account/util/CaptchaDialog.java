/*
 * Dialog that shows a captcha image decoded from base64 next to an input field. OK dismisses the
 * dialog, then hands the typed text to the listener. Tapping either the refresh label or the image
 * asks the listener for a new captcha, which the caller passes back through showCaptcha. OK stays
 * disabled until the input holds non-blank text.
 */
package com.dravelio.ring.user.account.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogCaptchaInputBinding;
import com.dravelio.ring.user.strava.BaseVBDialog;

/**
 * 图形验证码输入对话框
 */
public class CaptchaDialog extends BaseVBDialog<DialogCaptchaInputBinding> {

    private CaptchaListener listener;

    public CaptchaDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogCaptchaInputBinding getViewBinding() {
        return DialogCaptchaInputBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示Base64验证码图片
     */
    public void showCaptcha(String base64Image) {
        // An empty string or an image that cannot be decoded leaves the current image in place.
        if (!TextUtils.isEmpty(base64Image)) {
            Bitmap bitmap = AccountUtil.decodeBase64Image(base64Image);
            if (bitmap != null) {
                binding.ivCaptcha.setImageBitmap(bitmap);
            }
        }
    }

    public void setListener(CaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initBinding() {

        binding.tvCancel.setOnClickListener(v -> dismiss());

        binding.tvOk.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the text is passed on untrimmed.
            dismiss();
            if (listener != null) {
                listener.onInput(binding.etInput.getText().toString());
            }
        });

        binding.tvCaptchaRefresh.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });

        binding.ivCaptcha.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });

        // Passing false keeps OK disabled until the first non-blank edit.
        AccountUtil.enableWhenFilled(binding.tvOk, false, binding.etInput);

        setShowPosition(Gravity.CENTER);
        binding.etInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface CaptchaListener {
        void onInput(String captchaValue);

        void onRefresh();
    }
}
