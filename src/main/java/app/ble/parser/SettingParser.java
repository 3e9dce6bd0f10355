/*
 * Reads the ring's three-byte settings reply into a setting info, or gives null when the reply is
 * shorter.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSettingInfo;

public class SettingParser {
    /**
     * 12-hour clock flag, metric flag, language, as DeviceCommands.buildSetSettingInfo writes them.
     */
    public static CRPSettingInfo parseSetting(byte[] data) {
        if (data == null || data.length < 3) {
            return null;
        }
        CRPSettingInfo info = new CRPSettingInfo();
        // Any positive byte counts as set; bytes of 0x80 and up are negative in Java and read as
        // false.
        info.setTimeSystem12(data[0] > 0);
        info.setMetric(data[1] > 0);
        info.setLanguage(data[2] & 0xFF);
        return info;
    }
}
