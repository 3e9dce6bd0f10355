/*
 * Converts a BLE library firmware-version record into a FirmwareModel, choosing Chinese or English
 * change notes by the region check.
 */
package com.dravelio.ring.user.firmware;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;

import util.ChinaRegionHelper;

public class FirmwareModelMapper {

    public static FirmwareModel map(CRPFirmwareVersionInfo info) {
        String changeNotes = ChinaRegionHelper.isChinese()
                ? info.getChangeNotes()
                : info.getChangeNotesEn();
        return new FirmwareModel(
                info.getType(),
                info.getVersion(),
                changeNotes,
                info.getMcu());
    }
}
