package app.device.callback;

/**
 * Held by RingBleManager; nothing is registered with it.
 */
public class DataListener {
}
