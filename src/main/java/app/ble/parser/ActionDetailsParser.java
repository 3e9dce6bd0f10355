/*
 * Builds one action-details info from a night's movement levels, which arrive over several timing
 * frames, and returns it only once the day's last part is in.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;

public class ActionDetailsParser {
    /**
     * Movement levels during the night, one byte each.
     */
    private final TimingParts timingParts = new TimingParts(1);

    public CRPActionDetailsInfo parseActionDetails(byte[] data) {
        // Null while parts are still arriving; a part index of 0 discards any half-collected day.
        if (!timingParts.add(data)) {
            return null;
        }
        CRPActionDetailsInfo info = new CRPActionDetailsInfo();
        info.setHistoryDay(timingParts.getHistoryDay());
        info.setActionList(timingParts.takeValues());
        return info;
    }
}
