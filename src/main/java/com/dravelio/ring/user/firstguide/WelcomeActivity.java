/*
 * Shows a welcome screen after the guide. On Next it opens the main screen and finishes itself, so
 * Back does not return here. During setup it tells the location client that its privacy notice has
 * been shown and agreed to.
 */
package com.dravelio.ring.user.firstguide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityWelcomeBinding;
import com.nova.ring.R;

import util.StatusBarHelper;

public class WelcomeActivity extends BaseDbActivity<ActivityWelcomeBinding> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    private void onNextClicked(View view) {
        startActivity(MainActivity.getCallingIntent(this));
        finish();
    }

    private void bindListeners() {
        binding.tvNext.setOnClickListener(this::onNextClicked);
    }

    /**
     * The privacy consent is recorded during setup, before Next can open the main screen.
     */
    @Override
    protected void initBinding() {
        setActionBar();
        bindListeners();

        // 高德定位隐私政策：已展示并同意
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setActionBar() {
        StatusBarHelper.setStatusBar(this);
    }

}
