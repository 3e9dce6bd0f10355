/*
 * Creates one CRPBleClient from the application context, lazily, and hands it to every caller.
 */
package device;

import com.crrepa.ble.CRPBleClient;
import com.dravelio.ring.RingApplication;

public class BleClientProvider {
    private final CRPBleClient bleClient;

    /**
     * The holder class is initialized on the first getBleClient call, and JVM class initialization
     * runs the constructor exactly once.
     */
    private static class InstanceHolder {
        private static final BleClientProvider instance = new BleClientProvider();
    }

    private BleClientProvider() {
        bleClient = CRPBleClient.create(RingApplication.getAppContext());
    }

    public static CRPBleClient getBleClient() {
        return InstanceHolder.instance.bleClient;
    }
}
