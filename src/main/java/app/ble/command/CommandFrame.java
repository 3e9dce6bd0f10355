package app.ble.command;

/**
 * Frames one command the way PacketDispatcher reads the ring's replies: header 0xFD 0xDA, two
 * length bytes (bit 0 of the first is the high bit, the length counts the whole frame), the type,
 * the feature, then the payload. A reply comes back under the same type and feature as the query.
 */
public class CommandFrame {
    private static final int HEADER_LENGTH = 6;

    public static byte[] setFrame(int type, int feature, byte[] payload) {
        int length = HEADER_LENGTH + payload.length;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xFD;
        frame[1] = (byte) 0xDA;
        frame[2] = (byte) ((length >> 8) & 0x01);
        frame[3] = (byte) length;
        frame[4] = (byte) type;
        frame[5] = (byte) feature;
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return frame;
    }

    public static byte[] queryFrame(int type, int feature) {
        return setFrame(type, feature, new byte[0]);
    }
}
