package app.ble.command;

import java.nio.charset.StandardCharsets;

public class GomoreCommands {
    public static byte[] buildQuerySupport() {
        return CommandFrame.queryFrame(7, 0x00);
    }

    public static byte[] buildQuerySavedKey() {
        return CommandFrame.queryFrame(7, 0x01);
    }

    public static byte[] buildQueryEuid() {
        return CommandFrame.queryFrame(7, 0x02);
    }

    /**
     * The key goes to the ring as its UTF-8 bytes; the ring answers whether it took it.
     */
    public static byte[] buildSetKey(String key) {
        return CommandFrame.setFrame(7, 0x03, key.getBytes(StandardCharsets.UTF_8));
    }
}
