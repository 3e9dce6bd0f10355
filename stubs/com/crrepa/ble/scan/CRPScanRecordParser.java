/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): advertisement parser.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.scan;

import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import java.nio.charset.StandardCharsets;

/**
 * Reads the manufacturer-specific AD structure (type 0xFF) of a scan record. Its data after the
 * two company-id bytes: colour, size, MCU platform, flags (bit 0 = charging), then the firmware
 * type as ASCII up to the end of the structure.
 */
public class CRPScanRecordParser {
    private static final int AD_TYPE_MANUFACTURER = 0xFF;

    public static CRPScanRecordInfo parseScanRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length + 1) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == AD_TYPE_MANUFACTURER && length >= 7) {
                int start = index + 2;
                int color = scanRecord[start + 2] & 0xFF;
                int size = scanRecord[start + 3] & 0xFF;
                CRPScanRecordInfo.McuPlatform platform = CRPScanRecordInfo.McuPlatform.getInstance(scanRecord[start + 4]);
                boolean charging = (scanRecord[start + 5] & 0x01) != 0;
                int typeStart = start + 6;
                int typeLength = index + 1 + length - typeStart;
                String firmwareType = typeLength > 0
                        ? new String(scanRecord, typeStart, typeLength, StandardCharsets.US_ASCII) : null;
                return new CRPScanRecordInfo(color, size, platform, charging, firmwareType);
            }
            index += length + 1;
        }
        return null;
    }
}
