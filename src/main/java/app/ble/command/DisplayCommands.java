/*
 * Builds the display command frames. Auto-lock, brightness and the display-feature list are each
 * queried under type 2 and set under type 1 with the same feature, while support for display
 * features (0x2B) can only be queried.
 */
package app.ble.command;

import com.crrepa.ble.conn.type.CRPDisplayFeature;

import java.util.List;

public class DisplayCommands {
    public static byte[] buildQueryAutoLock() {
        return CommandFrame.queryFrame(2, 0x29);
    }

    /**
     * The byte goes out exactly as given, with no range check.
     */
    public static byte[] buildSetAutoLock(byte autoLock) {
        return CommandFrame.setFrame(1, 0x29, new byte[]{autoLock});
    }

    public static byte[] buildQueryBrightness() {
        return CommandFrame.queryFrame(2, 0x2A);
    }

    public static byte[] buildSetBrightness(byte brightness) {
        return CommandFrame.setFrame(1, 0x2A, new byte[]{brightness});
    }

    public static byte[] buildQuerySupportDisplayFeature() {
        return CommandFrame.queryFrame(2, 0x2B);
    }

    public static byte[] buildQueryDisplayFeature() {
        return CommandFrame.queryFrame(2, 0x2C);
    }

    /**
     * Payload: the count, then one byte per feature, the same layout as the ring's reply.
     */
    public static byte[] buildSetDisplayFeature(List<CRPDisplayFeature> features) {
        // One leading count byte plus one byte per feature: three features give a 4-byte payload
        // and a 10-byte frame, and an empty list still sends the count 0.
        byte[] payload = new byte[features.size() + 1];
        payload[0] = (byte) features.size();
        for (int i = 0; i < features.size(); i++) {
            payload[i + 1] = features.get(i).getValue();
        }
        return CommandFrame.setFrame(1, 0x2C, payload);
    }
}
