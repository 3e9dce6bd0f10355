package app.ble.command;

import com.crrepa.ble.conn.bean.CRPUserInfo;

public class UserInfoCommands {
    /**
     * Payload: weight, height, gender, age, step length, one byte each.
     */
    public static byte[] buildSet(CRPUserInfo info) {
        return CommandFrame.setFrame(1, 0x24, new byte[]{(byte) info.getWeight(), (byte) info.getHeight(),
                (byte) info.getGender(), (byte) info.getAge(), (byte) info.getStepLength()});
    }
}
