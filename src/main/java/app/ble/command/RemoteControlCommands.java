/*
 * Builds remote-control frames through CommandFrame: two queries with no payload, set frames
 * carrying one byte for the type, state or shutter, and a five-byte screen resolution frame.
 */
package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.type.CRPRemoteControlType;

public class RemoteControlCommands {

    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 26);
    }

    public static byte[] buildSetScreenResolution(int width, int height) {
        // Byte 0 is zero, bytes 1-2 hold the width and bytes 3-4 the height, each in the two-byte
        // form ByteUtils.intToBytes2 produces.
        byte[] payload = new byte[5];
        payload[0] = 0;
        byte[] bytes = ByteUtils.intToBytes2(width);
        System.arraycopy(bytes, 0, payload, 1, bytes.length);
        byte[] bytes2 = ByteUtils.intToBytes2(height);
        System.arraycopy(bytes2, 0, payload, 3, bytes2.length);
        return CommandFrame.setFrame(1, 17, payload);
    }

    public static byte[] buildSetType(CRPRemoteControlType remoteControlType) {
        return CommandFrame.setFrame(1, 16, new byte[]{remoteControlType.getValue()});
    }

    public static byte[] buildSetState(boolean enabled) {
        return CommandFrame.setFrame(1, 15, new byte[]{(byte) (enabled ? 1 : 0)});
    }

    public static byte[] buildReadDetails() {
        return CommandFrame.queryFrame(2, 40);
    }

    public static byte[] buildSetShutter(boolean enabled) {
        return CommandFrame.setFrame(1, 35, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
