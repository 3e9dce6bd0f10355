/*
 * Runs the physiological-cycle setup guide: the view model chooses which fragment fills the
 * content area, and this activity swaps it in and keeps the single start/next button in step with
 * the guide's progress. The field canProceed is shared state: button events and setup-progress
 * events write it, and a start click reads it and hands it to the view model. Fragments talk back
 * through the application-wide event view model: a settings-finished event refreshes the button.
 * When the view model reports setup skipped, the activity posts a to-calendar event, opens the
 * calendar screen and closes itself.
 */
package com.dravelio.ring.health.dorlalor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityPhysiologicalGuideBinding;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalToCalenderEvent;
import com.nova.ring.R;

import app.dorlalor.PhysiologicalGuideViewModel;

import cycle.CycleGuideStatus;

public class PhysiologicalGuideActivity extends BaseVbActivity<ActivityPhysiologicalGuideBinding> {

    /**
     * Last word on whether the guide may go on; updateStartButton and setProceedEnabled both
     * overwrite it, so the most recent of their two events decides what the next start click
     * sends.
     */
    private boolean canProceed = true;

    private PhysiologicalGuideViewModel guideViewModel = new PhysiologicalGuideViewModel();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalGuideActivity.class);
    }

    @Override
    protected void initBinding() {
        setTitleBarVisible(true);
        initView();

        // All observers are registered before showGuideFragment below, so the first fragment and
        // state the view model emits are caught.
        guideViewModel.getFragment().observe(this, this::showFragment);
        guideViewModel.getSetupFinished().observe(this, this::onProceedEnabledChanged);
        // Any emitted value, true or false, leads to the calendar; the flag itself is not read.
        guideViewModel.getSkipSetup().observe(this, this::onSetupCompleted);

        RingApplication.eventViewModel.settingFinishEvent.observe(this, this::onSettingFinished);

        // Must stay after the observers, since it drives the first fragment swap through
        // getFragment.
        guideViewModel.showGuideFragment();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化自定义View.
     */
    private void initView() {
        // The label chosen here holds only until the first settings-finished or setup-finished
        // event rewrites it.
        if (CycleGuideStatus.isSettingFinished()) {
            binding.btnPhysiologicalStart.setText(R.string.dialog_finished);
        } else {
            binding.btnPhysiologicalStart.setText(R.string.gps_training_start);
        }

        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.btnPhysiologicalStart.setOnClickListener(this::onStartClick);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void showFragment(BaseVbFragment fragment) {
        replaceContentFragment(fragment);
    }

    private void onProceedEnabledChanged(Boolean enabled) {
        setProceedEnabled(enabled);
    }

    private void onSetupCompleted(Boolean completed) {
        openCalendar();
    }

    private void onSettingFinished(PhysiologicalSettingFinishEvent event) {
        updateStartButton(event);
    }

    private void onStartClick(View v) {
        notifyGuideState();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 跳转到日历界面.
     */
    public void openCalendar() {
        // Posted before leaving so an observer of toCalendarEvent, such as the settings fragment,
        // can save pending cycle settings.
        RingApplication.eventViewModel.toCalendarEvent.postValue(new PhysiologicalToCalenderEvent());

        Intent intent = new Intent(this, PhysiologicalCalendarActivity.class);
        startActivity(intent);

        //关闭当前界面
        finish();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    public void setTitleBarVisible(boolean isVisible) {
        binding.barTitle.ivTitleBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.barTitle.tvTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置完身体情况数据后刷新开始按钮.
     */
    public void updateStartButton(PhysiologicalSettingFinishEvent event) {
        // Every settings event re-enables the button, even after setProceedEnabled(false) disabled
        // it.
        binding.btnPhysiologicalStart.setEnabled(true);

        // A finished event keeps the current label and stores false for the next openGuide call;
        // an unfinished one, as posted by the first guide fragment on resume, restores the start
        // label.
        if (event.isFinish()) {
            canProceed = false;
        } else {
            canProceed = true;
            binding.btnPhysiologicalStart.setText(R.string.gps_training_start);
        }
    }

    /**
     * 通知当前引导页状态.
     */
    public void notifyGuideState() {
        guideViewModel.openGuide(canProceed);
    }

    public void setProceedEnabled(boolean enabled) {
        canProceed = enabled;
        // Only disabling changes the label to next; enabling leaves whatever text is already
        // there.
        if (!enabled) {
            binding.btnPhysiologicalStart.setText(R.string.physiological_next);
        }
        binding.btnPhysiologicalStart.setEnabled(canProceed);
    }

    public void replaceContentFragment(BaseVbFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.physiological_guide_content, fragment, null)
                .setReorderingAllowed(true)
                .commit();
    }
}
