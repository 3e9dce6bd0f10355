/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): what a ring's advertisement says about it.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.scan.bean;

public class CRPScanRecordInfo {
    private final int color;
    private final int size;
    private final McuPlatform platform;
    private final boolean visable;
    private final String firmwareType;

    public CRPScanRecordInfo(int color, int size, McuPlatform platform, boolean visable, String firmwareType) {
        this.color = color;
        this.size = size;
        this.platform = platform;
        this.visable = visable;
        this.firmwareType = firmwareType;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public McuPlatform getPlatform() {
        return platform;
    }

    /**
     * The ring's charging flag.
     */
    public boolean isVisable() {
        return visable;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public enum McuPlatform {
        PLATFORM_NONE(0), PLATFORM_GOODIX(1), PLATFORM_BLUETRUM(2);

        private final int value;

        McuPlatform(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static McuPlatform getInstance(int value) {
            for (McuPlatform platform : values()) {
                if (platform.value == value) {
                    return platform;
                }
            }
            return PLATFORM_NONE;
        }
    }
}
