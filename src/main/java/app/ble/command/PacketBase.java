package app.ble.command;

import com.crrepa.ble.conn.type.CRPVibrationLevel;

/**
 * Vibration level: the first payload byte tells a query (0) from a setting (1), the second is the
 * level; the ring's reply has the same layout.
 */
public class PacketBase {
    public static byte[] buildQueryVibrationLevel() {
        return CommandFrame.setFrame(9, 0x00, new byte[]{0, 0});
    }

    public static byte[] buildSetVibrationLevel(CRPVibrationLevel level) {
        return CommandFrame.setFrame(9, 0x00, new byte[]{1, level.getValue()});
    }
}
