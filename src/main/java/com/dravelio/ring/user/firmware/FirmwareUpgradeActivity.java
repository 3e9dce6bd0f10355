/*
 * Runs an over-the-air firmware upgrade of the connected band and shows its progress. It is opened
 * with the same two extras FirmwareActivity uses. refreshUpgradeState decides whether the upgrade
 * button appears and, for a forced upgrade, starts at once. startUpgrade passes the MCU from
 * OtaStateManager to RingBleManager together with an OtaCallback. That callback turns each library
 * event into a numbered state, posts it to the main thread and hands it to dispatchUpgradeState.
 * The upgrading flag and BleConnectionManager's startingOta flag are set together when an upgrade
 * begins and reset as it ends; startingOta is reset again in onDestroy. While upgrading, back
 * presses show a wait dialog and connection events change nothing.
 */
package com.dravelio.ring.user.firmware;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ble.service.RingBleManager;

import com.afollestad.materialdialogs.DialogAction;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarHolder;
import com.dravelio.ring.databinding.ActivityFirmwareUpgradeBinding;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import dialog.AppDialogBuilder;

import app.device.settings.BandBatterySettings;
import app.device.settings.BandInfo;

import device.BleConnectionManager;
import device.OtaStateManager;

import logger.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FirmwareUpgradeActivity extends BaseVbActivity<ActivityFirmwareUpgradeBinding> {

    /**
     * A single listener per screen, reused by every startUpgrade call.
     */
    private final OtaCallback otaListener = new OtaCallback();
    /**
     * Holds only the subscription of the most recent posted state. Each postUpgradeState
     * overwrites it, so onDestroy disposes only the last one.
     */
    private Disposable upgradeSubscription = null;
    /**
     * Set to true only once an OTA is actually started with a non-null MCU. Back handling and
     * refreshUpgradeState read it.
     */
    private boolean upgrading = false;

    public static Intent createIntent(Context context, FirmwareModel model, boolean forcedUpgrade) {
        Intent intent = new Intent(context, FirmwareUpgradeActivity.class);
        intent.putExtra("firmware_version", model);
        intent.putExtra("forced_upgrade", forcedUpgrade);
        return intent;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        showCurrentVersion();
        refreshUpgradeState();
        binding.btnUpgrade.setOnClickListener(v -> startUpgrade());
        // Every connection event re-runs refreshUpgradeState. For example, a disconnect hides the
        // button unless an upgrade is already in progress.
        RingApplication.eventViewModel.connectStateEvent.observeEvent(this, this::onOtaStatusChanged);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the title arrow (through onBackClick) reach this. While upgrading
        // they only show a notice that cannot be dismissed by back or an outside tap.
        if (upgrading) {
            new AppDialogBuilder(this)
                    .content(R.string.dialog_firmware_upgrade_wait_patiently)
                    .positiveText(R.string.dialog_ok)
                    .onPositive((dialog, which) -> dismissWaitDialog(dialog, which))
                    .cancelable(false)
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The starting-OTA flag is cleared whatever stage the upgrade has reached. Disposing stops
        // a still-pending state from reaching views that are being destroyed.
        BleConnectionManager.getInstance().setStartingOta(false);
        if (upgradeSubscription != null) {
            upgradeSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void setActionBar() {
        // Built only for its effect on the app bar; the holder is not kept.
        new AppBarHolder(binding.barTitle.appbar);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.firmware_upgrade_title);
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void showCurrentVersion() {
        String version = BandInfo.getVersion();
        binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, version));
    }

    private void refreshUpgradeState() {
        // Returning here keeps a connection event during an upgrade from hiding the progress bar
        // or starting again.
        if (upgrading) {
            return;
        }
        // When disconnected, or when no model was passed, both controls are hidden and the upgrade
        // cannot start.
        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }

        FirmwareModel model = getIntent().getParcelableExtra("firmware_version");
        boolean forcedUpgrade = getIntent().getBooleanExtra("forced_upgrade", false);
        if (model == null) {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.progressbarUpgrade.setVisibility(View.GONE);
            return;
        }
        binding.btnUpgrade.setVisibility(View.VISIBLE);
        binding.progressbarUpgrade.setVisibility(View.GONE);
        // For a forced upgrade the back arrow is hidden and the upgrade starts without a tap. This
        // method runs on every connection event, so a forced upgrade that failed (upgrading back
        // to false) starts again on the next event.
        if (forcedUpgrade) {
            binding.barTitle.ivTitleBack.setVisibility(View.GONE);
            startUpgrade();
        }
    }

    private void startUpgrade() {
        // With a low battery only the dialog appears, and the button stays visible for a later
        // try.
        if (BandBatterySettings.isBatteryLowWarning()) {
            new AppDialogBuilder(this)
                    .title(R.string.firmware_upgrade_dialog_title)
                    .content(R.string.firmware_upgrade_dialog_hint)
                    .positiveText(R.string.dialog_ok)
                    .cancelable(false)
                    .onPositive((dialog, which) -> dismissDialogOnly(dialog, which))
                    .show();
            return;
        }
        binding.btnUpgrade.setVisibility(View.GONE);
        binding.progressbarUpgrade.setVisibility(View.VISIBLE);

        CRPOtaMcu otaMcu = OtaStateManager.getInstance().getOtaMcu();
        AppLogger.info("ota mcu = " + otaMcu);
        // upgrading and startingOta are set before the OTA call, so callbacks already find them
        // true.
        if (otaMcu != null) {
            upgrading = true;
            BleConnectionManager.getInstance().setStartingOta(true);
            RingBleManager.getInstance().startFirmwareOta(otaMcu, otaListener);
        }
    }

    private void onOtaStatusChanged(Integer status) {
        refreshUpgradeState();
    }

    // States posted by OtaCallback: 1 download starting, 2 download complete,
    // 3 progress changed, 4 completed, 5 error.
    private void dispatchUpgradeState(int progress, int errorCode, Integer state) throws Exception {
        // The Integer is unboxed here, and unknown states fall through. For example,
        // onProgressChanged(42, …) posts (3, 42, 0), which ends in setUpgradeProgress(42).
        switch (state) {
            case 1:
                showDownloadingState();
                break;
            case 2:
                showUpgradingState();
                break;
            case 3:
                setUpgradeProgress(progress);
                break;
            case 4:
                onUpgradeSucceeded();
                break;
            case 5:
                showUpgradeError(errorCode);
                break;
            default:
        }
    }

    private void onUpgradeSucceeded() {
        upgrading = false;
        // The bar is set to 100 whatever percentage was last reported.
        setUpgradeProgress(100);
        showUpgradeSuccess();
        BleConnectionManager.getInstance().setStartingOta(false);
    }

    private void postUpgradeState(int state, int progress, int errorCode) {
        // Views are touched in dispatchUpgradeState, so delivery is moved to the main thread.
        upgradeSubscription = Observable.just(state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> dispatchUpgradeState(progress, errorCode, it));
    }

    public void showUpgradeSuccess() {
        upgrading = false;
        // The success message takes the place of the current-version text. postValue lets
        // observers elsewhere learn that the upgrade finished.
        binding.tvCurrentVersion.setText(R.string.firmware_upgrade_upgrade_success);
        showMessageDialog(R.string.firmware_upgrade_upgrade_success);
        RingApplication.eventViewModel.firmwareUpgraded.postValue(Boolean.TRUE);
        binding.progressbarUpgrade.setVisibility(View.GONE);
        binding.tvCurrentState.setVisibility(View.GONE);
    }

    public void showUpgradeError(int errorCode) {
        upgrading = false;
        // 17 marks a failed firmware download
        int messageResId = errorCode == 17
                ? R.string.firmware_download_fail : R.string.firmware_upgrade_fail;
        // upgrading is cleared before this check, so it resets even when the views are gone.
        if (binding == null) {
            return;
        }
        binding.tvCurrentVersion.setText(messageResId);
        showMessageDialog(messageResId);
        BleConnectionManager.getInstance().setStartingOta(false);
    }

    public void setUpgradeProgress(int progress) {
        binding.progressbarUpgrade.setProgress(progress);
    }

    public void showDownloadingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.firmware_downloading);
    }

    public void showUpgradingState() {
        binding.tvCurrentState.setVisibility(View.VISIBLE);
        binding.tvCurrentState.setText(R.string.firmware_upgrading);
    }

    /**
     * Every result dialog leads to the main screen on OK and cannot be dismissed any other way.
     */
    private void showMessageDialog(int messageResId) {
        new AppDialogBuilder(this)
                .content(messageResId)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onConfirmNavigateHome(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    private static void dismissWaitDialog(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private void onConfirmNavigateHome(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        navigateToMain();
    }

    private void navigateToMain() {
        // Starts the main screen through its calling intent. This screen is not finished here.
        startActivity(MainActivity.getCallingIntent(this));
    }

    /**
     * An inner class, so it can call postUpgradeState on the enclosing screen. The bootload, abort
     * and progress-starting callbacks only log or do nothing.
     */
    class OtaCallback implements CRPOtaListener {
        @Override
        public void onBootloadComplete() {
            AppLogger.info("onBootloadComplete");
        }

        @Override
        public void onBootloadStarting() {
            AppLogger.info("onBootloadStarting");
        }

        @Override
        public void onDownloadComplete() {
            // Finishing the download moves the status text to the upgrading stage.
            postUpgradeState(2, 0, 0);
        }

        @Override
        public void onDownloadStarting() {
            postUpgradeState(1, 0, 0);
        }

        @Override
        public void onProgressChanged(int percent, float speed) {
            AppLogger.info("upgrade onProgressChanged: " + percent);
            postUpgradeState(3, percent, 0);
        }

        @Override
        public void onAborted() {
        }

        @Override
        public void onError(int errorCode, String msg) {
            AppLogger.error("upgrade error: " + msg);
            // The error code travels in the third argument and the progress is 0.
            postUpgradeState(5, 0, errorCode);
        }

        @Override
        public void onProgressStarting() {

        }

        @Override
        public void onCompleted() {
            AppLogger.info("upgrade onCompleted: ");
            postUpgradeState(4, 100, 0);
        }
    }

    private static void dismissDialogOnly(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
