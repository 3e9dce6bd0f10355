package common;

/**
 * The app-wide "ring connected" flag that screens clear when the connection drops.
 */
public class ConnectionStateHolder {
    private static volatile boolean connected;

    public static void setConnection(boolean connected) {
        ConnectionStateHolder.connected = connected;
    }
}
