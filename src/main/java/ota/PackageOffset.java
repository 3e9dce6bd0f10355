/*
 * Parses a received packet: its first two bytes give the offset, and a four-byte packet carries an
 * extra value in its last two bytes.
 */
package ota;

import com.crrepa.ble.util.BleLog;

import app.util2.ByteUtils;

public class PackageOffset {
    private boolean last = false;
    private byte[] data;
    /**
     * Stays -1, with last false, when data is null or shorter than two bytes.
     */
    private int offset = -1;

    public PackageOffset(byte[] data) {
        this.data = data;
        if (data != null && 2 <= data.length) {
            offset = ByteUtils.bytesToShort(data[0], data[1]);
            // 0xffff marks the final package
            last = offset == 0xffff;
        }
    }

    public int readValue() {
        // Needs non-null data; a three-byte packet still reads bytes 0 and 1.
        int value;
        // 4-byte payloads carry the value in the last two bytes
        if (data.length == 4) {
            value = ByteUtils.bytesToShort(data[2], data[3]);
        } else {
            value = ByteUtils.bytesToShort(data[0], data[1]);
        }

        return value;
    }

    public int getOffset() {
        BleLog.i("trans offset: " + offset);
        return offset;
    }

    public boolean isLast() {
        return last;
    }
}
