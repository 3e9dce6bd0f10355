/*
 * Holds one battery listener in a single lazily created instance; callers register it with
 * setBatteryListener and both notify methods forward to it, dropping events while none is set.
 */
package app.ble.battery;

import com.crrepa.ble.conn.listener.CRPBatteryListener;

/**
 * Process-wide: the battery listener outlives any one session. Level notifications (2A19) and
 * real-time battery values both end here.
 */
public class BatteryListenerHub {
    /**
     * Replaced by each set call; null clears it.
     */
    private CRPBatteryListener batteryListener;

    private BatteryListenerHub() {
    }

    public static BatteryListenerHub getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance once.
     */
    private static class InstanceHolder {
        private static final BatteryListenerHub instance = new BatteryListenerHub();
    }

    public void setBatteryListener(CRPBatteryListener listener) {
        this.batteryListener = listener;
    }

    public void notifyBatteryLevel(int level) {
        // Reading the field once means a clear between the null check and the call cannot cause a
        // NullPointerException.
        CRPBatteryListener listener = batteryListener;
        if (listener != null) {
            listener.onBattery(level);
        }
    }

    public void notifyBatteryValue(int id, int value) {
        CRPBatteryListener listener = batteryListener;
        if (listener != null) {
            listener.onRealTimeBattery(id, value);
        }
    }
}
