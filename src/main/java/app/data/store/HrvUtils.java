/*
 * Reads and writes per-date HRV rows and turns value lists into chart entries. getHrvArray unpacks
 * the stored JSON list into a 48-slot array, and the two converters build ChartEntry lists.
 * saveForOffset dates an entity relative to now, then inserts it or overwrites the existing row,
 * but only for today.
 */
package app.data.store;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.TimingHrvRepository;
import app.track.util.JsonUtils;
import app.device.settings.BandInfo;

import chartdata.ChartBarData;

import app.util2.DateUtils;

import chartdata.ChartEntry;

public class HrvUtils {
    private final TimingHrvRepository dao = new TimingHrvRepository();

    public static float[] getHrvArray(Date date) {
        float[] hrvArray = new float[48];

        TimingHrvRepository repository = new TimingHrvRepository();
        TimingHrvEntity entity = repository.findByDate(date);
        if (entity == null) {
            return null;
        }

        List<Float> hrvList = JsonUtils.fromJsonList(entity.getHrvStr(), Float[].class);

        if (hrvList.isEmpty()) {
            return null;
        }
        // At most 48 stored values fit; fewer leave the trailing slots at 0, and a missing row or
        // an empty list gives null.
        for (int i = 0; i < hrvList.size(); i++) {
            hrvArray[i] = hrvList.get(i);
        }

        return hrvArray;
    }


    public static List<ChartEntry> toChartEntries(List<? extends ChartBarData> barData) {
        List<ChartEntry> list = new ArrayList<>();
        if (barData == null || barData.size() <= 0) {
            return list;
        }

        for (int i = 0; i < barData.size(); i++) {
            // Only the first point of each bar is used, so every bar must carry at least one
            // point, and that point must be a ChartPoint.
            ChartBarData.ChartPoint cp = (ChartBarData.ChartPoint) barData.get(i).getPoints().get(0);
            list.add(new ChartEntry(cp.getColor(), cp.getValue()));
        }

        return list;
    }

    public static List<ChartEntry> toColoredEntries(List<Float> barData, int color) {
        List<ChartEntry> list = new ArrayList<>();
        if (barData == null || barData.size() <= 0) {
            return list;
        }

        for (int i = 0; i < barData.size(); i++) {
            list.add(new ChartEntry(color, barData.get(i)));
        }

        return list;
    }


    private void saveIfChanged(TimingHrvEntity timingHrvEntity,
                               TimingHrvEntity entityFromDb,
                               boolean isForce) {
        if (timingHrvEntity == null) {
            return;
        }

        String mac = BandInfo.getMacAddress();
        timingHrvEntity.setAddress(mac);

        if (entityFromDb == null) {
            dao.insert(timingHrvEntity);
            return;
        }

        // For any day but today an existing row is left as is; the update copies only the id, so
        // the row takes the date set in saveForOffset.
        if (isForce) {
            timingHrvEntity.setId(entityFromDb.getId());

            dao.update(timingHrvEntity);
        }
    }


    public void saveForOffset(int offsetDay, TimingHrvEntity timingHrvEntity) {
        // The date is now plus offsetDay days, e.g. -1 for yesterday, and it also serves as the
        // lookup key.
        Date date = DateUtils.addDays(new Date(), offsetDay);
        timingHrvEntity.setDate(date);
        TimingHrvEntity entityFromDb = dao.findByDate(date);
        boolean isForce = offsetDay == 0;

        saveIfChanged(timingHrvEntity, entityFromDb, isForce);
    }
}
