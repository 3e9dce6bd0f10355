/*
 * Builds each device-level command frame through CommandFrame and returns a fresh array, with no
 * state kept between calls. Queries carry an empty payload and come out as six-byte frames, while
 * setters append their value bytes after the type and feature. Some pairs share one type and
 * feature and differ only in their payload byte, which is how the ring tells them apart.
 */
package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.type.CRPRFPower;

import java.nio.charset.StandardCharsets;

/**
 * Device-level commands. Type 3 holds firmware queries, type 4 the boot-loader and OTA states,
 * type 5 settings and device info, type 6 calibration and hardware checks, type 8 the commands
 * that change the ring itself (bond, reset, restart, shut down, binding reminder).
 */
public class DeviceCommands {
    public static byte[] buildQueryFirmwareVersion() {
        return CommandFrame.queryFrame(3, 0x03);
    }

    public static byte[] buildQueryFirmwareHash() {
        return CommandFrame.queryFrame(3, 0x04);
    }

    public static byte[] buildQueryRealTimeBattery() {
        return CommandFrame.queryFrame(3, 0x06);
    }

    /**
     * Measure state and RF power are queried under type 2, and the RF power setting goes under
     * type 1 with the same feature 0x27.
     */
    public static byte[] buildQueryMeasureState() {
        return CommandFrame.queryFrame(2, 0x18);
    }

    public static byte[] buildQueryRfPower() {
        return CommandFrame.queryFrame(2, 0x27);
    }

    /**
     * The payload is the level's single value byte, giving the 7-byte frame FD DA 00 07 01 27
     * value.
     */
    public static byte[] buildSetRfPower(CRPRFPower power) {
        return CommandFrame.setFrame(1, 0x27, new byte[]{power.getValue()});
    }

    public static byte[] queryOtaState() {
        return CommandFrame.queryFrame(4, 0x00);
    }

    /**
     * Returns the same frame as queryOtaState, so either name can be used.
     */
    public static byte[] buildQueryOtaState() {
        return queryOtaState();
    }

    public static byte[] startBootLoader() {
        return CommandFrame.queryFrame(4, 0x02);
    }

    public static byte[] queryBootLoaderState() {
        return CommandFrame.queryFrame(4, 0x04);
    }

    /**
     * Returns the same frame as queryBootLoaderState.
     */
    public static byte[] buildQueryBootLoaderState() {
        return queryBootLoaderState();
    }

    public static byte[] buildClearDeviceInfo() {
        return CommandFrame.queryFrame(4, 0x05);
    }

    public static byte[] buildQuerySettingInfo() {
        return CommandFrame.queryFrame(5, 0x00);
    }

    /**
     * Payload: 12-hour clock flag, metric flag, language.
     */
    public static byte[] buildSetSettingInfo(CRPSettingInfo info) {
        // Each flag becomes 1 or 0, and the language is cast to one byte, so only its low 8 bits
        // are sent; the frame is 9 bytes.
        return CommandFrame.setFrame(5, 0x01, new byte[]{(byte) (info.isTimeSystem12() ? 1 : 0),
                (byte) (info.isMetric() ? 1 : 0), (byte) info.getLanguage()});
    }

    /**
     * Payload: the manufacturer, a zero byte, then the device name, both UTF-8 and cut to 20 bytes.
     */
    public static byte[] buildSetDeviceInfo(String manufacturer, String device) {
        byte[] first = toBytes(manufacturer);
        byte[] second = toBytes(device);
        // The byte between the two parts is never written, so it stays 0 from array creation and
        // acts as the separator; "ab" and "xyz" give a b 00 x y z, a 6-byte payload and a 12-byte
        // frame.
        byte[] payload = new byte[first.length + 1 + second.length];
        System.arraycopy(first, 0, payload, 0, first.length);
        System.arraycopy(second, 0, payload, first.length + 1, second.length);
        return CommandFrame.setFrame(5, 0x03, payload);
    }

    public static byte[] buildQuerySupportHardwareCheck() {
        return CommandFrame.queryFrame(6, 0x05);
    }

    public static byte[] buildQueryHardwareCheckResult() {
        return CommandFrame.queryFrame(6, 0x06);
    }

    public static byte[] buildStartSarCalibration() {
        return CommandFrame.queryFrame(6, 0x0C);
    }

    public static byte[] buildQuerySarCalibrationState() {
        return CommandFrame.queryFrame(6, 0x0D);
    }

    /**
     * Light-leakage calibration start and calibration state share type 6, feature 0x0E: payload 0
     * starts calibration, 1 asks for its state.
     */
    public static byte[] buildStartLightLeakageCalibration() {
        return CommandFrame.setFrame(6, 0x0E, new byte[]{0});
    }

    public static byte[] buildQueryCalibrationState() {
        return CommandFrame.setFrame(6, 0x0E, new byte[]{1});
    }

    /**
     * The type-8 commands act on the ring itself, and each goes out with an empty payload.
     */
    public static byte[] buildRemoveBond() {
        return CommandFrame.queryFrame(8, 0x01);
    }

    public static byte[] buildReset() {
        return CommandFrame.queryFrame(8, 0x02);
    }

    public static byte[] buildRestart() {
        return CommandFrame.queryFrame(8, 0x03);
    }

    public static byte[] buildShutDown() {
        return CommandFrame.queryFrame(8, 0x04);
    }

    public static byte[] buildBindingReminder() {
        return CommandFrame.queryFrame(8, 0x05);
    }

    private static byte[] toBytes(String text) {
        // Cuts the text to at most 20 UTF-8 bytes; when ByteUtils returns null, an empty array
        // stands in so the payload copies never receive null.
        byte[] bytes = ByteUtils.truncateToBytes(text, 20, StandardCharsets.UTF_8);
        return bytes != null ? bytes : new byte[0];
    }
}
