/*
 * Copies display settings reported by the band into local settings and notifies observers through
 * displaySettingsChanged. The callbacks cover the selected display features, the supported ones,
 * screen brightness and the automatic screen-off time. The brightness and screen-off callbacks map
 * the band's raw value to a settings index before saving.
 */
package app.device.events;

import com.crrepa.ble.conn.listener.CRPDisplayListener;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.dravelio.ring.RingApplication;

import java.util.List;

import app.device.settings.CustomDisplaySettings;
import app.device.settings.ScreenBrightnessSettings;
import app.device.settings.ScreenOffSettings;
import app.track.util.JsonUtils;
import logger.Logger;

public class DisplaySettingListener implements CRPDisplayListener {


    /**
     * 屏幕显示模式
     *
     * @param feature
     */
    @Override
    public void onDisplayFeature(List<CRPDisplayFeature> feature) {
        // Null or empty lists are ignored and post nothing.
        if (feature != null && feature.size() > 0) {
            Logger.log("BandDisplaySettingListener onDisplayFeature list:" + JsonUtils.toJson(feature));
            // Only the last feature in the list picks the custom function. An index of -1 means it
            // has no match, so the saved choice stays unchanged, though the change is still
            // posted.
            int index = CustomDisplaySettings.getDisplayFeatureIndex(feature.get(feature.size() - 1));
            if (index > -1) {
                Logger.log("BandDisplaySettingListener saveDisplayCustom:" + index);
                CustomDisplaySettings.setCustomFunction(index);
            }
            RingApplication.eventViewModel.displaySettingsChanged.postValue(true);
        }
    }

    /**
     * 支持的屏幕显示模式
     *
     * @param feature
     */
    @Override
    public void onSupportDisplayFeature(List<CRPDisplayFeature> feature) {
        if (feature != null && feature.size() > 0) {
            Logger.log("BandDisplaySettingListener onSupportDisplayFeature list:" + feature.size());
            // The supported list itself is not stored; only its size is logged.
            RingApplication.eventViewModel.displaySettingsChanged.postValue(true);
        }
    }


    /**
     * 亮度等级
     *
     * @param value 亮度
     */
    @Override
    public void onBrightness(int value) {
        Logger.log("BandDisplaySettingListener onBrightness i:" + value);
        // The raw brightness is converted to a level index before saving.
        int brightLevel = ScreenBrightnessSettings.getBrightnessLevelIndex(value);
        ScreenBrightnessSettings.setScreenBrightness(brightLevel);
        RingApplication.eventViewModel.displaySettingsChanged.postValue(true);
    }

    /**
     * 熄屏时间
     *
     * @param value 熄屏时间，0 表示关闭
     */
    @Override
    public void onAutoLock(int value) {
        Logger.log("BandDisplaySettingListener onAutoLock i: " + value);
        // Zero only turns the screen setting off and keeps the stored time. This branch posts no
        // change.
        if (value == 0) {
            ScreenOffSettings.setScreenEnabled(false);
        } else {
            // A nonzero value is mapped to a time index and saved, and the setting is enabled.
            int screenOffTimeIndex = ScreenOffSettings.getScreenOffTimeIndex(value);
            ScreenOffSettings.setScreenOffTime(screenOffTimeIndex);
            ScreenOffSettings.setScreenEnabled(true);
            RingApplication.eventViewModel.displaySettingsChanged.postValue(true);
        }
    }

}
