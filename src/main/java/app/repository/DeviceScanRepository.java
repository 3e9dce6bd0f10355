/*
 * Caches each device's scan record bytes per address, storing them as a JSON array string and
 * converting them back to a byte array on read.
 */
package app.repository;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;

import app.db.DaoSessionHolder;
import app.track.util.JsonUtils;

import java.util.List;

public class DeviceScanRepository {
    private DeviceScanRecordEntityDao dao;

    public DeviceScanRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getDeviceScanRecordEntityDao();
    }

    private DeviceScanRecordEntity findByAddress(String address) {
        List<DeviceScanRecordEntity> list = dao.queryBuilder()
                .where(DeviceScanRecordEntityDao.Properties.Address.eq(address)).list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns null when no row exists for the address or when the stored JSON decodes to null.
     * Otherwise it unboxes the decoded Byte values one by one into a new array of the same length.
     */
    public byte[] getScanRecord(String address) {
        DeviceScanRecordEntity deviceEntity = findByAddress(address);
        if (deviceEntity == null) {
            return null;
        }
        Byte[] records = JsonUtils.fromJsonArray(deviceEntity.getScanRecordBytes(), Byte[].class);
        if (records == null) {
            return null;
        }
        byte[] bytes = new byte[records.length];
        for (int i = 0; i < records.length; i++) {
            bytes[i] = records[i];
        }
        return bytes;
    }

    /**
     * Saves nothing when the name or the address is empty. An existing row for the address keeps
     * its stored name, and only a new row takes the given name; either way the bytes are replaced.
     */
    public void saveScanRecord(String name, String address, byte[] records) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            return;
        }
        DeviceScanRecordEntity deviceEntity = findByAddress(address);
        if (deviceEntity == null) {
            deviceEntity = new DeviceScanRecordEntity();
            deviceEntity.setName(name);
            deviceEntity.setAddress(address);
        }
        deviceEntity.setScanRecordBytes(JsonUtils.toJson(records));
        dao.insertOrReplace(deviceEntity);
    }

}
