/*
 * Builds a query frame and a set frame whose one-byte payload is the value of the given
 * CRPReadBookMode.
 */
package app.ble.command;

import com.crrepa.ble.conn.type.CRPReadBookMode;

public class ReadBookCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 34);
    }

    public static byte[] buildSetMode(CRPReadBookMode readBookMode) {
        return CommandFrame.setFrame(1, 23, new byte[]{readBookMode.getValue()});
    }
}
