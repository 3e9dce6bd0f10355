/*
 * Builds history command frames through CommandFrame. The query builders pass no payload, and the
 * set builders send a single byte.
 */
package app.ble.command;

import com.crrepa.ble.conn.type.CRPHistoryDay;

public class HistoryCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(7, 4);
    }

    public static byte[] buildQuerySleepDetails(int timestamp) {
        // The int is cast to a byte, so only its low 8 bits are sent: 5 sends 5 and 300 sends 44.
        // buildSetLimit narrows its offset the same way.
        return CommandFrame.setFrame(7, 5, new byte[]{(byte) timestamp});
    }

    public static byte[] buildRequestDay(CRPHistoryDay historyDay) {
        return CommandFrame.setFrame(2, 14, new byte[]{historyDay.getValue()});
    }

    public static byte[] buildQueryCount() {
        return CommandFrame.queryFrame(7, 7);
    }

    public static byte[] buildSetLimit(int offset) {
        return CommandFrame.setFrame(7, 6, new byte[]{(byte) offset});
    }

    public static byte[] buildQueryDetail() {
        return CommandFrame.queryFrame(7, 10);
    }

    public static byte[] buildQuerySummary() {
        return CommandFrame.queryFrame(7, 11);
    }
}
