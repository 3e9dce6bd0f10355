/*
 * Builds a RingBand only when a stored band configuration matches the given key. Otherwise it
 * returns null. createDefaultBand gathers the name, key, MAC address and color from BandInfo and
 * passes them to createBand.
 */
package device;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import app.ring.session.DeviceInfoParser;
import app.repository.BandConfigRepository;
import app.device.settings.BandInfo;

public class BandFactory {
    public BandFactory() {
        init();
    }

    private void init() {
    }

    /**
     * Returns null when the name is empty, when the key is empty, or when findByAddress finds no
     * configuration for the key. The key is always non-empty by the time of the lookup, so the
     * lookup is always by key.
     */
    public BandDevice createBand(String deviceName, String macAddress, String deviceKey, int deviceColor) {
        BandConfigEntity configEntity = null;
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        if (TextUtils.isEmpty(deviceKey)) {
            return null;
        }
        BandConfigRepository bandConfigRepository = new BandConfigRepository();
        if (!TextUtils.isEmpty(deviceKey)) {
            configEntity = bandConfigRepository.findByAddress(deviceKey);
        } else if (!TextUtils.isEmpty(deviceName)) {
            configEntity = bandConfigRepository.findFirstByName(deviceName);
        }
        if (configEntity == null) {
            return null;
        }
        // The new band takes the stored version as its image id and the color value as its type,
        // which is what getDisplayName and getType read later.
        RingBand ringBand = new RingBand(deviceName, macAddress, configEntity);
        ringBand.setImageId(BandInfo.getVersion());
        ringBand.setType(deviceColor);
        return ringBand;
    }

    /**
     * The key is the second segment of the stored version, or the stored firmware type when no
     * version is saved. Example: an empty version with a non-empty name and firmware type looks up
     * the configuration by the firmware type.
     */
    public BandDevice createDefaultBand() {
        String deviceName = BandInfo.getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        String fullVersion = BandInfo.getVersion();
        String deviceKey = null;
        if (TextUtils.isEmpty(fullVersion)) {
            deviceKey = BandInfo.getFirmwareType();
        } else {
            deviceKey = DeviceInfoParser.extractSecondSegment(fullVersion);
        }
        String macAddress = BandInfo.getMacAddress();
        int colorValue = BandInfo.getDeviceColor();
        return createBand(deviceName, macAddress, deviceKey, colorValue);
    }
}
