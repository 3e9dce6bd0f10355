/*
 * Backs the user settings screen with LiveData. It builds the ordered list of setting rows from
 * band, connection and OS state, a fixed list of touch-control modes, the stored login info, and
 * an unread flag fetched from a customer-service endpoint. Construction already runs the row build
 * and the unread check, so observers see the rows at once and the flag once the request returns.
 * The network subscription goes into a CompositeDisposable that onCleared clears. Pairing and
 * screen-size reporting go straight to the BLE layer, and pairing reports its outcome through the
 * application-wide event view model rather than through this class.
 */
package com.dravelio.ring.user;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import app.ble.service.BondManager;
import app.ble.service.RingBleManager;

import io.reactivex.functions.Consumer;

import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.nova.ring.R;

import device.BleClientProvider;
import device.BleConnectionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.device.settings.BandInfo;
import app.device.settings.BandNotificationSettings;
import app.device.settings.CustomDisplaySettings;

import app.track.util.RuntimeFlags;

public class UserSettingViewModel extends ViewModel {

    /**
     * Rows for the settings list. loadSettingItems sets them, and getSettingItems exposes them
     * read-only.
     */
    MutableLiveData<List<UserItemModel>> settingItems = new MutableLiveData<>();
    /**
     * Has no value until a status-0 customer-service reply arrives. After that it is true when the
     * reported count is above zero.
     */
    MutableLiveData<Boolean> hasNewMessage = new MutableLiveData<>();
    /**
     * Stays empty until loadTouchModels is called; the constructor does not fill it.
     */
    MutableLiveData<List<SmartTouchModel>> touchModels = new MutableLiveData<>();

    /**
     * Seeded once from AccountUtil when the view model is created. Later changes come only through
     * setLoginInfo.
     */
    MutableLiveData<UserLoginInfoEntity> loginInfo = new MutableLiveData<>(AccountUtil.getLoginInfo());

    /**
     * Wall-clock milliseconds of the last check that got a status-0 reply. It stays 0 until the
     * first such reply.
     */
    private long lastCheckTime;

    /**
     * Receives the customer-service subscription in onSubscribe, so onCleared can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the rows synchronously, so settingItems has a value before any observer attaches. It
     * then starts the asynchronous unread check.
     */
    public UserSettingViewModel() {
        loadSettingItems();
        checkCustomerServiceState();
    }

    /**
     * Looks up the BLE device for address on the main thread and starts bonding only when no bond
     * exists. The createBond result is posted to bondResult on the shared event view model, so
     * whatever observes that event learns the outcome, not the caller.
     */
    @SuppressLint("CheckResult")
    public void pairDevice(String address) {
        Observable.just(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(String address) throws Exception {
                        Logger.log("hj blePair ");
                        BluetoothDevice device = BleClientProvider.getBleClient().getBleDevice(address).getBluetoothDevice();
                        Logger.log("hj device.getBondState() =" + device.getBondState());
                        // BOND_BONDING and BOND_BONDED skip this branch, so repeated calls start
                        // no second bond and post no result.
                        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                            BondManager mBondManager = new BondManager();
                            boolean result = mBondManager.createBond(device);
                            RingApplication.eventViewModel.bondResult.postValue(result);
                            Logger.log("hj createBond: " + result);
                        }
                    }
                });
    }

    public MutableLiveData<Boolean> getHasNewMessage() {
        return hasNewMessage;
    }

    public MutableLiveData<List<SmartTouchModel>> getTouchModels() {
        return touchModels;
    }

    public LiveData<List<UserItemModel>> getSettingItems() {
        return settingItems;
    }

    public MutableLiveData<UserLoginInfoEntity> getLoginInfo() {
        return loginInfo;
    }

    /**
     * Reads the current display size in pixels and passes width then height to RingBleManager. For
     * example, 1080 by 2340 is sent as (1080, 2340).
     */
    public void updateScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        RingBleManager.getInstance().setScreenResolution(screenWidth, screenHeight);
    }

    /**
     * Builds five touch-control entries in fixed order: short video, reading, music, camera,
     * slideshow. Each pairs an icon, a name and a gesture hint with the CRPRemoteControlType used
     * for it. postValue lets this run off the main thread, and each call replaces the whole list.
     */
    public void loadTouchModels() {
        List<SmartTouchModel> models = new ArrayList<>();
        SmartTouchModel model = new SmartTouchModel();
        model.setIcon(R.drawable.gesture_setting_short_video);
        model.setName(R.string.touch_control_short_video);
        model.setActive(R.string.touch_control_swipe_up_and_down_double_click);
        model.setTouchType(CRPRemoteControlType.SHORT_VIDEO);
        models.add(model);

        model = new SmartTouchModel();
        model.setIcon(R.drawable.gesture_setting_read);
        model.setName(R.string.touch_control_read);
        model.setActive(R.string.touch_control_slide_up_and_down);
        model.setTouchType(CRPRemoteControlType.READER);
        models.add(model);

        model = new SmartTouchModel();
        model.setIcon(R.drawable.gesture_setting_music);
        model.setName(R.string.touch_control_music);
        model.setActive(R.string.touch_control_swipe_up_and_down_double_click);
        model.setTouchType(CRPRemoteControlType.PLAYER);
        models.add(model);

        model = new SmartTouchModel();
        model.setIcon(R.drawable.gesture_setting_photograph);
        model.setName(R.string.touch_control_photograph);
        model.setActive(R.string.touch_control_double_click);
        model.setTouchType(CRPRemoteControlType.CAMERA);
        models.add(model);

        model = new SmartTouchModel();
        model.setIcon(R.drawable.gesture_setting_slideshow);
        model.setName(R.string.touch_control_slideshow);
        model.setActive(R.string.touch_control_slide_up_and_down);
        model.setTouchType(CRPRemoteControlType.PPT);
        models.add(model);

        touchModels.postValue(models);
    }

    /**
     * Rebuilds the whole row list in display order on each call. Goal, profile, others, Strava and
     * about always appear. Indicator light, display, gesture camera, firmware and customer service
     * depend on band capabilities, connection state, a runtime flag and the OS level. With none of
     * those conditions met the list has 5 rows; with all met it has 10. Because it uses setValue,
     * the call must run on the main thread.
     */
    public void loadSettingItems() {
        List<UserItemModel> models = new ArrayList<>();
        // When present, the indicator light row comes first, ahead of the always-present goal row.
        if (BandNotificationSettings.hasBandNotificationList()) {
            UserItemModel model = new UserItemModel();
            model.setIconRes(R.drawable.setting_indicator_light_selector);
            model.setTitleRes(R.string.touch_control_indicator_light);
            model.setType(UserItemModel.SettingType.INDICATOR_LIGHT);
            models.add(model);
        }

        UserItemModel model = new UserItemModel();
        model.setIconRes(R.drawable.setting_goal_selector);
        model.setTitleRes(R.string.goal_setting_title);
        model.setType(UserItemModel.SettingType.GOAL);
        models.add(model);

        model = new UserItemModel();
        model.setIconRes(R.drawable.setting_profile_selector);
        model.setTitleRes(R.string.info_setting_title);
        model.setType(UserItemModel.SettingType.PROFILE);
        models.add(model);

        Logger.log("hasDisplayCustom: " + CustomDisplaySettings.hasCustomDisplay());
        if (CustomDisplaySettings.hasCustomDisplay()) {
            model = new UserItemModel();
            model.setIconRes(R.drawable.setting_display_selector);
            model.setTitleRes(R.string.display_settings_title);
            model.setType(UserItemModel.SettingType.DISPLAY_SETTING);
            models.add(model);
        }

        model = new UserItemModel();
        model.setIconRes(R.drawable.setting_app_setting_selector);
        model.setTitleRes(R.string.other_settings_title);
        model.setType(UserItemModel.SettingType.OTHERS);
        models.add(model);

        // Needs both a live device connection and the runtime flag; if either is false, the row is
        // left out.
        if (BleConnectionManager.getInstance().isDeviceConnected() && RuntimeFlags.isEnabled()) {
            model = new UserItemModel();
            model.setIconRes(R.drawable.setting_gesture_camera_selector);
            model.setTitleRes(R.string.gesture_control_camera_title);
            model.setType(UserItemModel.SettingType.GESTURE_CAMERA);
            models.add(model);
        }

        // Uses the same BandInfo.getState check that shows the beta firmware row on the about
        // screen.
        if (BandInfo.getState()) {
            model = new UserItemModel();
            model.setIconRes(R.drawable.setting_firmware_selector);
            model.setTitleRes(R.string.firmware_title);
            model.setType(UserItemModel.SettingType.FIRMWARE);
            models.add(model);
        }

        model = new UserItemModel();
        model.setIconRes(R.drawable.setting_strava_selector);
        model.setTitleRes(R.string.strava_title);
        model.setType(UserItemModel.SettingType.STRAVA);
        models.add(model);

        model = new UserItemModel();
        model.setIconRes(R.drawable.setting_about_selector);
        model.setTitleRes(R.string.about_title);
        model.setType(UserItemModel.SettingType.ABOUT);
        models.add(model);

        // The customer service row appears only on API level 23 and above.
        if (23 <= Build.VERSION.SDK_INT) {
            model = new UserItemModel();
            model.setIconRes(R.drawable.setting_customer_service_selector);
            model.setTitleRes(R.string.customer_service_title);
            model.setType(UserItemModel.SettingType.CUSTOMER_SERVICE);
            models.add(model);
        }
        settingItems.setValue(models);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setLoginInfo(UserLoginInfoEntity loginInfo1) {
        this.loginInfo.setValue(loginInfo1);
    }

    @Override
    protected void onCleared() {
        // Disposes the customer-service request if it is still running, so its callbacks no longer
        // reach this view model's LiveData.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Queries customer-service state with the device's ANDROID_ID, the band version and the app
     * name. The request runs on the io scheduler, and the reply is handled on the main thread.
     * Only a reply with status 0 updates hasNewMessage and lastCheckTime; any other status changes
     * nothing, and onError does nothing.
     */
    public void checkCustomerServiceState() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < lastCheckTime) {
            return;
        }
        String androidId = Settings.Secure.getString(RingApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String appName = RingApplication.getAppContext().getString(R.string.app_name);
        String bandType = BandInfo.getVersion();
        ApiClient.getInstance()
                .getApiService().getCustomerServiceState(androidId, bandType, appName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerServiceStateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CustomerServiceStateEntity customerServiceStateEntity) {
                        if (customerServiceStateEntity == null) {
                            return;
                        }
                        if (customerServiceStateEntity.getStatus() == 0) {
                            // A count of 3 gives true, and a count of 0 gives false.
                            boolean isNew = customerServiceStateEntity.getState().getNum() > 0;
                            hasNewMessage.setValue(isNew);
                            // Stamped only on a status-0 reply, so other replies and errors leave
                            // the previous time in place.
                            lastCheckTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
