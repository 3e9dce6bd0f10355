/*
 * Bottom-positioned information dialog for insights whose only control is a close view that
 * dismisses it; the static show builds and displays it in one call.
 */
package com.dravelio.ring.health.Insights.dialog;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsInsightsBinding;

public class InsightTipsDialog extends BaseDialog<DialogTipsInsightsBinding> {

    public InsightTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new InsightTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogTipsInsightsBinding getViewBinding() {
        // Supplies the inflated layout that the base dialog uses as the binding for initBinding.
        return DialogTipsInsightsBinding.inflate(getLayoutInflater());
    }

}
