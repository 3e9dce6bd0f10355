package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;

/**
 * Workout commands. Feature 0x14 carries the history list (kind 1) and one workout by index
 * (kind 5); the reply repeats the kind byte.
 */
public class TrainingCommands {
    public static byte[] buildQuerySupport() {
        return CommandFrame.queryFrame(2, 0x0C);
    }

    public static byte[] buildQueryHistory() {
        return CommandFrame.setFrame(2, 0x14, new byte[]{1});
    }

    public static byte[] buildQuery(int index) {
        return CommandFrame.setFrame(2, 0x14, new byte[]{5, (byte) index});
    }

    public static byte[] buildQueryState() {
        return CommandFrame.queryFrame(2, 0x17);
    }

    public static byte[] buildQueryHistoryDaily() {
        return CommandFrame.queryFrame(7, 0x08);
    }

    public static byte[] buildQueryDaily(int id) {
        return CommandFrame.setFrame(7, 0x09, new byte[]{(byte) id});
    }

    /**
     * Payload: the workout type or state byte, the goal type, the goal value as four bytes
     * little-endian (no goal: type -1, value 0).
     */
    public static byte[] buildSetTraining(byte typeOrState, CRPTrainingGoalsInfo goals) {
        byte[] payload = new byte[6];
        payload[0] = typeOrState;
        payload[1] = goals != null && goals.getType() != null ? goals.getType().getValue() : (byte) -1;
        System.arraycopy(ByteUtils.longToBytes4(goals != null ? goals.getValue() : 0), 0, payload, 2, 4);
        return CommandFrame.setFrame(1, 0x0C, payload);
    }

    public static byte[] buildGoalsComplete(byte goalType) {
        return CommandFrame.setFrame(3, 0x0C, new byte[]{goalType});
    }
}
