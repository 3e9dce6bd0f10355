/*
 * Backs the indicator-light notification screen: it turns the stored per-app alert switches into a
 * list of NotificationItem rows for the screen to observe, and writes the user's choices back. It
 * also handles the light-mode choice, the notification-access prompt and bluetooth pairing.
 * Loading and saving both start from one MessagePushEntity obtained through getOrCreatePushEntity,
 * and every write is saved through the repository and then handed to MessagePushMapper sync. Most
 * methods call into the attached activity, so attach must come first. currentMode keeps the last
 * chosen mode so that reapplyMode can send it again. Work that must run on the Android main thread
 * is moved there with an RxJava observeOn.
 */
package app.notify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import access.NotificationAccessChecker;

import app.ble.service.BondManager;
import app.mapper.MessagePushMapper;
import app.repository.MessagePushRepository;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.nova.ring.R;

import device.BleClientProvider;
import device.OtaStateManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import logger.Logger;

import permissions.dispatcher.PermissionUtils;

public class IndicatorLightPresenter {
    /**
     * Screen this presenter drives; it is null until attach. onModeSelected and
     * openNotificationAccess call it directly, and only applyLightAsync checks it for null.
     */
    private IndicatorLightActivity activity;
    private MessagePushRepository repository;

    /**
     * Last mode passed to onModeSelected; it stays -1 until then, which applyLightAsync treats as
     * nothing to apply.
     */
    private int currentMode;
    /**
     * Holds the list built by loadItems; the screen observes it through getItems.
     */
    private MutableLiveData<List<NotificationItem>> itemsLiveData;

    public IndicatorLightPresenter() {
        repository = new MessagePushRepository();
        currentMode = -1;
        itemsLiveData = new MutableLiveData<>();
    }

    /**
     * orFalse turns a null flag into false before the primitive constructor parameter unboxes it;
     * callers that already hold a plain boolean pass through unchanged.
     */
    @NonNull
    private NotificationItem createItem(int type, int imageRes, int textRes, Boolean enable) {
        return new NotificationItem(type, imageRes, textRes, orFalse(enable));
    }

    /**
     * Asks the permissions library whether the runtime permission is currently granted, using the
     * attached activity as the context.
     */
    private boolean hasPermission(String permission) {
        return PermissionUtils.hasSelfPermissions(activity, permission);
    }

    /**
     * Returns the stored switch entity, or on first use builds one with the six shown types
     * switched on. Because loadItems and saveItems both start here, neither of them ever works on
     * null.
     */
    private MessagePushEntity getOrCreatePushEntity() {
        MessagePushEntity entity = repository.loadCurrent();
        if (entity == null) {
            entity = new MessagePushEntity();
            enableAll(entity);
            // The defaults shown at first open are stored, so the alerts use what the screen shows.
            repository.save(entity);
            MessagePushMapper.getInstance().sync(entity);
        }
        return entity;
    }

    /**
     * Null-tolerant unboxing: null and false give false, true gives true. It is needed because the
     * entity getters return Boolean.
     */
    private boolean orFalse(Boolean value) {
        return value == null ? false : value;
    }

    /**
     * Turns on exactly the six types that loadItems shows; every other per-app flag keeps whatever
     * value a new entity has.
     */
    private void enableAll(MessagePushEntity entity) {
        entity.setPhoneEnable(true);
        entity.setMessageEnable(true);
        entity.setQqEnable(true);
        entity.setWechatEnable(true);
        entity.setTwitterEnable(true);
        entity.setOthersEnable(true);
    }

    /**
     * The parameter order differs from the activity method: this takes (on, mode) and passes
     * (mode, on).
     */
    private void applyLightState(boolean on, int mode) {
        activity.setLightMode(mode, on);
    }

    @SuppressLint("CheckResult")
    private void applyLightAsync(int mode, boolean on) {
        // Returns when no screen is attached or no mode has been chosen yet (-1); otherwise a
        // one-item Observable moves the activity call onto the Android main thread.
        if (activity == null || mode == -1) {
            return;
        }
        Observable.just(0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(notUsed -> applyLightState(on, mode));
    }

    /**
     * Looks up the BLE client's device for the MAC on the main thread and starts bonding only when
     * its bond state is BOND_NONE. Devices that are bonding or already bonded are left alone and
     * post nothing. The createBond result goes to the app-wide bondResult live data.
     */
    @SuppressLint({"CheckResult", "MissingPermission"})
    public void pairDevice(String deviceMac) {
        Observable.just(deviceMac)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mac -> {
                    Logger.log("zw blePair ");
                    BluetoothDevice device = BleClientProvider.getBleClient().getBleDevice(mac).getBluetoothDevice();
                    Logger.log("zw device.getBondState() =" + device.getBondState());
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        boolean createBond = new BondManager().createBond(device);
                        RingApplication.eventViewModel.bondResult.postValue(createBond);
                        Logger.log("zw pair " + createBond);
                    }
                });
    }

    /**
     * Builds the six rows in display order and posts them; postValue lets this run off the main
     * thread. Phone and SMS rows show as enabled only when the stored switch is on and
     * READ_CALL_LOG or READ_SMS is granted, so a revoked permission shows as off without changing
     * what is stored. Example: stored phone true with no call-log permission gives a row whose
     * enabled is false.
     */
    public void loadItems() {
        MessagePushEntity entity = getOrCreatePushEntity();

        List<NotificationItem> items = new ArrayList<>();
        items.add(createItem(0, R.drawable.icon_light_notification_device_phone, R.string.light_notification_device_phone, orFalse(entity.getPhoneEnable()) && hasPermission(Manifest.permission.READ_CALL_LOG)));
        items.add(createItem(1, R.drawable.icon_light_notification_device_message, R.string.light_notification_device_sms, orFalse(entity.getMessageEnable()) && hasPermission(Manifest.permission.READ_SMS)));

        OtaStateManager.getInstance();

        // The display order puts QQ (type 3) before WeChat (type 2). saveItems matches rows by
        // type, not by position, so reordering rows does not affect saving.
        items.add(createItem(3, R.drawable.icon_light_notification_device_qq, R.string.light_notification_device_qq, entity.getQqEnable()));
        items.add(createItem(2, R.drawable.icon_light_notification_device_wechat, R.string.light_notification_device_wechat, entity.getWechatEnable()));
        items.add(createItem(5, R.drawable.icon_light_notification_device_twitter, R.string.light_notification_device_twitter, entity.getTwitterEnable()));
        items.add(createItem(128, R.drawable.icon_light_notification_device_other, R.string.light_notification_device_other, entity.getOthersEnable()));
        itemsLiveData.postValue(items);
    }

    public MutableLiveData<List<NotificationItem>> getItems() {
        return itemsLiveData;
    }

    /**
     * The mode is recorded before dispatch so that reapplyMode can repeat it. Modes 0 and 1 each
     * have their own activity callback, and any other value falls through to the
     * notification-access request.
     */
    public void onModeSelected(int mode) {
        currentMode = mode;
        switch (mode) {
            case 0:
                activity.onFirstModeSelected();
                break;

            case 1:
                activity.onSecondModeSelected();
                break;

            default:
                openNotificationAccess();
                break;
        }
    }

    /**
     * Sends the last chosen mode to the activity again with the on flag false. It does nothing
     * before the first onModeSelected, because currentMode is still -1.
     */
    public void reapplyMode() {
        applyLightAsync(currentMode, false);
    }

    /**
     * Returns at once when notification access is already granted, so the activity is asked to
     * request access only when it is missing.
     */
    public void openNotificationAccess() {
        if (NotificationAccessChecker.isEnabled(activity)) {
            return;
        }
        activity.requestNotificationAccess();
    }

    /**
     * Starts from the stored entity, so types absent from the list keep their stored flags, and
     * each item overwrites only its own flag. If a type appears twice, the later item wins. An
     * empty list still saves and syncs the unchanged entity. Saving happens before sync, the same
     * order used at first-time creation. Example: an item of type 5 with enabled false turns the
     * Twitter flag off.
     */
    public void saveItems(List<NotificationItem> items) {
        MessagePushEntity entity = getOrCreatePushEntity();

        for (NotificationItem item : items) {
            final boolean enabled = item.isEnabled();
            Logger.log(item.getType() + " : " + enabled);
            // item types are the app ids used by the ring; 128 is "other apps", unknown ids are ignored
            switch (item.getType()) {
                case 0:
                    entity.setPhoneEnable(enabled);
                    break;

                case 1:
                    entity.setMessageEnable(enabled);
                    break;

                case 3:
                    entity.setQqEnable(enabled);
                    break;

                case 2:
                    entity.setWechatEnable(enabled);
                    break;

                case 5:
                    entity.setTwitterEnable(enabled);
                    break;

                case 128:
                    entity.setOthersEnable(enabled);
                    break;

                case 17:
                    entity.setCalendarEnable(enabled);
                    break;

                case 4:
                    entity.setFacebookeEnable(enabled);
                    break;

                case 6:
                    entity.setWhatsappEnable(enabled);
                    break;

                case 7:
                    entity.setInstagramEnable(enabled);
                    break;

                case 8:
                    entity.setSkypeEnable(enabled);
                    break;

                case 9:
                    entity.setKakaotalkEnable(enabled);
                    break;

                case 10:
                    entity.setLineEnable(enabled);
                    break;

                case 11:
                    entity.setMessengerEnable(enabled);
                    break;

                case 12:
                    entity.setGmailEnable(enabled);
                    break;

                case 13:
                    entity.setTelegramEnable(enabled);
                    break;

                case 14:
                    entity.setViberEnable(enabled);
                    break;

                case 15:
                    entity.setNateOnEnable(enabled);
                    break;

                case 16:
                    entity.setFlipkartEnable(enabled);
                    break;

                case 18:
                    entity.setOutlookEnable(enabled);
                    break;

                case 19:
                    entity.setDailhuntEnable(enabled);
                    break;

                case 20:
                    entity.setPhonepeEnable(enabled);
                    break;

                case 21:
                    entity.setInshortsEnable(enabled);
                    break;

                case 22:
                    entity.setSwiggyEnable(enabled);
                    break;

                case 23:
                    entity.setZomatoEnable(enabled);
                    break;

                case 24:
                    entity.setOlaEnable(enabled);
                    break;

                case 25:
                    entity.setUberEnable(enabled);
                    break;

                case 26:
                    entity.setReflexappEnable(enabled);
                    break;

                case 27:
                    entity.setSnapchatEnable(enabled);
                    break;

                case 28:
                    entity.setYoutubeEnable(enabled);
                    break;

                case 29:
                    entity.setLinkedinEnable(enabled);
                    break;

                case 30:
                    entity.setPaytmEnable(enabled);
                    break;

                case 31:
                    entity.setAmazonEnable(enabled);
                    break;

                case 32:
                    entity.setNetflixEnable(enabled);
                    break;

                case 33:
                    entity.setGpayEnable(enabled);
                    break;

                case 34:
                    entity.setYahooEnable(enabled);
                    break;

                case 35:
                    entity.setGoogleChatEnable(enabled);
                    break;

                case 36:
                    entity.setAmazonPrimeEnable(enabled);
                    break;

                case 37:
                    entity.setYtmusicEnable(enabled);
                    break;


                case 38:
                    entity.setDunzoEnable(enabled);
                    break;

                case 39:
                    entity.setDriveEnable(enabled);
                    break;

                case 40:
                    entity.setGaanaEnable(enabled);
                    break;

                case 41:
                    entity.setZaloEnable(enabled);
                    break;

                case 43:
                    entity.setHotstarEnable(enabled);
                    break;

                case 44:
                    entity.setWynkEnable(enabled);
                    break;

                case 45:
                    entity.setWhatsAppBusinessEnable(enabled);
                    break;

                case 46:
                    entity.setMissCallEnable(enabled);
                    break;

                case 47:
                    entity.setDingtalkEnable(enabled);
                    break;

                case 48:
                    entity.setTiktokEnable(enabled);
                    break;

                case 49:
                    entity.setLyftEnable(enabled);
                    break;

                case 50:
                    entity.setGoogleMapsEnable(enabled);
                    break;

                case 51:
                    entity.setSlackEnable(enabled);
                    break;

                case 52:
                    entity.setMicrosoftTeamsEnable(enabled);
                    break;

                case 53:
                    entity.setMormaiiSmartwatchesEnable(enabled);
                    break;

                default:
                    break;
            }
        }
        repository.save(entity);
        MessagePushMapper.getInstance().sync(entity);
    }

    /**
     * Must run before the methods that use the activity; the reference is kept until attach is
     * called again.
     */
    public void attach(IndicatorLightActivity activity) {
        this.activity = activity;
    }
}
