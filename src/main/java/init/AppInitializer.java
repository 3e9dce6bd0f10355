package init;

import netconfig.NetConfig;

/**
 * Process-wide setup that RingApplication runs first in onCreate, after the context holders are
 * bound: installs the RxJava handler for errors that arrive after their subscriber was disposed
 * (a closed screen, a dropped ring connection), so they are logged instead of ending the process.
 */
public class AppInitializer {

    public void initialize() {
        NetConfig.init();
    }
}
