package com.dravelio.ring.user.display;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.ble.service.RingBleManager;

import com.dravelio.ring.common.event.EventLiveData;
import com.nova.ring.R;

import app.device.settings.ScreenBrightnessSettings;
import app.device.settings.ScreenOffSettings;

import logger.Logger;

/**
 * Holds the three display settings as LiveData labels. Each load method reads a stored index from
 * the settings classes and publishes the matching resource-array label or flag. Each set method
 * stores the index, publishes the label and sends an encoded byte to the ring through
 * RingBleManager. Turning the screen on resets the display time, while turning it off sends a zero
 * auto-lock value.
 */
public class DisplaySettingsViewModel extends AndroidViewModel {
    /**
     * The display-time and brightness streams carry the shown label strings, not the stored
     * indexes.
     */
    private final EventLiveData<String> displayTimeData = new EventLiveData<>();
    private final EventLiveData<String> brightnessData = new EventLiveData<>();
    private final EventLiveData<Boolean> screenEnableData = new EventLiveData<>();

    public DisplaySettingsViewModel(Application application) {
        super(application);
    }

    public EventLiveData<String> getBrightnessData() {
        return brightnessData;
    }

    public EventLiveData<String> getDisplayTimeData() {
        return displayTimeData;
    }

    public EventLiveData<Boolean> getScreenEnableData() {
        return screenEnableData;
    }


    /**
     * The stored brightness is used directly as an index into display_settings_brightness; a
     * stored 2, for example, publishes the third entry.
     */
    public void loadBrightness() {
        String[] dataList = getApplication().getResources().getStringArray(R.array.display_settings_brightness);
        int brightness = ScreenBrightnessSettings.getScreenBrightness();
        Logger.info("setBrightnessData brightness: " + dataList[brightness]);
        brightnessData.setValue(dataList[brightness]);
    }

    /**
     * Uses the same index-to-label lookup as loadBrightness, applied to the stored screen-off time
     * and display_settings_display_time.
     */
    public void loadDisplayTime() {
        String[] dataList = getApplication().getResources().getStringArray(R.array.display_settings_display_time);
        int displayTime = ScreenOffSettings.getScreenOffTime();
        Logger.info("setDisplayTimeData displayTime: " + dataList[displayTime]);
        displayTimeData.setValue(dataList[displayTime]);
    }

    public void loadScreenEnable() {
        boolean screenEnable = ScreenOffSettings.isScreenEnabled();
        Logger.info("DisplaySettingsViewModel setScreenEnableData screenEnable: " + screenEnable);
        screenEnableData.setValue(screenEnable);
    }

    //////////////////////////////////设置/////////////////////////////////
    public void setBrightness(int type, String value) {
        // type is the array index. It is stored as-is and encoded to the ring's value only for the
        // BLE command.
        ScreenBrightnessSettings.setScreenBrightness(type);
        brightnessData.setValue(value);
        byte data = ScreenBrightnessSettings.encodeBrightnessLevel(type);
        RingBleManager.getInstance().setBrightness(data);
    }

    /**
     * Stores the index, publishes the label, and then sends the index encoded by ScreenOffSettings
     * through setAutoLock.
     */
    public void setDisplayTime(int type, String value) {
        ScreenOffSettings.setScreenOffTime(type);
        displayTimeData.setValue(value);
        byte data = ScreenOffSettings.encodeScreenOffTime(type);
        RingBleManager.getInstance().setAutoLock(data);
    }

    /**
     * The stored flag and the published state are updated before any command goes to the ring.
     */
    public void setScreenEnable(boolean screenEnabled) {
        ScreenOffSettings.setScreenEnabled(screenEnabled);
        screenEnableData.setValue(screenEnabled);
        // Enabling resets the display time to entry 0 and sends it like a normal pick. Disabling
        // sends 0 (off) directly, which skips setDisplayTime, so displayTimeData keeps its last
        // label.
        if(screenEnabled){
            String[] dataList = getApplication().getResources().getStringArray(R.array.display_settings_display_time);
            setDisplayTime(0, dataList[0]);
        }else {
            byte data = ScreenOffSettings.toByte(0);
            RingBleManager.getInstance().setAutoLock(data);
        }
    }
}
