/*
 * Hosts the bottom-tab shell: five tabs with Lottie icons drive a NavController, and each tab
 * change is broadcast as a bundle on the shared event view model. It also runs a sync progress bar
 * fed by connection, info-type, fast-finish and completion events. Notification permission goes
 * through NotificationPermissionHelper, with an Allow/Deny rationale dialog of its own. The
 * activity also prompts the user to enable Bluetooth and starts the band service when no device is
 * connected. initBinding wires tabs, permission and observers, and loadData and onResume handle
 * Bluetooth and device state.
 */
package com.dravelio.ring;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.ble.service.BandDataManager;
import app.ble.service.BandServiceController;
import app.device.settings.BandInfo;
import app.repository.WorkOutRecordsRepository;
import app.track.util.LottieDrawableFactory;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieDrawable;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.ble.broadcast.LocaleChangeReceiver;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.dravelio.ring.health.LoadingProgressView;
import com.dravelio.ring.health.ProgressBarViewModel;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;
import com.nova.ring.R;
import com.tencent.bugly.crashreport.CrashReport;

import dialog.AppDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.Date;

import notification.NotificationHelper;

import device.BleClientProvider;
import device.BleConnectionManager;

import logger.Logger;

import state.AppState;

public class MainActivity extends BaseVbActivity<ActivityMainBinding> {

    /**
     * Parallel to tabIcons: index i pairs a menu item id with its Lottie animation, and i also
     * sets the menu order.
     */
    private static final int[] tabIds = new int[]{R.id.navigation_today, R.id.navigation_recovery,
            R.id.navigation_sleep, R.id.navigation_meditation, R.id.navigation_user};

    private static final int[] tabIcons = new int[]{R.raw.ic_tab_today, R.raw.ic_tab_recovery,
            R.raw.ic_tab_sleep, R.raw.ic_tab_meditation, R.raw.ic_tab_user};
    /**
     * Retry callback from the last rationale request; onNotificationPermissionDenied reuses it to
     * open the rationale dialog.
     */
    private PermissionRequest pendingPermissionRequest;

    MainActivity selfRef = this;

    NavController navController;

    static class WeakActivityHolder {
        private WeakReference<MainActivity> activityRef;

        public WeakActivityHolder(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }


    private AppState appState = AppState.getInstance();


    /**
     * After a denial has shown the dialog, later rationale requests show the dialog again instead
     * of re-requesting straight away.
     */
    protected boolean rationaleShown = false;

    /**
     * Shows the rationale only while POST_NOTIFICATIONS is still missing, so a grant in between
     * suppresses it.
     */
    private void promptNotificationPermission(PermissionRequest callback) {
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
            showPermissionRationale(R.string.permission_notification_rationale, callback);
        }
    }

    private WeakActivityHolder weakHolder = new WeakActivityHolder(this);

    private ProgressBarViewModel progressViewModel;
    private boolean progressLoading = false;
    private boolean shouldPromptBluetooth = true;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public void MainPresenter() {

    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_1_black);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void initViewModel() {
        progressViewModel = new ProgressBarViewModel(getApplication());
    }

    @Override
    protected void initBinding() {

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);


        // Lottie icons carry their own colours, so the menu must not tint them.
        binding.navView.setItemIconTintList(null);
        // NavigationUI is wired first; the setOnItemSelectedListener call below replaces its
        // selection listener, so every tab switch goes through onTabSelected.
        NavigationUI.setupWithNavController(binding.navView, navController);
        for (int i = 0; i < tabIds.length; i++) {
            // Items are added at runtime with empty titles; order i keeps them in tabIds order.
            binding.navView.getMenu().add(0, tabIds[i], i, "");
            binding.navView.getMenu().findItem(tabIds[i]).setIcon(LottieDrawableFactory.createLottieDrawable(tabIcons[i], binding.navView));
        }
        binding.navView.setOnItemSelectedListener(this::onTabSelected);
        // Selecting the first tab goes through the listener, so onTabSelected moves selectedTabId
        // off -1 and plays that icon.
        binding.navView.setSelectedItemId(tabIds[0]);

        checkNotificationPermission();

        initCrashReport();

        RingApplication.eventViewModel.connectStateEvent.observeEvent(this, this::onConnectStateChanged);
        setupSyncListeners();
    }

    /**
     * Called by the helper when a rationale is due. A null callback restarts the whole check.
     * Otherwise the callback is kept; before any denial it runs at once to reopen the system
     * prompt, and after one the app's Allow/Deny dialog comes first.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void onPermissionRationaleRequested(PermissionRequest callback) {
        Logger.log("showRationaleForStorage");
        if (callback == null) {
            checkNotificationPermission();
        } else {
            pendingPermissionRequest = callback;
            if (rationaleShown) {
                promptNotificationPermission(callback);
            } else {
                callback.proceed();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void onPermissionPermanentlyDenied() {
    }

    /**
     * Called for a denial that can still be asked again: with a stored callback it shows the
     * rationale dialog and sets rationaleShown, and without one it starts the check over.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void onNotificationPermissionDenied() {
        Logger.log("showDeniedForStorage");
        PermissionRequest callback = pendingPermissionRequest;
        if (callback == null) {
            checkNotificationPermission();
        } else {
            promptNotificationPermission(callback);
            rationaleShown = true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void onPermissionGranted() {
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Sync bar pipeline: connection state 2 posts loadingStateEvent true, each infoTypeEvent
     * advances the bar, a fast-finish event can complete it early, and the bar's onCompleted posts
     * false, which hides it and clears the helper's info types.
     */
    private void setupSyncListeners() {
        RingApplication.eventViewModel.progressFastFinishEvent.observe(this, this::onProgressFastFinish);
        binding.pbSynchronizeData.setReadyProgressListener(new LoadingProgressView.ReadyProgressListener() {
            @Override
            public void onCompleted() {
                Logger.log("SynchronizeDataProgressBar onCompleted ");
                RingApplication.eventViewModel.loadingStateEvent.postValue(false);
            }

            @Override
            public void onProgress(int value) {

            }

        });
        RingApplication.eventViewModel.infoTypeEvent.observe(this, this::updateSynchronizeProgress);
        RingApplication.eventViewModel.loadingStateEvent.observe(this, this::updateLoadingState);
    }

    /**
     * Ignored unless a sync is showing. Each reported info type restarts the view model's
     * countdown and moves the bar one step.
     */
    private void updateSynchronizeProgress(TodayProgressBarHelper.InfoType infoType) {
        if (!progressLoading) {
            return;
        }
        Logger.log("updateSynchronizeProgress: " + infoType + " finish");
        progressViewModel.stopCountDown();
        progressViewModel.startCountDown();
        binding.pbSynchronizeData.advanceProgress();
    }

    private void onConnectStateChanged(int state) {
        Logger.log("connectStateChangeEvent state: " + state);
        // Only state 2 starts a sync, and stopping the reconnect timer keeps it from ending the
        // new sync. Any other state during a sync arms a 15 reconnect timer rather than hiding the
        // bar at once; outside a sync it just posts false.
        if (state == 2) {
            binding.pbSynchronizeData.startProgress();
            progressViewModel.stopReconnectTimer();
            RingApplication.eventViewModel.loadingStateEvent.postValue(true);
        } else {
            if (progressLoading) {
                progressViewModel.startReconnectTimer(15);
            } else {
                RingApplication.eventViewModel.loadingStateEvent.postValue(false);
            }
        }
    }

    private void onProgressFastFinish(Boolean state) {
        // Finishes early only mid-sync and while the helper reports a recovery in progress;
        // otherwise the event is dropped.
        if (progressLoading && TodayProgressBarHelper.getInstance().isRecoveryInProgress()) {
            Logger.log("progressBarFastFinishEvent aBoolean: " + state + "  isProgressLoading: " + progressLoading);
            binding.pbSynchronizeData.finishFast();
        }
    }

    private void updateLoadingState(boolean isLoading) {
        Logger.log("updateLoadingState : enable " + isLoading);
        // progressLoading is the gate the other sync handlers read, so it is updated before the
        // views change.
        progressLoading = isLoading;
        if (isLoading) {
            binding.llTodayPb.setVisibility(View.VISIBLE);
            binding.pbSynchronizeData.resetProgress();
        } else {
            binding.llTodayPb.setVisibility(View.GONE);
            binding.pbSynchronizeData.resetProgress();
            // Clearing both lists on hide means the next sync starts with no request or response
            // info types recorded.
            TodayProgressBarHelper.getInstance().clearRequestInfoTypes();
            TodayProgressBarHelper.getInstance().clearResponseInfoTypes();
        }
    }

    public void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationPermissionHelper.requestNotificationPermission(selfRef);
        }
    }


    @Override
    protected void loadData() {
        promptBluetoothIfDisabled();
        // With a band connected, a latest workout record whose training state is non-zero leads to
        // requestTraining(14); no record or state 0 sends nothing.
        if (BleConnectionManager.getInstance().isDeviceConnected()) {
            WorkOutRecordsRepository repo = new WorkOutRecordsRepository();
            WorkOutRecordsEntity latest = repo.findLatest();
            if (latest != null) {
                if (latest.getTrainingState() != 0x00) {
                    BandDataManager.getInstance().requestTraining(14);
                }
            }
        }

        // Paired with the unregister in onDestroy, which runs before super.onDestroy.
        LocaleChangeReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        LocaleChangeReceiver.unregister(this);
        super.onDestroy();
    }

    public void promptBluetoothIfDisabled() {
        // Notifies only when BandInfo.getState() is true and the BLE client reports Bluetooth off.
        if (BandInfo.getState() && !BleClientProvider.getBleClient().isBluetoothEnable()) {
            NotificationHelper.showBluetoothDisabled(this);
        }

    }


    public void requestEnableBluetooth() {
        // From API 31 the enable request needs BLUETOOTH_CONNECT, so without that grant the method
        // returns and shows nothing.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Asks once to turn Bluetooth on while a band is active and Bluetooth is off.
    private void checkBluetoothOnResume() {
        if (!shouldPromptBluetooth) {
            return;
        }
        if (!BandInfo.getState()) {
            return;
        }
        if (!BleClientProvider.getBleClient().isBluetoothEnable()) {
            requestEnableBluetooth();
            // The flag is cleared after the attempt even if requestEnableBluetooth returned early,
            // so each activity instance prompts at most once.
            shouldPromptBluetooth = false;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying extras, such as those from getDateIntent, are forwarded: the
        // current tab is navigated again and the extras, tagged with that tab id, go out on
        // bundleEvent.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            navController.navigate(selectedTabId);
            bundle.putInt("extra_tab_item_id", selectedTabId);
            RingApplication.eventViewModel.bundleEvent.setValue(bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NotificationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkBluetoothOnResume();
        // Each resume without a connected device starts the band service.
        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            BandServiceController.startService();
        }
    }


    /**
     * Does nothing while a dialog is already up. The dialog cannot be cancelled by back or outside
     * taps: Allow dismisses it and runs the callback, and Deny finishes the activity.
     */
    protected void showPermissionRationale(@StringRes int rationaleMessageId, PermissionRequest housekeepingCallback) {
        if (isDialogShowing()) {
        } else {
            dialog = new AppDialogBuilder(this)
                    .content(rationaleMessageId)
                    .positiveText(R.string.allow)
                    .negativeText(R.string.deny)
                    .onPositive((d, w) -> onRationaleProceed(housekeepingCallback, d, w))
                    .onNegative(selfRef::onRationaleDenied)
                    .cancelable(false)
                    .build();
            dialog.show();
        }
    }


    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    private boolean onTabSelected(@NonNull MenuItem item) {

        // Sleep is ended on every tap, including a tap on the tab already shown.
        SleepEndManager.getInstance().endSleep();

        // Reselecting the current tab returns false and changes nothing else.
        if (selectedTabId == item.getItemId()) {
            return false;
        }

        // Fresh drawables replace the old tab's icon and the new tab's icon, so both restart from
        // their first frame. Moving from recovery (index 1) to sleep (index 2) rebuilds icons 1
        // and 2 only.
        for (int i = 0; i < tabIds.length; i++) {

            if (selectedTabId == tabIds[i]) {
                binding.navView.getMenu().findItem(selectedTabId).setIcon(LottieDrawableFactory.createLottieDrawable(tabIcons[i], binding.navView));
            }
            if (item.getItemId() == tabIds[i]) {
                Logger.log("item position " + i);
                binding.navView.getMenu().findItem(item.getItemId()).setIcon(LottieDrawableFactory.createLottieDrawable(tabIcons[i], binding.navView));
            }
        }

        // Navigation and the new icon's animation come before selectedTabId is updated; the bundle
        // then tells observers which tab is showing.
        navController.navigate(item.getItemId());
        ((LottieDrawable) item.getIcon()).playAnimation();
        selectedTabId = item.getItemId();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_tab_item_id", selectedTabId);
        RingApplication.eventViewModel.bundleEvent.setValue(bundle);
        MainPresenter();
        return true;
    }

    private MaterialDialog dialog;


    /**
     * -1 matches no menu id, so the first selection is never treated as a reselection.
     */
    private int selectedTabId = -1;

    private static void onRationaleProceed(PermissionRequest housekeepingCallback, MaterialDialog d, DialogAction w) {
        d.dismiss();
        housekeepingCallback.proceed();
    }

    /**
     * Declining the rationale closes this screen.
     */
    private void onRationaleDenied(MaterialDialog d, DialogAction w) {
        finish();
    }

    /**
     * Packs a date, a data type and a history flag as extras; onNewIntent forwards such extras on
     * bundleEvent.
     */
    public static Intent getDateIntent(Context context, Date d, int analysisType, boolean isData) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_date", d);
        intent.putExtra("extra_band_data_type", analysisType);
        intent.putExtra("extra_data_from_history", isData);
        return intent;
    }
}
