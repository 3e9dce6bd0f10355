/*
 * Runs the user settings tab: a RecyclerView of setting items from UserSettingViewModel, topped by
 * header views for the device (bound or unbound), an optional smart touch panel and the login
 * info. loadData sets the order: attach the adapter, observe the item list, build the device
 * header, register event observers, then append the login header. registerEvent routes app-wide
 * LiveData events (connection, bind state, battery, firmware version, OTA end, tab selection,
 * smart touch) to handlers. These handlers swap headers, reload items, refresh the battery and
 * connection labels, and set the firmware badge or show the upgrade dialog. The handlers share
 * firmwareModel, smartTouchModel, the header bindings and headerCount, and item taps open the
 * matching settings screen.
 */
package com.dravelio.ring.user;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ble.service.RingBleManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentMeBinding;
import com.dravelio.ring.databinding.HeaderDeviceBindBinding;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBinding;
import com.dravelio.ring.databinding.HeaderSmartTouchBinding;
import com.dravelio.ring.databinding.LayoutLoginInfoBinding;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.account.accountManagement.AccountManagementActivity;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.camera.GestureCameraActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.display.DisplaySettingsActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.setting.OtherSettingActivity;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.touch.GuideActivity;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.dravelio.ring.user.touch.SmartTouchSelectDialog;
import com.dravelio.ring.user.touch.SmartTouchTipsDialog;
import com.dravelio.ring.user.wechatsport.WeChatSportActivity;
import com.nova.ring.R;

import common.ConnectionStateHolder;
import app.track.util.JsonUtils;
import device.BandDevice;
import device.BleClientProvider;
import device.BleConnectionManager;
import device.OtaStateManager;
import logger.Logger;
import app.ring.session.SessionController;
import app.device.settings.BandBatterySettings;
import app.device.settings.BandInfo;
import app.device.settings.PairingSettings;
import app.device.settings.SmartTouchSettings;
import app.data.store.AnalyticsHelper;
import app.data.store.PrefsHelper;

import dialog.AppDialogBuilder;

import java.util.List;
import java.util.Objects;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import util.FastClickChecker;
import util.NetworkUtil;
import util.ToastHelper;

public class UserSettingFragment extends BaseDbFragment<FragmentMeBinding> implements OnItemClickListener {
    /**
     * Holds the setting items plus the header views; header views sit before the data items, so
     * data indexes must be offset by getHeaderLayoutCount() when notifying changes.
     */
    private final UserSettingAdapter adapter = new UserSettingAdapter();
    /**
     * Consulted at the top of onItemClick so rapid repeated taps open only one screen.
     */
    private final FastClickChecker fastClickChecker = new FastClickChecker();
    private UserSettingViewModel viewModel;
    /**
     * Inflated lazily by showDeviceBindHeader and reused afterwards; battery and connection-label
     * updates skip or return early while it is still null.
     */
    private HeaderDeviceBindBinding deviceBindBinding;
    /**
     * Non-null only while a smart touch header exists; removeSmartTouchHeader nulls it, and
     * updateSmartTouchView assumes it is set.
     */
    private HeaderSmartTouchBinding smartTouchBinding;
    /**
     * Created in addLoginInfoHeader; updateLoginInfo does nothing until then.
     */
    private LayoutLoginInfoBinding loginInfoBinding;
    /**
     * Latest firmware check result, handed to the firmware screens; null when no update is pending
     * or after a reset.
     */
    private FirmwareModel firmwareModel;
    /**
     * Current smart touch selection; the touch-model observer ignores results while it is null.
     */
    private SmartTouchModel smartTouchModel;
    /**
     * Pixels per battery percent, computed on first use as 20dp / 100 so a full battery fills
     * 20dp; zero means not computed yet.
     */
    private float batteryWidthScale = 0;
    /**
     * Kept so a second upgrade dialog is not stacked on the first and so resetFirmwareState can
     * dismiss it.
     */
    private MaterialDialog firmwareDialog;
    /**
     * Raised by initDeviceState and by each renderSmartTouch, lowered by removeSmartTouchHeader;
     * onSmartTouchLoaded renders the smart touch header only while it is at most 1.
     */
    private int headerCount = 0;

    /** Shows the smart touch guide only the first time. */
    private void showSmartTouchGuideOnce() {
        // The flag defaults to true and is cleared before the guide opens, so only the first
        // enabling of the switch shows it.
        if (PrefsHelper.getInstance().getBoolean("first_open_smart_touch", true)) {
            PrefsHelper.getInstance().putBoolean("first_open_smart_touch", false);
            openSmartTouchGuide();
        }
    }

    /** Updates login info views. */
    private void updateLoginInfo(UserLoginInfoEntity info) {
        if (loginInfoBinding == null)
            return;

        // A missing email is treated as logged out and the login prompt strings are shown instead
        // of account details.
        if (info == null || info.getEmail() == null) {
            loginInfoBinding.tvLoginHint.setText(R.string.account_manager_login_in_title);
            loginInfoBinding.tvUserNickname.setText(R.string.account_manager_register_login_title);
            loginInfoBinding.tvUserAccount.setText(getString(R.string.account_manager_login_header_subtitle));
        } else {
            loginInfoBinding.tvUserAccount.setText(info.getEmail());
            loginInfoBinding.tvUserNickname.setText(info.getNickname());
            loginInfoBinding.tvLoginHint.setText(getString(R.string.account_manager_manager_title));
        }
        // Runs in both branches, so the avatar is reloaded on every login info change.
        AccountUtil.loadAvatar(requireContext(), loginInfoBinding.ivUserAvatar, false);
    }

    /** Handles smart touch model loaded. */
    private void onSmartTouchLoaded(SmartTouchModel model) {
        Logger.debug("hj getSmartTouch");
        // When the stored off flag is set, the incoming model is dropped without being stored and
        // no header is touched.
        boolean isRemove = PrefsHelper.getInstance().getBoolean("is_smart_touch_off", false);
        Logger.debug("hj isRemovePair = " + isRemove);
        if (isRemove) {
            Logger.debug("hj !BandSmartTouchProvider.hasSmartTouch()");
            return;
        }

        smartTouchModel = model;
        // renderSmartTouch rebuilds the header from the stored JSON, then the view is refreshed
        // with the model just received, which replaces smartTouchModel again.
        if (headerCount <= 1)
            renderSmartTouch();
        if (smartTouchBinding != null)
            updateSmartTouchView(model);
    }

    /** Handles refresh settings event. */
    private void onRefreshSettings(Boolean sync) {
        // The sync value is ignored; any refresh event reloads the item list.
        viewModel.loadSettingItems();
    }

    /** Handles connection state changes. */
    private void onConnectStateChanged(Integer state) {
        // A disconnect reloads the items, any state other than connected clears the shared
        // connection flag, and the label and battery are refreshed for every state.
        if (state == BluetoothGatt.STATE_DISCONNECTED)
            viewModel.loadSettingItems();
        if (state != BluetoothProfile.STATE_CONNECTED)
            ConnectionStateHolder.setConnection(false);
        refreshDeviceState();
    }

    /** Handles bind state changes. */
    private void onBindStateChanged(Boolean bound) {
        // A bind rebuilds the bound header; an unbind clears the firmware badge and dialog, swaps
        // in the unbind header (which also drops the smart touch header) and reloads items.
        if (bound)
            refreshBoundDevice();
        else {
            resetFirmwareState();
            showUnbindHeader();
            viewModel.loadSettingItems();
        }
    }

    /** Handles device ready changes. */
    private void onDeviceReadyChanged(Boolean ready) {
        // Only a loss of readiness refreshes the label and battery; becoming ready does nothing
        // here.
        if (!ready)
            refreshDeviceState();
    }

    /** Handles firmware info updates. */
    private void onFirmwareInfoChanged(CRPFirmwareVersionInfo info) {
        // A null version info clears firmware state; otherwise the mapped model is dispatched by
        // its type in onFirmwareModelLoaded.
        if (info == null)
            resetFirmwareState();
        else
            onFirmwareModelLoaded(FirmwareModelMapper.map(info));
    }

    /** Handles OTA completion. */
    private void onOtaFinished(Boolean finished) {
        // The event value is ignored; any OTA end clears the pending model, the badge and the
        // dialog.
        resetFirmwareState();
    }

    /** Handles tab selection events. */
    private static void onTabSelected(Bundle data) {
        // Static because it uses only the bundle; selecting the user tab asks the ring for its
        // battery, whose answer arrives through the batteryLevel event into updateBatteryLevel.
        if (data.getInt("extra_tab_item_id") == R.id.navigation_user)
            RingBleManager.getInstance().requestBattery();
    }

    /** Handles login info click. */
    private void onLoginInfoClick(View view) {
        openAccountPage();
    }

    /** Handles remove device click. */
    private void onRemoveDeviceClick(View view) {
        showRemoveDeviceDialog();
    }

    /** Handles bind device click. */
    private void onBoundDeviceClick(View view) {
        startActivity(DeviceScanActivity.getCallingIntent(requireActivity()));
    }

    /** Handles smart touch switch change. */
    private void onSmartTouchSwitchChanged(CompoundButton button, boolean checked) {
        // The block checks run first and return on failure; otherwise the guide may open, pairing
        // is requested if needed, remote control is turned on and the type row is shown.
        if (checked) {
            if (shouldBlockSmartTouch())
                return;
            showSmartTouchGuideOnce();

            // Pairing is requested only when the system has no bond with the band's MAC address.
            if (!PairingSettings.isDeviceBonded(BandInfo.getMacAddress())) {
                viewModel.pairDevice(BandInfo.getMacAddress());
            }
            RingBleManager.getInstance().setRemoteControlState(true);
            smartTouchBinding.rlHomeUserTouchType.setVisibility(View.VISIBLE);
            // The screen size is reported through the view model every time touch control is
            // switched on.
            viewModel.updateScreenSize(requireContext());
        } else {
            // Switching off hides the type row and turns remote control off on the ring.
            smartTouchBinding.rlHomeUserTouchType.setVisibility(View.GONE);
            RingBleManager.getInstance().setRemoteControlState(false);
        }
    }

    /** Handles upgrade confirm dialog. */
    private void onUpgradeConfirm(MaterialDialog dialog, DialogAction action) {
        // Dialog arguments are unused; the upgrade goes through the same checks as a direct click.
        onUpgradeClick();
    }

    /** Handles remove device confirm dialog. */
    private void onRemoveDeviceConfirm(MaterialDialog dialog, DialogAction action) {
        // Logs out, drops the firmware model and badge (the dialog is left alone), then reloads
        // the item list.
        SessionController.logout(requireContext());
        clearFirmwareState();
        viewModel.loadSettingItems();
    }

    /** Clears firmware state. */
    private void clearFirmwareState() {
        firmwareModel = null;
        updateFirmwareBadge(false);
    }

    /** Updates battery view based on connection and level. */
    private void updateBatteryView(int electricity) {
        // Normalizes the level: a negative value marks a connection error and is drawn as 1,
        // values above 100 are clamped, e.g. 130 becomes 100 and -1 sets connectError.
        boolean connectError = false;
        int batteryLevel = electricity;
        if (batteryLevel < 0) {
            connectError = true;
            batteryLevel = 1;
        } else if (100 < batteryLevel)
            batteryLevel = 100;

        // The outer layer is reset to the dark shape on each call before the connection-specific
        // drawing below.
        deviceBindBinding.ivDeviceBatteryLayer2.setImageResource(R.drawable.optimize_shape_rect_full_dark);

        // Only a connected device gets a sized fill; on error the fill spans the full 100 percent
        // width with a green outline and no text.
        if (BleConnectionManager.getInstance().isDeviceConnected()) {
            if (connectError) {
                deviceBindBinding.ivDeviceBatteryLayer2.setImageResource(R.drawable.optimize_shape_rect_full_green);
                deviceBindBinding.ivDeviceBatteryLayer1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.optimize_fill_percent_yellow));
                deviceBindBinding.tvUserDeviceBattery.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = deviceBindBinding.ivDeviceBatteryLayer1.getLayoutParams();
                // With a scale of 0.4 px per percent (20dp at density 2.0), the error fill is 40px
                // wide, and a normal 45 percent level gives 18px.
                layoutParams.width = (int) (batteryWidthScale * 100);
                deviceBindBinding.ivDeviceBatteryLayer1.setLayoutParams(layoutParams);
            } else {
                deviceBindBinding.ivDeviceBatteryLayer1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.optimize_fill_percent_yellow));
                deviceBindBinding.tvUserDeviceBattery.setText(batteryLevel + getString(R.string.percent_unit));
                deviceBindBinding.tvUserDeviceBattery.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = deviceBindBinding.ivDeviceBatteryLayer1.getLayoutParams();
                layoutParams.width = (int) (batteryWidthScale * batteryLevel);
                deviceBindBinding.ivDeviceBatteryLayer1.setLayoutParams(layoutParams);
            }
        } else {
            // When disconnected the fill turns gray and the text hides, leaving the fill width as
            // it was.
            deviceBindBinding.ivDeviceBatteryLayer1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.optimize_fill_percent_gray));
            deviceBindBinding.tvUserDeviceBattery.setVisibility(View.GONE);
        }
    }

    /** Refreshes bound device info. */
    private void refreshBoundDevice() {
        // The current band comes from OtaStateManager; if none is present the unbind header is
        // shown and the session is logged out.
        BandDevice bound = OtaStateManager.getInstance().getCurrentBand();
        if (bound == null) {
            showUnbindHeader();
            SessionController.logout(requireContext());
            return;
        }

        // The header is filled before the items reload and the label and battery refresh; the
        // smart touch header is added only when that setting is on.
        showDeviceBindHeader();
        deviceBindBinding.tvUserDeviceName.setText(bound.getName());
        deviceBindBinding.tvUserDeviceAddress.setText(bound.getAddress());
        bound.loadImage(deviceBindBinding.ivUserDeviceScreenshot,
                bound.getType());

        viewModel.loadSettingItems();
        refreshDeviceState();
        if (SmartTouchSettings.isSmartTouch())
            renderSmartTouch();
    }

    /** Updates battery level UI. */
    private void updateBatteryLevel(int level) {
        if (deviceBindBinding == null)
            return;
        // The scale needs the activity for density, so it is computed on the first call that has a
        // bound header; both branches then draw the battery.
        if (this.batteryWidthScale <= 0) {
            this.batteryWidthScale = DensityUtils.dpToPx(requireActivity(), 20f) / 100f;
            updateBatteryView(level);
        } else
            updateBatteryView(level);
    }

    /** Updates customer service badge. */
    private void updateCustomerServiceBadge(boolean show) {
        Logger.debug("showCustomerServiceUnreadNews: " + show);
        // Stops at the first CUSTOMER_SERVICE item and notifies the adapter only when its badge
        // state actually changes.
        List<UserItemModel> models = adapter.getData();
        for (int index = 0; index < models.size(); index++) {
            UserItemModel model = models.get(index);
            if (model.getSettingType() != UserItemModel.SettingType.CUSTOMER_SERVICE)
                continue;
            if (model.isBadgeShown() != show) {
                model.setBadgeShown(show);
                // Data index plus the header layout count gives the adapter position, e.g. index 3
                // with a header layout count of 1 notifies position 4.
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
            }
            return;
        }
    }

    /** Updates firmware badge. */
    private void updateFirmwareBadge(boolean show) {
        // Unlike the customer service badge, the first FIRMWARE item is notified even when its
        // badge is unchanged.
        List<UserItemModel> models = adapter.getData();
        for (int index = 0; index < models.size(); index++) {
            UserItemModel model = models.get(index);
            if (model.getSettingType() != UserItemModel.SettingType.FIRMWARE)
                continue;
            model.setBadgeShown(show);
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
            break;
        }
    }

    /** Shows firmware upgrade dialog. */
    private void showFirmwareUpgradeDialog(String version, String note) {
        // Skips when an upgrade dialog is already showing; the dialog cannot be cancelled, so it
        // closes only through the positive button, which runs onUpgradeConfirm.
        if (firmwareDialog != null && firmwareDialog.isShowing())
            return;

        firmwareDialog = new MaterialDialog.Builder(requireActivity())
                .title(version)
                .content(note)
                .positiveText(R.string.firmware_upgrade_title)
                .onPositive(this::onUpgradeConfirm)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    /** Shows remove device dialog. */
    private void showRemoveDeviceDialog() {
        // OK runs onRemoveDeviceConfirm; cancel just closes the dialog.
        new AppDialogBuilder(requireContext())
                .content(R.string.device_bound_remove_watch_hint)
                .title(R.string.tip_remove_device)
                .positiveText(R.string.dialog_ok).onPositive(this::onRemoveDeviceConfirm)
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    /** Starts firmware upgrade if allowed. */
    private void onUpgradeClick() {
        // Checks run in order (connection, low battery warning, network) and the first failure
        // shows its toast and stops the upgrade.
        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            showSendFail();
            return;
        }

        if (BandBatterySettings.isBatteryLowWarning()) {
            showLowBatteryHint();
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(requireActivity())) {
            showNetDisconnected();
            return;
        }
        startFirmwareUpgrade();
    }

    /** Opens smart touch guide screen. */
    private void openSmartTouchGuide() {
        startActivity(new Intent(requireActivity(), GuideActivity.class));
    }

    /**
     * Binds every observer to the view lifecycle so they stop with the view; it reads viewModel,
     * so initViewModel must run first.
     */
    private void registerEvent() {
        viewModel.getHasNewMessage().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                updateCustomerServiceBadge(show);
            }
        });

        viewModel.getTouchModels().observe(getViewLifecycleOwner(), new Observer<List<SmartTouchModel>>() {
            @Override
            public void onChanged(List<SmartTouchModel> smartTouchModels) {
                // Touch models arrive after the type row calls loadTouchModels; without a current
                // selection there is nothing to mark, so no dialog opens.
                if (smartTouchModel == null)
                    return;
                // The dialog is shown before its list is set; the list passed in has the current
                // type marked checked and, for the reader type, the current page mode copied.
                SmartTouchSelectDialog dialog = new SmartTouchSelectDialog(requireContext());
                dialog.setOnDoneClickListener(new SmartTouchSelectDialog.OnDoneClickListener() {
                    @Override
                    public void onDoneClick(SmartTouchModel smartTouchModel) {
                        // On done the choice is stored as JSON, the header is updated, and for the
                        // reader type the book mode is sent to the ring before the control type.
                        SmartTouchSettings.setSmartTouchModel(JsonUtils.toJson(smartTouchModel));
                        updateSmartTouchView(smartTouchModel);

                        if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                            RingBleManager.getInstance().setReadBookMode(smartTouchModel.getReadBookMode());
                        }

                        RingBleManager.getInstance().setRemoteControlType(smartTouchModel.getTouchType());
                    }
                });
                dialog.show();

                for (SmartTouchModel model : smartTouchModels) {
                    if (model.getTouchType() == smartTouchModel.getTouchType()) {
                        model.setChecked(true);
                        if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                            model.setReadBookMode(smartTouchModel.getReadBookMode());
                        }
                    }
                }

                dialog.setSmartTouchList(smartTouchModels);
            }
        });

        // Events from the application-wide event view model; each handler below runs on the main
        // thread as LiveData observers do.
        RingApplication.eventViewModel.connectStateEvent.observe(getViewLifecycleOwner(), this::onConnectStateChanged);
        RingApplication.eventViewModel.deviceBound.observe(getViewLifecycleOwner(), this::onBindStateChanged);
        // The event value is cast to int before drawing.
        RingApplication.eventViewModel.batteryLevel.observe(getViewLifecycleOwner(), level -> updateBatteryLevel((int) level));
        RingApplication.eventViewModel.deviceReady.observe(getViewLifecycleOwner(), this::onDeviceReadyChanged);
        RingApplication.eventViewModel.firmwareVersionEvent.observe(getViewLifecycleOwner(), this::onFirmwareInfoChanged);
        RingApplication.eventViewModel.firmwareUpgraded.observe(getViewLifecycleOwner(), this::onOtaFinished);
        RingApplication.eventViewModel.bundleEvent.observe(getViewLifecycleOwner(), UserSettingFragment::onTabSelected);
        RingApplication.eventViewModel.smartTouchModel.observe(getViewLifecycleOwner(), this::onSmartTouchLoaded);
        RingApplication.eventViewModel.notificationChanged.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onChanged(Boolean aBoolean) {
                //接收到通知栏信息，刷新item列表
                Logger.debug("hj update notificationList");
                viewModel.loadSettingItems();
            }
        });
        RingApplication.eventViewModel.settingsRefresh.observe(getViewLifecycleOwner(), this::onRefreshSettings);
        // Any display settings change reloads the item list; the value is ignored.
        RingApplication.eventViewModel.displaySettingsChanged.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onChanged(Boolean aBoolean) {
                viewModel.loadSettingItems();
            }
        });
    }

    /**
     * @return 蓝牙连接状态
     * {BluetoothProfile.STATE_CONNECTED}或{BluetoothProfile.STATE_DISCONNECTED}或{BluetoothAdapter.STATE_OFF}
     */
    private int getBluetoothState() {
        // Bluetooth being off takes precedence, so the method yields one of three values that
        // updateConnectState switches on.
        if (!BleClientProvider.getBleClient().isBluetoothEnable()) {
            return BluetoothAdapter.STATE_OFF;
        }
        return BleConnectionManager.getInstance().isDeviceConnected() ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    /** Dismisses firmware dialog. */
    private void dismissFirmwareDialog() {
        // Dismisses whenever a dialog was ever built; the reference is kept for the showing check.
        if (firmwareDialog != null)
            firmwareDialog.dismiss();
    }

    /** Initializes the smart touch header from the given model. */
    private void initSmartTouchHeader(SmartTouchModel model) {
        Logger.debug("hj initSmartTouch");
        // In renderSmartTouch this runs before the checked-change listener is attached, so
        // restoring the switch state there does not trigger onSmartTouchSwitchChanged.
        smartTouchBinding.sbtnSmartTouch.setChecked(model.isChecked());
        smartTouchBinding.rlHomeUserTouchType.setVisibility(View.VISIBLE);
        updateSmartTouchView(model);
    }

    /** Shows a tip and returns true when smart touch can't be enabled now. */
    private boolean shouldBlockSmartTouch() {
        // A battery level of 5 or lower blocks first, then anything but a connected state; each
        // case shows a tips dialog and returns true.
        if (BandBatterySettings.getBandElectricity() <= 5) {
            SmartTouchTipsDialog dialog = new SmartTouchTipsDialog(requireContext());
            dialog.show();
            dialog.setTips(R.string.dialog_device_cant_user_touch_battery_low);
            return true;
        }

        if (getBluetoothState() != BluetoothProfile.STATE_CONNECTED) {
            SmartTouchTipsDialog dialog = new SmartTouchTipsDialog(requireContext());
            dialog.show();
            dialog.setTips(R.string.dialog_device_touch_connnected);
            return true;
        }

        return false;
    }

    /** Removes smart touch header. */
    public void removeSmartTouchHeader() {
        // The model is cleared with the binding so the touch-model observer stops opening the
        // selection dialog.
        headerCount--;
        if (smartTouchBinding != null) {
            adapter.removeHeaderView(smartTouchBinding.getRoot());
            smartTouchModel = null;
            smartTouchBinding = null;
        }
    }

    /** Adds login info header. */
    public void addLoginInfoHeader() {
        // Inflated once; addHeaderView appends it, so it follows the device header that
        // initDeviceState added earlier in loadData.
        if (loginInfoBinding == null)
            loginInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_login_info,
                    binding.rcvUserSetting, false);

        loginInfoBinding.clLoginInfo.setOnClickListener(this::onLoginInfoClick);
        adapter.addHeaderView(loginInfoBinding.getRoot());
    }

    /** Updates connection state label. */
    public void updateConnectState(int state) {
        int textId;
        // Bluetooth off and connected both post connectable as true; any other state shows the
        // connecting text and posts nothing.
        switch (state) {
            case BluetoothAdapter.STATE_OFF: {
                RingApplication.eventViewModel.connectable.postValue(true);
                textId = R.string.ble_disable;
                break;
            }
            case BluetoothProfile.STATE_CONNECTED: {
                RingApplication.eventViewModel.connectable.postValue(true);
                textId = R.string.ble_connected;
                break;
            }
            default: {
                textId = R.string.ble_connecting;
                break;
            }
        }
        // The state still posts above when no bound header exists; only the label update is
        // skipped.
        if (deviceBindBinding != null)
            deviceBindBinding.tvUserDeviceConnectState.setText(textId);
    }

    /** Shows send fail toast. */
    public void showSendFail() {
        ToastHelper.show(requireActivity(), getString(R.string.band_setting_send_fail));
    }

    /** Shows device bind header. */
    public void showDeviceBindHeader() {
        // The binding is reused across calls; setHeaderView fills the first header slot, replacing
        // the unbind header there.
        if (deviceBindBinding == null)
            deviceBindBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_device_bind,
                    binding.rcvUserSetting, false);
        deviceBindBinding.btnUserRemoveDevice.setOnClickListener(this::onRemoveDeviceClick);
        adapter.setHeaderView(deviceBindBinding.getRoot());
    }

    /** Handles firmware model loaded. */
    public void onFirmwareModelLoaded(FirmwareModel model) {
        firmwareModel = model;
        // Type 0 only shows the firmware badge, type 2 opens the non-cancelable upgrade dialog,
        // and any other type clears the model, badge and dialog.
        int type = model.getType();
        if (type == 0)
            updateFirmwareBadge(true);
        else if (type == 2)
            showFirmwareUpgradeDialog(model.getVersion(), model.getChangeNote());
        else
            resetFirmwareState();
    }

    /** Resets firmware state and dialog. */
    public void resetFirmwareState() {
        // Clears the model and badge first, then closes any open upgrade dialog.
        clearFirmwareState();
        dismissFirmwareDialog();
    }

    /** Starts firmware upgrade activity. */
    public void startFirmwareUpgrade() {
        // Uses the firmwareModel stored by onFirmwareModelLoaded, passing true where the FIRMWARE
        // item passes false.
        startActivity(FirmwareUpgradeActivity.createIntent(requireActivity(), firmwareModel, true));
    }

    /** Initializes device connection state. */
    public void initDeviceState() {
        // The device header is counted in headerCount whether the bound or the unbind header was
        // shown.
        if (BandInfo.getState())
            refreshBoundDevice();
        else
            showUnbindHeader();
        headerCount++;
    }

    /** Shows low battery hint. */
    public void showLowBatteryHint() {
        ToastHelper.show(requireActivity(), getString(R.string.measure_low_battery_hint));
    }

    /** Shows network disconnected hint. */
    public void showNetDisconnected() {
        ToastHelper.show(requireActivity(), getString(R.string.net_disconnected));
    }

    /** Shows unbind header. */
    public void showUnbindHeader() {
        // A fresh unbind header is inflated on each call and takes the first header slot; the
        // smart touch header is then removed so none remains while unbound.
        HeaderDeviceUnbindBinding unbindBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.header_device_unbind, binding.rcvUserSetting, false);
        unbindBinding.btnBoundDevice.setOnClickListener(this::onBoundDeviceClick);
        adapter.setHeaderView(unbindBinding.getRoot());
        removeSmartTouchHeader();
    }

    /** Renders smart touch header. */
    @SuppressLint("MissingPermission")
    public void renderSmartTouch() {
        Logger.debug("hj renderSmartTouch");
        // The stored JSON is parsed into smartTouchModel; a null result leaves the headers
        // untouched.
        String json = SmartTouchSettings.getSmartTouchModel();
        smartTouchModel = JsonUtils.fromJson(json, SmartTouchModel.class);
        if (smartTouchModel == null) {
            Logger.debug("hj smartTouchModel == null");
            Logger.debug("hj json == " + json);
            return;
        }

        // An existing header view is removed and re-added at the end, so repeated renders never
        // show it twice while the binding itself is reused.
        if (smartTouchBinding != null)
            adapter.removeHeaderView(smartTouchBinding.getRoot());

        if (smartTouchBinding == null)
            smartTouchBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.header_smart_touch, binding.rcvUserSetting, false);
        // Only a checked model sets the switch and shows the type row; otherwise the layout's
        // defaults stay.
        if (smartTouchModel.isChecked())
            initSmartTouchHeader(smartTouchModel);

        // Counted on every successful render, including re-renders of an existing header.
        headerCount++;

        smartTouchBinding.ivHomeUserTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSmartTouchGuide();
            }
        });
        smartTouchBinding.sbtnSmartTouch.setOnCheckedChangeListener(this::onSmartTouchSwitchChanged);
        smartTouchBinding.rlHomeUserTouchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the models feeds the getTouchModels observer in registerEvent, which
                // opens the selection dialog.
                viewModel.loadTouchModels();
            }
        });
        adapter.addHeaderView(smartTouchBinding.getRoot());

    }

    /** Updates smart touch view. */
    public void updateSmartTouchView(SmartTouchModel model) {
        // Requires smartTouchBinding to be set; a null model is ignored, and the reader type shows
        // text chosen by its page mode rather than the model's action text.
        if (model != null) {
            smartTouchModel = model;
            smartTouchBinding.tvHomeUserTouchType.setText(model.getName());

            if (model.getTouchType() == CRPRemoteControlType.READER) {
                if (model.getReadBookMode() == CRPReadBookMode.PAGE_UP_DOWN) {
                    smartTouchBinding.tvHomeUserTouchActive.setText(R.string.touch_control_slide_up_and_down);
                } else {
                    smartTouchBinding.tvHomeUserTouchActive.setText(R.string.touch_control_slide_left_and_right);
                }
            } else {
                smartTouchBinding.tvHomeUserTouchActive.setText(model.getActive());
            }

            // The switch is only ever forced off here; once the listener is attached, that change
            // runs onSmartTouchSwitchChanged, which hides the row and turns remote control off.
            if (!model.isChecked()) {
                smartTouchBinding.sbtnSmartTouch.setChecked(model.isChecked());
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rapid repeated taps are dropped before any screen opens.
        if (fastClickChecker.isFastClick())
            return;
        // The position indexes the adapter's data list directly; setting types not listed below do
        // nothing.
        UserItemModel item = (UserItemModel) adapter.getData().get(position);
        switch (item.getSettingType()) {
            case GOAL:
                startActivity(new Intent(requireActivity(), GoalSettingActivity.class));
                break;
            case PROFILE:
                startActivity(ProfileActivity.createIntent(requireActivity(), true));
                break;
            case DISPLAY_SETTING:
                startActivity(new Intent(requireActivity(), DisplaySettingsActivity.class));
                break;
            case OTHERS:
                startActivity(new Intent(requireActivity(), OtherSettingActivity.class));
                break;
            case GESTURE_CAMERA:
                startActivity(new Intent(getContext(), GestureCameraActivity.class));
                break;
            case FIRMWARE:
                startActivity(FirmwareActivity.createIntent(requireActivity(), firmwareModel, false));
                break;
            case WECHART_SPORT:
                startActivity(new Intent(requireActivity(), WeChatSportActivity.class));
                break;
            case ABOUT:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case CUSTOMER_SERVICE:
                // Opens the customer service web page with a localized title.
                startActivity(CustomerWebActivity.newIntent(getContext(),
                        requireContext().getString(R.string.customer_service_title),
                        "https://customer-service.example/"));
                break;
            case INDICATOR_LIGHT:
                startActivity(new Intent(requireActivity(), IndicatorLightActivity.class));
                break;
            case STRAVA:
                startActivity(new Intent(getContext(), StravaMainActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initBinding() {

        // The list gets a top margin equal to the status bar height so its first header starts
        // below the status bar.
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rcvUserSetting.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.rcvUserSetting.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment.
        viewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
    }

    @Override
    protected void loadData() {
        // The adapter is attached and its item list observed before any header is added.
        adapter.setOnItemClickListener(this);
        binding.rcvUserSetting.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvUserSetting.setAdapter(adapter);
        // Each emitted list replaces the adapter data through setNewInstance, while the header
        // views stay in place.
        viewModel.getSettingItems().observe(getViewLifecycleOwner(), adapter::setNewInstance);
        initDeviceState();
        registerEvent();
        addLoginInfoHeader();
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), this::updateLoginInfo);
    }

    /** Opens login page or account management page. */
    public void openAccountPage() {
        // Login info is set in onResume; a null value here throws from requireNonNull.
        UserLoginInfoEntity loginInfo = viewModel.getLoginInfo().getValue();
        Objects.requireNonNull(loginInfo);
        // No email opens the login screen, otherwise the account management screen opens.
        if (loginInfo.getEmail() == null)
            startActivity(LoginActivity.createIntent(getContext(), AccountUtil.LoginEnterType.SETTING_LOGIN.getValue()));
        else
            startActivity(new Intent(requireActivity(), AccountManagementActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding reference is cleared after the superclass has torn the view down.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen logs a screen view and reloads the stored login info, which
        // updates the login header through its observer.
        AnalyticsHelper.logScreenView(getClass(), "UserSettingFragment");
        viewModel.setLoginInfo(AccountUtil.getLoginInfo());
    }

    /** Refreshes connection label and battery level. */
    public void refreshDeviceState() {
        // The connection label is updated first, then the battery from the last stored level.
        updateConnectState(getBluetoothState());
        updateBatteryLevel(BandBatterySettings.getBandElectricity());
    }
}
