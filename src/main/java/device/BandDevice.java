/*
 * Holds the state of one band: its address, name, scan-record values and connection flags.
 * Subclasses decide which health features it supports and how its picture is loaded. The name
 * shown to the user falls back through three sources. Equality and hashing use only the name, so
 * two entries for one name count as the same band. Some setters share a backing field: size with
 * hardware version, and custom name with firmware type.
 */
package device;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import app.ring.session.DeviceInfoParser;
import app.device.settings.BandInfo;

public abstract class BandDevice {
    private String address;
    private int hardwareVersion;
    /**
     * Image id is the source of the second-segment fallback name; BandFactory fills it with the
     * stored version string.
     */
    private String imageId;
    private boolean connected;
    private String displayName;
    private CRPScanRecordInfo.McuPlatform platform;
    private int sequence;
    private String name;
    /**
     * BandFactory stores the device color value here.
     */
    private int type;
    private int rssi;
    private boolean charging;


    public BandDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns displayName when it is non-empty. Otherwise it uses the second segment that
     * DeviceInfoParser extracts from the image id. If that is empty too, it uses the firmware type
     * stored in BandInfo. Example: with no custom name and a null image id, the result depends on
     * what extractSecondSegment returns for null; if that is empty, the stored firmware type is
     * shown.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }

        String name = DeviceInfoParser.extractSecondSegment(getImageId());
        if (TextUtils.isEmpty(name)) {
            return BandInfo.getFirmwareType();
        }

        return name;
    }

    public String getImageId() {
        return imageId;
    }

    /**
     * Bands with the same name are equal even when their addresses differ; TextUtils.equals treats
     * two null names as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof BandDevice) {
            return TextUtils.equals(getName(), ((BandDevice) obj).getName());
        } else {
            return false;
        }
    }

    public CRPScanRecordInfo.McuPlatform getPlatform() {
        return platform;
    }

    public int getType() {
        return type;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * Hashes only the name to match equals; a null name makes this call throw
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * OtaStateManager.isCurrentBandEnabled reads this to decide whether the boot loader state is
     * queried after connecting. The base answer is false, so that check is skipped.
     */
    public boolean isEnabledByDefault() {
        return false;
    }


    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Writes the same field as setFirmwareType, so whichever of the two is called last decides the
     * display name.
     */
    public void setCustomName(String customName) {
        displayName = customName;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPlatform(CRPScanRecordInfo.McuPlatform platform) {
        this.platform = platform;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public abstract boolean supportsHeartRate();

    public abstract boolean supportsBloodPressure();

    public abstract boolean supportsSpo2();

    public abstract boolean supportsStepCount();

    public abstract void loadImage(ImageView imageView, int colorIndex);

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * The ring size from the scan record is kept as the hardware version, which the session
     * stores as the device size.
     */
    public int getSize() {
        return hardwareVersion;
    }

    /**
     * Writes the hardware version field, so getHardwareVersion and getSize always return the same
     * value.
     */
    public void setSize(int size) {
        this.hardwareVersion = size;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    /**
     * The firmware type from the scan record is the name shown for the ring until a custom one is
     * given; the session stores it as the bound ring's firmware type.
     */
    public void setFirmwareType(String firmwareType) {
        displayName = firmwareType;
    }
}
