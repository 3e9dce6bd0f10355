package app.ble.command;

import app.util2.ByteUtils;

import java.util.TimeZone;

/**
 * The ring keeps local wall-clock time: timestamps go out as local seconds (four bytes,
 * little-endian) and come back the same way.
 */
public class TimeCommands {
    public static byte[] buildSyncTime() {
        long now = System.currentTimeMillis();
        long localSeconds = (now + TimeZone.getDefault().getOffset(now)) / 1000L;
        return CommandFrame.setFrame(1, 0x01, ByteUtils.longToBytes4(localSeconds));
    }

    /**
     * Turns a ring timestamp (local wall-clock milliseconds) into epoch milliseconds.
     */
    public static long convertTimestamp(long localMillis) {
        return localMillis - TimeZone.getDefault().getOffset(localMillis);
    }
}
