/*
 * Reconciles the band's reported touch-control setting with the user's cached SmartTouchModel.
 * When the types differ, the cached type and on/off state win and are pushed to the band. The
 * resulting model is then stored and posted, except that reader mode asks the band again. Finally
 * it may start bonding the band, and it switches the smart-touch flag on.
 */
package app.device.events;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import app.ble.service.BondManager;

import app.ble.service.RingBleManager;

import com.crrepa.ble.conn.listener.CRPRemoteControlDetailsListener;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.touch.SmartTouchModel;

import app.device.settings.BandInfo;

import app.device.settings.PairingSettings;

import app.device.settings.SmartTouchSettings;

import app.mapper.TouchControlModels;

import app.track.util.JsonUtils;

import app.data.store.PrefsHelper;

import device.BleClientProvider;

import logger.Logger;

public class RemoteControlListener implements CRPRemoteControlDetailsListener {

    @Override
    public void onRemoteControlDetails(int mode, boolean isOpen, CRPRemoteControlType type) {
        Logger.debug("hj onRemoteControlDetails mode = " + mode + " b = " + isOpen + " type =" + type);
        // 获取缓存的用户设置，如果不一致，则将用户设置的值同步给手环
        String jsonString = SmartTouchSettings.getSmartTouchModel();
        if (!TextUtils.isEmpty(jsonString)) {
            SmartTouchModel cachedModel = JsonUtils.fromJson(jsonString, SmartTouchModel.class);
            // Only a type mismatch triggers the override. If the types match but the on/off state
            // differs, the band's isOpen value is kept.
            if (cachedModel != null && cachedModel.getTouchType() != type) {
                // The parameters are reassigned so that the stored model and the later checks use
                // the cached values.
                type = cachedModel.getTouchType();
                isOpen = cachedModel.isChecked();
                RingBleManager.getInstance().setRemoteControlType(type);
                RingBleManager.getInstance().setRemoteControlState(isOpen);
            }
        }

        // The model is stored even for READER, before the extra request for reader details is
        // sent.
        SmartTouchModel smartTouchModel = TouchControlModels.createTouchModel(mode, isOpen, type);
        SmartTouchSettings.setSmartTouchModel(JsonUtils.toJson(smartTouchModel));
        if (type == CRPRemoteControlType.READER) {
            // 读书模式，返回的参数无法识别，需要再次获取
            RingBleManager.getInstance().requestReadBookMode();
        } else {
            RingApplication.eventViewModel.smartTouchModel.postValue(smartTouchModel);
        }
        // 检查是否开启智能触控
        boolean isSmartTouch = SmartTouchSettings.isSmartTouch();
        // The default is true, so when the preference was never written, no bond is attempted.
        boolean isSmartTouchOff = PrefsHelper.getInstance().getBoolean("is_smart_touch_off", true);
        // 未配对且开启了智能触控
        if (!PairingSettings.isDeviceBonded(BandInfo.getMacAddress()) && !isSmartTouchOff) {
            // Looks up the band by its stored MAC address through the BLE client and bonds with
            // that BluetoothDevice.
            BluetoothDevice bluetoothDevice = BleClientProvider.getBleClient().getBleDevice(BandInfo.getMacAddress()).getBluetoothDevice();
            BondManager bondManager = new BondManager();
            bondManager.createBond(bluetoothDevice);
        }
        // After the first report the flag is true, so later calls leave it unchanged.
        if (!isSmartTouch) {
            SmartTouchSettings.setSmartTouch(true);
        }
    }

}
