/*
 * Drives a factory reset of the connected band and waits for the result. loadData sends the reset
 * request and updates the status text if the request was accepted. It also starts a one-second
 * ticker that shows a timeout dialog after 30 ticks unless a reset-success event came first. A
 * connection-state event of 2 marks success, and a Bluetooth-off event shows a dialog. The
 * success, timeout and powered-off dialogs each finish the screen when confirmed. Until resetDone
 * is set, back navigation only shows a wait notice.
 */
package com.dravelio.ring.user.firmware;

import android.view.View;

import app.ble.service.RingBleManager;

import com.afollestad.materialdialogs.DialogAction;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarHolder;
import com.dravelio.ring.databinding.ActivityResetBinding;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import dialog.AppDialogBuilder;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ResetActivity extends BaseDbActivity<ActivityResetBinding> {

    /**
     * Set only by onResetStateChanged, and read by back handling and by the ticker.
     */
    private boolean resetDone = false;
    private Disposable resetSubscription;

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        RingApplication.eventViewModel.connectStateEvent.observe(this, this::onResetStateChanged);
        // Only false triggers the powered-off dialog; true is ignored.
        RingApplication.eventViewModel.bleEnabled.observe(this, this::onPoweredStateChanged);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void loadData() {
        // The boolean result only changes the status text. The ticker starts either way.
        if (RingBleManager.getInstance().requestReset()) {
            binding.tvResetState.setText(R.string.firmware_reset_center_title);
        }
        // The first tick (value 0) comes after one second, then one per second. Tick 30, which
        // reaches the limit, therefore arrives about 31 seconds after the start.
        resetSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(times -> onCountdownTick(30, times));
    }

    @Override
    public void onBackPressed() {
        // The title arrow ends up here too, through onBackClick.
        if (!resetDone) {
            showWaitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks after the screen is gone. The ticker may already be disposed by
        // onCountdownTick, and disposing it again has no effect.
        if (resetSubscription != null) {
            resetSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void setActionBar() {
        new AppBarHolder(binding.barTitle.appbar);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.other_settings_factory_reset);
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCountdownTick(int maxTimes, Long times) throws Exception {
        // Success stops the ticker on its next tick without a dialog. On timeout, the dialog is
        // shown once and then the ticker is disposed.
        if (resetDone) {
            resetSubscription.dispose();
        } else if (times >= maxTimes) {
            showTimeoutDialog();
            resetSubscription.dispose();
        }
    }

    public void onResetStateChanged(int state) {
        // Only state 2 is handled, as success; every other value is ignored. The dialog and the
        // resetDone flag are set in the same main-thread call.
        if (state == 2) {
            showResetSuccessDialog();
            resetDone = true;
            binding.tvResetState.setText(R.string.firmware_reset_succed_title);
            binding.ivReset.setImageResource(2131231478);
        }
    }

    private void onPoweredStateChanged(Boolean powered) {
        if (!powered) {
            showPoweredOffDialog();
        }
    }

    private void showWaitDialog() {
        new AppDialogBuilder(this)
                .content(R.string.dialog_firmware_reset_wait_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> dismissDialog(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    private void showPoweredOffDialog() {
        new AppDialogBuilder(this)
                .content(R.string.dialog_firmware_reset_ble_powered_off_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onPoweredOffConfirm(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    private void onPoweredOffConfirm(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Confirming leaves the screen even though no reset result has arrived.
        finish();
    }

    private static void dismissDialog(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private void showResetSuccessDialog() {
        new AppDialogBuilder(this)
                .content(R.string.firmware_reset_succed_title)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onResetSuccessConfirm(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    private void onResetSuccessConfirm(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Leaves the screen once the success has been acknowledged.
        finish();
    }

    private void showTimeoutDialog() {
        new AppDialogBuilder(this)
                .content(R.string.dialog_firmware_reset_time_out_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onTimeoutConfirm(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    private void onTimeoutConfirm(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Leaves the screen after the timeout, and the ticker is already disposed.
        finish();
    }

}
