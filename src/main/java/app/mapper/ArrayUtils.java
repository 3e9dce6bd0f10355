package app.mapper;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.repository.TimingHeartRateRepository;
import app.track.util.HeartRateCalculator;
import app.track.util.JsonUtils;
import app.util2.DateUtils;

/**
 * Heart-rate arithmetic: the timed heart rate of a day (48 half-hour points) from the ring's
 * readings, the points of a sleep window, and minimum/maximum/average and zone minutes of a
 * series. A value of 0 means no reading and is left out of every statistic.
 */
public class ArrayUtils {

    /** Points per day in a TimingHeartRateEntity. */
    static final int DAY_POINTS = 48;

    /**
     * The stored day: the ring's readings averaged into 48 half-hour points, dated today minus
     * the history day, with its average and the minutes spent in each heart-rate zone. Null
     * without readings.
     */
    public static TimingHeartRateEntity toTimingHeartRateEntity(CRPHeartRateInfo info) {
        if (info == null || info.getHrList() == null || info.getHrList().isEmpty()) {
            return null;
        }
        List<Integer> readings = info.getHrList();
        List<Integer> points = averageInto(readings, DAY_POINTS);
        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        int dayOffset = info.getHistoryDay() == null ? 0 : info.getHistoryDay().getValue();
        Date date = DateUtils.addDays(new Date(), -dayOffset);
        entity.setDate(date);
        entity.setUpdateDate(new Date());
        entity.setHeartRate(JsonUtils.toJson(points));
        entity.setAverage(getMinMaxAverage(points.toArray(new Integer[0]))[2]);
        int[] zones = zoneMinutes(readings, 24 * 60 * 60 / readings.size());
        entity.setLightCount(zones[0]);
        entity.setWeightCount(zones[1]);
        entity.setAerobicCount(zones[2]);
        entity.setAnaerobicCount(zones[3]);
        entity.setMaxCount(zones[4]);
        return entity;
    }

    /**
     * The half-hour points of the sleep window of the night that ends on date, from fallAsleep
     * to wakeUp (minutes of the day; a window crossing midnight starts on the day before).
     */
    public static List<Float> getHeartRateList(Date date, int fallAsleep, int wakeUp) {
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity day = repository.findByDate(date);
        TimingHeartRateEntity dayBefore = fallAsleep > wakeUp ? repository.findByDate(DateUtils.addDays(date, -1)) : null;
        return window(day == null ? null : day.getHeartRate(), dayBefore == null ? null : dayBefore.getHeartRate(),
                fallAsleep, wakeUp);
    }

    public static List<Float> getHeartRateBetween(Date date, int fallAsleep, int wakeUp) {
        return getHeartRateList(date, fallAsleep, wakeUp);
    }

    /** [minimum, maximum, average] of the positive values; zeros without any. */
    public static int[] getMinMaxAverage(Integer[] values) {
        int min = 0;
        int max = 0;
        int sum = 0;
        int count = 0;
        if (values != null) {
            for (Integer value : values) {
                if (value == null || value <= 0) {
                    continue;
                }
                min = min == 0 ? value : Math.min(min, value);
                max = Math.max(max, value);
                sum += value;
                count++;
            }
        }
        return new int[]{min, max, count == 0 ? 0 : sum / count};
    }

    public static int[] computeHeartRateStats(List<Integer> heartRates) {
        return getMinMaxAverage(heartRates == null ? null : heartRates.toArray(new Integer[0]));
    }

    public static int[] getHeartRateStats(List<Integer> heartRates) {
        return computeHeartRateStats(heartRates);
    }

    /** The HRV charts' reduction of a day's points: [minimum, maximum, average], as getMinMaxAverage. */
    public static int[] toIntArray(Integer[] values) {
        return getMinMaxAverage(values);
    }

    /**
     * Minutes in the five heart-rate zones (light, weight, aerobic, anaerobic, maximum) of samples
     * taken every intervalSeconds.
     */
    public static int[] computeHeartRateZoneMinutes(List<Integer> heartRates, int intervalSeconds) {
        return zoneMinutes(heartRates, intervalSeconds);
    }

    public static int[] getZoneMinutes(List<Integer> heartRates, int intervalSeconds) {
        return zoneMinutes(heartRates, intervalSeconds);
    }

    /**
     * Zones from the maximum heart rate: light 50–60%, weight 60–70%, aerobic 70–80%, anaerobic
     * 80–90%, maximum from 90%.
     */
    private static int[] zoneMinutes(List<Integer> heartRates, int intervalSeconds) {
        int[] seconds = new int[5];
        if (heartRates != null) {
            float[] bounds = HeartRateCalculator.getHeartRateZones();
            float lightStart = HeartRateCalculator.getMaxHeartRate() * 0.5f;
            for (Integer value : heartRates) {
                if (value == null || value < lightStart) {
                    continue;
                }
                int zone = 4;
                for (int i = 0; i < 4; i++) {
                    if (value < bounds[i]) {
                        zone = i;
                        break;
                    }
                }
                seconds[zone] += intervalSeconds;
            }
        }
        int[] minutes = new int[5];
        for (int i = 0; i < 5; i++) {
            minutes[i] = seconds[i] / 60;
        }
        return minutes;
    }

    /**
     * Averages the positive readings into the given number of equal slots (0 where a slot has
     * none).
     */
    static List<Integer> averageInto(List<Integer> readings, int slots) {
        int[] sums = new int[slots];
        int[] counts = new int[slots];
        int size = readings.size();
        for (int i = 0; i < size; i++) {
            int slot = (int) ((long) i * slots / size);
            Integer value = readings.get(i);
            if (value != null && value > 0) {
                sums[slot] += value;
                counts[slot]++;
            }
        }
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < slots; i++) {
            result.add(counts[i] == 0 ? 0 : sums[i] / counts[i]);
        }
        return result;
    }

    /**
     * The points from fallAsleep to wakeUp of a stored day (JSON list of equal slots over 24 h);
     * across midnight the part before midnight comes from the day before (zeros when it has
     * none). Empty without the day.
     */
    static List<Float> window(String dayJson, String dayBeforeJson, int fallAsleep, int wakeUp) {
        List<Float> result = new ArrayList<>();
        List<Float> day = dayJson == null ? null : JsonUtils.fromJsonList(dayJson, Float[].class);
        if (day == null || day.isEmpty()) {
            return result;
        }
        int size = day.size();
        int minutesPerPoint = 24 * 60 / size;
        int start = Math.min(size - 1, Math.max(0, fallAsleep / minutesPerPoint));
        int end = Math.min(size - 1, Math.max(0, wakeUp / minutesPerPoint));
        if (fallAsleep > wakeUp) {
            List<Float> before = dayBeforeJson == null ? null : JsonUtils.fromJsonList(dayBeforeJson, Float[].class);
            if (before != null && before.size() == size) {
                result.addAll(before.subList(start, size));
            } else {
                result.addAll(Arrays.asList(new Float[size - start]));
                for (int i = 0; i < result.size(); i++) {
                    result.set(i, 0f);
                }
            }
            start = 0;
        }
        result.addAll(day.subList(start, end + 1));
        return result;
    }
}
