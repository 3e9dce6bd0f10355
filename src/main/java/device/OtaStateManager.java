/*
 * Keeps the band currently in use and answers OTA questions about it: which MCU platform to
 * target, whether it needs the boot loader check, and whether a feature flag is supported. A
 * singleton holds the band and a cached feature list. The band is created from stored settings on
 * first use.
 */
package device;

import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import app.device.settings.BandInfo;
import app.device.settings.BandNotificationSettings;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class OtaStateManager {
    private final AtomicReference<BandDevice> currentBand = new AtomicReference<>();
    private List<Integer> featureList;

    private static class InstanceHolder {
        private static final OtaStateManager instance = new OtaStateManager();
    }

    public static OtaStateManager getInstance() {
        return InstanceHolder.instance;
    }

    private OtaStateManager() {
    }

    /**
     * When no band is set, one is built with BandFactory.createDefaultBand and stored. A null
     * result is stored too, so the next call tries again.
     */
    public BandDevice getCurrentBand() {
        BandDevice band = currentBand.get();
        if (band == null) {
            BandFactory factory = new BandFactory();
            band = factory.createDefaultBand();
            setCurrentBand(band);
        }
        return band;
    }

    /**
     * Maps the stored MCU value onto the two OTA platforms known here. Any other value gives null.
     */
    public CRPOtaMcu getOtaMcu() {
        int mcuValue = BandInfo.getMcuPlatform();

        if (mcuValue == CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX.getValue()) {
            return CRPOtaMcu.PLATFORM_GOODIX;
        } else if (mcuValue == CRPScanRecordInfo.McuPlatform.PLATFORM_BLUETRUM.getValue()) {
            return CRPOtaMcu.PLATFORM_BLUETRUM;
        }
        return null;
    }

    /**
     * A missing band counts as not needing the boot loader check.
     */
    public boolean isCurrentBandEnabled() {
        BandDevice band = getCurrentBand();
        if (band == null) {
            return false;
        }
        return band.isEnabledByDefault();
    }

    /**
     * The list is loaded on first use and then kept. A null result is reloaded on the next call,
     * but an empty list is kept, and from then on every flag returns false.
     */
    public boolean supportsFeature(int featureFlag) {
        if (featureList == null) {
            featureList = BandNotificationSettings.getBandNotificationList();
        }
        if (featureList == null || featureList.isEmpty()) {
            return false;
        }
        return featureList.contains(featureFlag);
    }

    public void setCurrentBand(BandDevice band) {
        currentBand.set(band);
    }

}
