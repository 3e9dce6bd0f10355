/*
 * Process-wide singleton that forwards bootloader and OTA state bytes to registered CRP callbacks.
 * Each setter stores a callback and re-arms a one-shot flag. Each notify method therefore delivers
 * at most one event per registered callback and drops later ones until a callback is set again.
 */
package ota2;

import com.crrepa.ble.conn.callback.CRPBootLoaderCallback;
import com.crrepa.ble.conn.callback.CRPOtaStateCallback;
import com.crrepa.ble.conn.type.CRPOtaState;
import com.crrepa.ble.conn.type.CRPOtaType;

public class OtaManager {

    private boolean otaStateNotified = false;
    private boolean dfuActive = false;
    private boolean bootLoaderNotified = false;

    private OtaManager() {
    }

    public static OtaManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialisation ensures there is a single instance.
     */
    private static class SingletonHolder {
        private static final OtaManager instance = new OtaManager();
    }

    private CRPOtaStateCallback otaStateCallback;
    private CRPBootLoaderCallback bootLoaderCallback;


    public void notifyBootLoaderState(byte type) {
        if (bootLoaderCallback != null && !bootLoaderNotified) {
            bootLoaderNotified = true;

            // Only the byte 0x01 maps to true; every other value reports false.
            bootLoaderCallback.onBootLoaderState(type == (byte) 0x01);
        }
    }

    public void notifyOtaState(byte state, byte type) {
        if (otaStateCallback != null && !otaStateNotified) {
            otaStateNotified = true;
            otaStateCallback.onDfuState(CRPOtaState.getInstance(state), CRPOtaType.getInstance(type));
        }
    }

    public void setBootLoaderCallback(CRPBootLoaderCallback crpBootLoaderCallback) {
        this.bootLoaderCallback = crpBootLoaderCallback;
        this.bootLoaderNotified = false;

    }

    public void setOtaStateCallback(CRPOtaStateCallback callback) {
        this.otaStateCallback = callback;
        this.otaStateNotified = false;
    }

}
