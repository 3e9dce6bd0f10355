/*
 * Static helpers that the parsers call at fixed offsets; no read checks bounds, so callers check
 * lengths first.
 */
package app.ble.parser;

import app.ble.command.TimeCommands;

import java.util.Date;

/**
 * Reading helpers shared by the parsers: little-endian numbers and ring timestamps (local
 * seconds, four bytes).
 */
class Records {
    static int uint16(byte[] data, int offset) {
        // Low byte first: 0x34,0x12 reads as 4660.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    static long uint32(byte[] data, int offset) {
        // Masks with long, so a top byte of 0x80 or more still gives a positive value.
        return (data[offset] & 0xFFL) | ((data[offset + 1] & 0xFFL) << 8)
                | ((data[offset + 2] & 0xFFL) << 16) | ((data[offset + 3] & 0xFFL) << 24);
    }

    static long timeMillis(byte[] data, int offset) {
        long seconds = uint32(data, offset);
        // A zero timestamp stays 0 instead of going through convertTimestamp.
        return seconds == 0 ? 0 : TimeCommands.convertTimestamp(seconds * 1000L);
    }

    static Date date(byte[] data, int offset) {
        return new Date(timeMillis(data, offset));
    }
}
