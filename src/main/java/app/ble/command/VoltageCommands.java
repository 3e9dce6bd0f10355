/*
 * Requests voltage history for the chosen day, sent as one payload byte.
 */
package app.ble.command;

import com.crrepa.ble.conn.type.CRPHistoryDay;

public class VoltageCommands {
    public static byte[] buildQueryHistory(CRPHistoryDay day) {
        return CommandFrame.setFrame(2, 0x1B, new byte[]{day.getValue()});
    }
}
