/*
 * Builds activation command frames through CommandFrame: two queries with no payload and two set
 * frames. The activation set payload is 9 bytes: the state's value, then the 8 bytes that
 * ByteUtils.longToBytes8 makes from the time.
 */
package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.type.CRPActivationState;

public class ActivationCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(5, 7);
    }

    public static byte[] buildSetActivation(CRPActivationState activationState, long activationTime) {
        byte[] payload = new byte[9];
        payload[0] = activationState.getValue();
        byte[] bytes = ByteUtils.longToBytes8(activationTime);
        System.arraycopy(bytes, 0, payload, 1, bytes.length);
        return CommandFrame.setFrame(5, 6, payload);
    }

    public static byte[] buildSetEnabled(boolean enabled) {
        return CommandFrame.setFrame(9, 2, new byte[]{(byte) (enabled ? 1 : 0)});
    }

    public static byte[] buildRead() {
        return CommandFrame.queryFrame(5, 8);
    }
}
