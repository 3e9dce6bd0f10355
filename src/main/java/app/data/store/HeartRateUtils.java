/*
 * Builds half-hour heart-rate series for a day and splits them into awake and asleep parts. The
 * stored JSON list for a date is unpacked into 48 slots. Sleep records of that day and of the next
 * day then move covered slots from the day array into a parallel sleep array. The pair feeds chart
 * colouring and min/max statistics, and saveHeartRate inserts a per-date row or overwrites it when
 * forced.
 */
package app.data.store;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;
import app.repository.TimingHeartRateRepository;
import app.track.util.JsonUtils;
import app.device.settings.BandInfo;

import heartrate.HeartRateArrayEntry;
import heartrate.HeartRateBounds;

import logger.Logger;

import app.util2.DateUtils;

import chartdata.ChartEntry;

public class HeartRateUtils {

    // 将分钟数换算为半小时时间点的下标,每小时两个时间点
    // 分钟数为 0 或 负数时,返回第一个时间点
    private static int minutesToSlot(int minutes) {
        if (minutes <= 0) {
            return 0;
        }
        // Slot is two per full hour minus one, then +1 for a 1 to 30 minute tail or +2 for 31 to
        // 59. Examples: 90 gives 1*2-1+1 = 2; 60 gives 1; 45 gives -1+2 = 1; 1439 gives 45+2 = 47,
        // so 0 to 1440 minutes map into 0..47.
        int slot = (minutes / 60) * 2 - 1;

        final int dotMinute = 30;
        int minuteTail = minutes % 60;
        if (minuteTail != 0) {
            if (minuteTail <= dotMinute) {
                slot += 1;
            } else {
                slot += 2;
            }
        }
        slot = slot >= 0 ? slot : 0;
        return slot;
    }

    public static List<ChartEntry> getHeartRateChartData(Date date) {
        // The array is loaded here and loaded again inside getHeartRateConditionData; a null from
        // either means no stored heart rate for the date, and the chart gets null.
        float[] heightRate = getHeartRateArray(date);
        if (heightRate == null) {
            return null;
        }

        HeartRateArrayEntry bean = getHeartRateConditionData(date);
        if (bean == null) {
            return null;
        }

        List<ChartEntry> entryerList = new ArrayList<>();
        for (float perHeight : heightRate) {
            entryerList.add(new ChartEntry(R.color.heart_rate_main, perHeight));
        }

        float[] sleepArray = bean.getSleep();
        for (int i = 0; i < sleepArray.length; i++) {
            // The sleep array holds the heart rate moved into it, so only asleep slots with a
            // non-zero reading switch to the sleep colour; asleep slots without a reading keep the
            // main colour.
            if (sleepArray[i] > 0) {
                entryerList.get(i).setColor(R.color.sleep_main);
            }
        }

        return entryerList;
    }


    /**
     * hr数据 和 睡眠数据
     * * data all X 48
     *
     * @param tar 目标日期
     * @return * 当日 48 个时间点的日间数据与睡眠数据
     */
    public static HeartRateArrayEntry getHeartRateConditionData(Date tar) {
        HeartRateArrayEntry entry = new HeartRateArrayEntry();

        float[] wholeDayHeartRateArray = getHeartRateArray(tar);
        if (wholeDayHeartRateArray == null) {
            return null;
        }
        Logger.debug("InsightConditionDify request getStepArrayEntry wholeDayHeartRateArray: " + JsonUtils.toJson(wholeDayHeartRateArray));

        float[] sleep = new float[48]; // 48 zero f
        List<SleepEntity> entities = SleepDao.getInstance().findDaySleeps(tar);
        if (entities == null || entities.isEmpty()) {
            // normal
        } else {
            for (SleepEntity entity : entities) {
                // The sync's empty row for a day without sleep (00:00 to 00:00) is no sleep.
                if (entity == null || entity.getFallAsleepTime() == entity.getWakeUpTime()) {
                    continue;
                }

                // A fall-asleep minute greater than the wake-up minute means the sleep began the
                // evening before, so its share of this day runs from slot 0.
                boolean isCrossNightSleep = entity.getFallAsleepTime() > entity.getWakeUpTime();
                int sleepTime = entity.getFallAsleepTime();
                int wakeTime = entity.getWakeUpTime();

                int sleepIndex = minutesToSlot(sleepTime);
                int wakeIndex = minutesToSlot(wakeTime);
                int start = isCrossNightSleep ? 0 : sleepIndex;
                // The wake slot is inclusive. Example: asleep at 60 and awake at 420 gives slots
                // 1..13; each value is copied into sleep and zeroed in the day array.
                for (int i = start; i <= wakeIndex; i++) {
                    sleep[i] = wholeDayHeartRateArray[i];
                    wholeDayHeartRateArray[i] = 0;
                }
            }
        }


        // The next day's records are scanned for sleep that starts this evening and crosses
        // midnight; only the part from its fall-asleep slot to slot 47 belongs to this day. Rows
        // with equal times fail the cross-night test and are skipped.
        List<SleepEntity> entities2 = SleepDao.getInstance().findDaySleeps(DateUtils.addDays(tar, 1));
        if (entities2 == null || entities2.isEmpty()) {
            // normal
        } else {

            for (SleepEntity entity : entities2) {
                if (entity == null) {
                    continue;
                }

                boolean isCrossNightSleep = entity.getFallAsleepTime() > entity.getWakeUpTime();
                if (!isCrossNightSleep) {
                    continue;
                }
                int sleepTime = entity.getFallAsleepTime();
                int sleepIndex = minutesToSlot(sleepTime);
                // Example: falling asleep at 1380 minutes gives slot 45, so slots 45, 46 and 47
                // move to the sleep array.
                for (int i = sleepIndex; i < wholeDayHeartRateArray.length; i++) {
                    sleep[i] = wholeDayHeartRateArray[i];
                    wholeDayHeartRateArray[i] = 0;
                }
            }
        }

        entry.setDay(wholeDayHeartRateArray);
        entry.setSleep(sleep);

        return entry;
    }

    public static HeartRateBounds toStats(HeartRateArrayEntry entry) {

        HeartRateBounds stats = new HeartRateBounds();
        if (entry == null) {
            return stats;
        }
        float[] sleepArray = entry.getSleep();
        float[] allArray = entry.getDay();

        // Values are truncated to whole numbers, and an empty or all-zero array yields 0 for both
        // min and max.
        int sleepMax = (int) maxOf(sleepArray);
        int sleepMin = (int) minNonZeroOf(sleepArray);
        int dayMax = (int) maxOf(allArray);
        int dayMin = (int) minNonZeroOf(allArray);


        // Sleep extremes fill the bound fields and whole-day extremes fill the limit fields; a
        // null entry returns the bounds object without setting any of them.
        stats.setLowerBound(sleepMin);

        stats.setUpperBound(sleepMax);

        stats.setLowerLimit(dayMin);

        stats.setUpperLimit(dayMax);

        return stats;
    }

    /**
     * 获取最大值
     *
     * @param floats 数据
     * @return 最大值
     */
    public static float maxOf(float[] floats) {
        if (floats == null || floats.length < 1) {
            return 0;
        }
        // The comparison uses the float, but the stored maximum is truncated, so [72.6, 80.9]
        // returns 80; a null or empty array returns 0.
        int maxValue = (int) floats[0];
        for (float f : floats) {
            if (maxValue < f) {
                maxValue = (int) f;
            }
        }

        return maxValue;
    }

    /**
     * 获取最小值, 屏蔽0
     *
     * @param floats 数据
     * @return 最小值
     */
    public static float minNonZeroOf(float[] floats) {
        if (floats == null || floats.length < 1) {
            return 0;
        }
        // Works on a copy, so the caller's array keeps its zeros.
        floats = floats.clone();
        int length = floats.length;
        for (int i = 0; i < length; i++) {
            int value = (int) floats[i];
            if (value == 0) {
                // shift the remaining values left by one to drop the zero
                for (int j = i; j < length - 1; j++) {
                    floats[j] = floats[j + 1];
                }
                length = length - 1;
                // Stepping back re-examines the value just shifted into index i, so adjacent zeros
                // are all dropped, as is any value that truncates to 0, such as 0.4. Example: [0,
                // 0, 65, 70] shrinks to [65, 70] and returns 65.
                i--;
            }
        }

        float[] newEof = new float[length];
        System.arraycopy(floats, 0, newEof, 0, length);

        if (newEof.length < 1) {
            return 0;
        }
        int minValue = (int) newEof[0];
        for (float f : newEof) {
            if (minValue > f) {
                minValue = (int) f;
            }
        }

        return minValue;
    }

    /**
     * 获取心率数组列表
     *
     * @param date 查询的日期
     * @return 心率数组列表
     */
    public static List<Float> getHeartRateList(Date date) {
        List<Float> list = new ArrayList<>();
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity entity = repository.findByDate(date);
        if (entity == null) {
            return null;
        }
        List<Float> heartRateList = JsonUtils.fromJsonList(entity.getHeartRate(), Float[].class);
        if (heartRateList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < heartRateList.size(); i++) {
            // Only positive readings are kept, so indexes no longer match half-hour slots;
            // all-zero data gives an empty list, while a missing row or an empty stored list gives
            // null.
            if (heartRateList.get(i) > 0) {
                list.add(heartRateList.get(i));
            }
        }
        return list;
    }

    /**
     * 获取心率数组
     *
     * @param date 查询的日期
     * @return 心率数组
     */
    public static float[] getHeartRateArray(Date date) {
        float[] heightRate = new float[48];

        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity entity = repository.findByDate(date);
        if (entity == null) {
            return null;
        }

        List<Float> heartRateList = JsonUtils.fromJsonList(entity.getHeartRate(), Float[].class);

        if (heartRateList.isEmpty()) {
            return null;
        }

        // The stored list must hold at most 48 values, since each is written to the same index; a
        // shorter list leaves the trailing slots at 0.
        for (int i = 0; i < heartRateList.size(); i++) {
            heightRate[i] = heartRateList.get(i);
        }

        return heightRate;
    }

    public static void saveHeartRate(TimingHeartRateEntity timingHeartRateEntity, boolean force) {
        if (timingHeartRateEntity == null) {
            return;
        }

        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity entityFromDb =
                repository.findByDate(timingHeartRateEntity.getDate());
        timingHeartRateEntity.setAddress(BandInfo.getMacAddress());
        if (entityFromDb == null) {
            repository.insert(timingHeartRateEntity);
        } else {
            // Without force, an existing row for the date is kept and the new data is discarded;
            // with force it is overwritten under the stored id.
            if (force) {
                timingHeartRateEntity.setId(entityFromDb.getId());
                repository.update(timingHeartRateEntity);
            }
        }
    }

}
