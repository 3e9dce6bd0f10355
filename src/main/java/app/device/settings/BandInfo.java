/*
 * Reads and writes the bound band's identity and attributes in the preferences store: MAC address,
 * name, firmware version and type, MCU platform, a state flag, colour and size codes, and a hash
 * string. String reads go through getStringValue and string writes through putStringValue, so a
 * missing string comes back as an empty string. getDeviceColorName turns a colour code into a
 * localized label. clearBandInfo removes nine of the keys one at a time.
 */
package app.device.settings;

import android.content.Context;

import app.data.store.PrefsHelper;
import com.nova.ring.R;

public class BandInfo {
    public static String getMacAddress() {
        return getStringValue("mac_addr");
    }

    public static String getDeviceName() {
        return getStringValue("bound_device_name");
    }

    public static String getVersion() {
        return getStringValue("band_version");
    }

    private static String getStringValue(String key) {
        return PrefsHelper.getInstance().getString(key, "");
    }

    /**
     * Codes 0 through 7, 10 and 11 each map to their own string resource. Codes 8 and 9 and every
     * other code fall through to the default, which returns the same gun label as code 0.
     */
    public static String getDeviceColorName(Context context, int color) {
        switch (color) {
            case 0:
                return context.getString(R.string.device_color_gun);
            case 1:
                return context.getString(R.string.device_color_silver);
            case 2:
                return context.getString(R.string.device_color_rose_gold);
            case 3:
                return context.getString(R.string.device_color_gold);
            case 4:
                return context.getString(R.string.device_color_coffee_gold);
            case 5:
                return context.getString(R.string.device_color_coffee_white);
            case 6:
                return context.getString(R.string.device_color_transparent);
            case 7:
                return context.getString(R.string.device_color_brushed_silver);
            case 10:
                return context.getString(R.string.device_color_titanium_black);
            case 11:
                return context.getString(R.string.device_color_pink);
            default:
                return context.getString(R.string.device_color_gun);
        }
    }

    public static String getFirmwareType() {
        return getStringValue("band_firmware_type");
    }

    public static int getMcuPlatform() {
        return PrefsHelper.getInstance().getInt("band_mcu_platform", 0);
    }

    public static boolean getState() {
        return PrefsHelper.getInstance().getBoolean("band_state", false);
    }

    /**
     * An unset colour reads as 4, which getDeviceColorName maps to the coffee-gold label.
     */
    public static int getDeviceColor() {
        return PrefsHelper.getInstance().getInt("device_color", 4);
    }

    /**
     * An unset size reads as 9.
     */
    public static int getDeviceSize() {
        return PrefsHelper.getInstance().getInt("device_size", 9);
    }

    /**
     * Unlike the other string getters, this one defaults to "--" rather than an empty string,
     * because it does not go through getStringValue.
     */
    public static String getHashToMd5() {
        return PrefsHelper.getInstance().getString("band_hash", "--");
    }

    /**
     * After this runs, getDeviceColor and getDeviceSize fall back to 4 and 9, and the string
     * getters fall back to their defaults.
     */
    public static void clearBandInfo() {
        PrefsHelper.getInstance().remove("mac_addr");
        PrefsHelper.getInstance().remove("bound_device_name");
        PrefsHelper.getInstance().remove("band_version");
        PrefsHelper.getInstance().remove("band_firmware_type");
        PrefsHelper.getInstance().remove("band_firmware_hash");
        PrefsHelper.getInstance().remove("device_color");
        PrefsHelper.getInstance().remove("device_size");
        PrefsHelper.getInstance().remove("band_state");
        PrefsHelper.getInstance().remove("band_hash");
    }

    /**
     * The argument order is deviceName first, then macAddress.
     */
    public static void setBandInfo(String deviceName, String macAddress) {
        putStringValue("mac_addr", macAddress);
        putStringValue("bound_device_name", deviceName);
    }

    public static void setVersion(String version) {
        putStringValue("band_version", version);
    }

    public static void setState(boolean state) {
        PrefsHelper.getInstance().putBoolean("band_state", state);
    }

    public static void setDeviceColor(int color) {
        PrefsHelper.getInstance().putInt("device_color", color);
    }

    public static void setDeviceSize(int size) {
        PrefsHelper.getInstance().putInt("device_size", size);
    }

    public static void setFirmwareType(String firmwareType) {
        putStringValue("band_firmware_type", firmwareType);
    }

    public static void setHashToMd5(String mdc5Hash) {
        PrefsHelper.getInstance().putString("band_hash", mdc5Hash);
    }

    public static void setMcuPlatform(int platform) {
        PrefsHelper.getInstance().putInt("band_mcu_platform", platform);
    }

    private static void putStringValue(String key, String value) {
        PrefsHelper.getInstance().putString(key, value);
    }

    /**
     * Only the value 255 is rejected; any other int, including a negative one, passes.
     */
    public static boolean isValidColor(int color) {
        return color != 255;
    }

    /**
     * Same rule as isValidColor: only 255 is rejected.
     */
    public static boolean isValidSize(int size) {
        return size != 255;
    }
}
