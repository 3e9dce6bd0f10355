package app.mapper;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import java.util.Date;
import java.util.List;

import app.repository.TimingHrvRepository;
import app.track.util.JsonUtils;
import app.util2.DateUtils;

/**
 * The timed HRV of a day (48 half-hour points) from the ring's readings, and the points of a
 * sleep window (see ArrayUtils for the window rules).
 */
public class HrvChartData {

    /**
     * The stored day, dated today minus the history day, with its average; null without readings.
     */
    public static TimingHrvEntity toTimingHrvEntity(CRPTimingHrvInfo info) {
        if (info == null || info.getHrvList() == null || info.getHrvList().isEmpty()) {
            return null;
        }
        List<Integer> points = ArrayUtils.averageInto(info.getHrvList(), ArrayUtils.DAY_POINTS);
        TimingHrvEntity entity = new TimingHrvEntity();
        int dayOffset = info.getHistoryDay() == null ? 0 : info.getHistoryDay().getValue();
        entity.setDate(DateUtils.addDays(new Date(), -dayOffset));
        entity.setHrvStr(JsonUtils.toJson(points));
        entity.setAverage((float) ArrayUtils.getMinMaxAverage(points.toArray(new Integer[0]))[2]);
        return entity;
    }

    public static List<Float> getChartData(Date date, int fallAsleep, int wakeUp) {
        TimingHrvRepository repository = new TimingHrvRepository();
        TimingHrvEntity day = repository.findByDate(date);
        TimingHrvEntity dayBefore = fallAsleep > wakeUp ? repository.findByDate(DateUtils.addDays(date, -1)) : null;
        return ArrayUtils.window(day == null ? null : day.getHrvStr(), dayBefore == null ? null : dayBefore.getHrvStr(),
                fallAsleep, wakeUp);
    }

    public static List<Float> getHrvBetween(Date date, int fallAsleep, int wakeUp) {
        return getChartData(date, fallAsleep, wakeUp);
    }

    public static List<Float> getHrvList(Date date, int fallAsleep, int wakeUp) {
        return getChartData(date, fallAsleep, wakeUp);
    }
}
