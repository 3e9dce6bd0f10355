/*
 * A centred dialog shows a single tip text with an OK button that closes it. The window is sized
 * in onCreate to 72% of the screen width and 20% of its height. setTips writes into the binding
 * that onCreate inflates, so it can only be called once the dialog has been created.
 */
package com.dravelio.ring.user.touch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogTouchTipsBinding;
import com.nova.ring.R;

public class SmartTouchTipsDialog extends Dialog {
    public SmartTouchTipsDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    DialogTouchTipsBinding binding;

    private void initLayout() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a 2000 x 1080 px screen gives a 400 px high, 777 px wide window, since
        // 777.6 is truncated.
        lp.height = (int) (dm.heightPixels * 0.2);
        lp.width = (int) (dm.widthPixels * 0.72);

        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        binding = DialogTouchTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLayout();
    }

    public void setTips(int resId){
        // resId must be a string resource, and binding is null until onCreate has run.
        binding.tvSmartTouchTips.setText(resId);
    }
}
