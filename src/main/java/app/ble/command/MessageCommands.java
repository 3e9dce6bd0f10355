package app.ble.command;

public class MessageCommands {
    public static byte[] buildSetFirst(byte b) {
        return CommandFrame.setFrame(2, 13, new byte[]{b});
    }

    public static byte[] buildSetSecond(byte b) {
        return CommandFrame.setFrame(2, 18, new byte[]{b});
    }
}
