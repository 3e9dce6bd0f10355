/*
 * Keeps the app's bound-band state in step with the ring. saveSession records a newly bound
 * BandDevice in OtaStateManager, BandInfo and the event view model, and logout tears that state
 * down. Logout forks on the smart-touch setting: with smart touch on, disableSmartTouch marks it
 * off, and when no device is connected unbindDevice asks the ring to drop its bond and defers
 * releaseBand until that command is sent; otherwise the band state is cleared directly. Either way
 * logout then resets the per-device feature settings.
 */
package app.ring.session;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.packet.GattWriter;
import app.ble.service.BandServiceController;
import app.ble.service.BondManager;
import app.ble.service.RingBleManager;
import app.data.store.PrefsHelper;
import app.device.settings.BloodOxygenSettings;
import app.device.settings.BandInfo;
import app.device.settings.CustomDisplaySettings;
import app.device.settings.GoMoreSettings;
import app.device.settings.LowBatteryReminderSettings;
import app.device.settings.BandNotificationSettings;
import app.device.settings.ScreenBrightnessSettings;
import app.device.settings.ScreenOffSettings;
import app.device.settings.SmartTouchSettings;
import app.device.settings.SosSettings;
import app.device.settings.PairingSettings;
import app.device.settings.TrainingTypeStore;
import app.device.settings.MeasureState;
import app.device.settings.TimingTemperatureSettings;

import device.BandDevice;
import device.BleClientProvider;
import device.BleConnectionManager;
import device.OtaStateManager;

import logger.Logger;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.config.BleConfigManager;

public class SessionController {
    /**
     * The device and its platform must be non-null, since getPlatform().getValue() is read. This
     * also resets is_smart_touch_off to false (disableSmartTouch sets it to true) and flags the
     * first connection.
     */
    public static void saveSession(BandDevice device) {
        String address = device.getAddress();
        String deviceName = device.getName();
        OtaStateManager.getInstance().setCurrentBand(device);
        BandInfo.setBandInfo(deviceName, address);
        BandInfo.setState(true);
        BandInfo.setFirmwareType(device.getDisplayName());
        BandInfo.setMcuPlatform(device.getPlatform().getValue());
        BandInfo.setDeviceColor(device.getType());
        BandInfo.setDeviceSize(device.getHardwareVersion());
        RingApplication.eventViewModel.deviceBound.setValue(true);
        RingApplication.eventViewModel.bandChanged.setValue(true);
        PrefsHelper.getInstance().putBoolean("is_smart_touch_off", false);
        MeasureState.setFirstConnect(true);
    }

    public static void logout(Context context) {
        // With smart touch on, clearing the band state is left to disableSmartTouch, which defers
        // it to releaseBand or, when a device is connected, does not clear it in this call.
        if (SmartTouchSettings.isSmartTouch()) {
            disableSmartTouch();
        } else {
            OtaStateManager.getInstance().setCurrentBand(null);
            BandInfo.clearBandInfo();
            BandServiceController.setAutoReconnect(false);
            BandServiceController.stopService();
            LowBatteryReminderSettings.clearLowBatteryReminder();
            RingApplication.eventViewModel.deviceBound.postValue(false);
            RingApplication.eventViewModel.bandChanged.postValue(false);
            new BleConfigManager().clearConfig(context);
        }
        // These resets run on both branches, so with smart touch on they happen at once, even
        // while the band release may still be waiting on the bond-removal command.
        GoMoreSettings.clearGoMore();
        BandNotificationSettings.clearBandNotificationList();
        SosSettings.clearSos();
        PairingSettings.clearPaired();
        BloodOxygenSettings.clearSleepBloodOxygenSupport();
        MeasureState.setFirstConnect(false);
        TimingTemperatureSettings.clearTimingTemperatureState();
        TrainingTypeStore.clearTrainingTypes();
        ScreenOffSettings.clearScreenOff();
        ScreenBrightnessSettings.clearScreenBrightness();
        CustomDisplaySettings.clearCustomDisplay();
    }

    /**
     * Sets the smart-touch-off preference and turns off remote control on the ring before any
     * unbind.
     */
    public static void disableSmartTouch() {
        Logger.log("kx 更改全局属性关闭智能触控");
        PrefsHelper.getInstance().putBoolean("is_smart_touch_off", true);
        RingBleManager.getInstance().setRemoteControlState(false);
        // Unbind right away only when the device is not connected
        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            unbindDevice(RingApplication.getAppContext());
        }
    }

    public static void unbindDevice(Context context) {
        // The ring is asked to drop its bond before the system bond is removed; the band is
        // released once that command has gone out, as releasing it closes the link.
        RingBleManager.getInstance().requestRemoveBond();
        // runWhenSent takes a callback, so unbindDevice returns before the band state is cleared.
        GattWriter.getInstance().runWhenSent(() -> releaseBand(context));
    }

    /**
     * Clears the same state as logout's direct branch, and also removes the system bond, marks the
     * ring unpaired and resets the smart-touch settings.
     */
    private static void releaseBand(Context context) {
        // The lookup uses the MAC address held in BandInfo, so it comes before clearBandInfo.
        // getBleDevice must find a device for that address, or the chained call fails.
        BluetoothDevice device = BleClientProvider.getBleClient().getBleDevice(BandInfo.getMacAddress()).getBluetoothDevice();
        new BondManager().removeBond(device);
        PairingSettings.setPaired(false);
        OtaStateManager.getInstance().setCurrentBand(null);
        BandInfo.clearBandInfo();
        BandServiceController.setAutoReconnect(false);
        BandServiceController.stopService();
        LowBatteryReminderSettings.clearLowBatteryReminder();
        RingApplication.eventViewModel.deviceBound.postValue(false);
        RingApplication.eventViewModel.bandChanged.postValue(false);
        new BleConfigManager().clearConfig(context);
        SmartTouchSettings.setSmartTouchModel("");
        SmartTouchSettings.setSmartTouch(false);
    }
}
