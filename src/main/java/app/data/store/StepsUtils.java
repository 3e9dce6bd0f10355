/*
 * Splits a day's half-hour step counts into awake and asleep parts. getStepsArray unpacks the
 * stored JSON list into 48 slots. getStepsAndSleepData then moves the slots covered by that day's
 * sleep records into a parallel sleep array, zeroing them in the day array, and returns the pair
 * in a HeartRateArrayEntry. filterByPositiveMask keeps only the values whose index is positive in
 * a second list.
 */
package app.data.store;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;
import app.repository.TimingStepsRepository;
import app.track.util.JsonUtils;

import heartrate.HeartRateArrayEntry;

import logger.Logger;

public class StepsUtils {

    // 将分钟数换算为半小时时间点的下标,每小时两个时间点
    // 分钟数为 0 或 负数时,返回第一个时间点
    private static int minutesToSlot(int minutes) {
        if (minutes <= 0) {
            return 0;
        }
        // Same mapping as the heart-rate helper: 150 minutes gives 2*2-1 = 3 plus 1 for the
        // 30-minute tail, slot 4; 1410 gives 45 + 1 = 46.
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

    /**
     * steps数据 和 睡眠数据
     * * data all X 48
     *
     * @param tar 目标日期
     * @return * 当日 48 个时间点的日间数据与睡眠数据
     */
    public static HeartRateArrayEntry getStepsAndSleepData(Date tar) {
        HeartRateArrayEntry entry = new HeartRateArrayEntry();

        float[] wholeDayStepArray = getStepsArray(tar);
        if (wholeDayStepArray == null) {
            return null;
        }
        Logger.debug("InsightConditionDify request getStepArrayEntry wholeDayStepArray: " + JsonUtils.toJson(wholeDayStepArray));

        float[] sleep = new float[48]; // 48 zero f
        List<SleepEntity> entities = SleepDao.getInstance().findSleepsOfDay(tar);
        if (entities == null || entities.isEmpty()) {
            // normal
        } else {
            for (SleepEntity entity : entities) {
                if (entity == null) {
                    continue;
                }

                // A fall-asleep minute later than the wake-up minute marks sleep that began the
                // night before, so its share runs from slot 0 up to and including the wake slot. A
                // row with equal times is not skipped here and covers just its own slot.
                boolean isCrossNightSleep = entity.getFallAsleepTime() > entity.getWakeUpTime();
                int sleepTime = entity.getFallAsleepTime();
                int wakeTime = entity.getWakeUpTime();

                int sleepIndex = minutesToSlot(sleepTime);
                int wakeIndex = minutesToSlot(wakeTime);
                int start = isCrossNightSleep ? 0 : sleepIndex;
                for (int i = start; i <= wakeIndex; i++) {
                    sleep[i] = wholeDayStepArray[i];
                    wholeDayStepArray[i] = 0;
                }
            }
        }


        // This second pass reads the same day's records again and, for each cross-night one, also
        // moves the slots from its fall-asleep slot through slot 47.
        List<SleepEntity> entities2 = SleepDao.getInstance().findSleepsOfDay(tar);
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
                // Example: asleep at 1350 gives slot 44, so with awake at 420 the slots 0..13 and
                // 44..47 end up in the sleep array.
                for (int i = sleepIndex; i < wholeDayStepArray.length; i++) {
                    sleep[i] = wholeDayStepArray[i];
                    wholeDayStepArray[i] = 0;
                }
            }
        }

        entry.setDay(wholeDayStepArray);
        entry.setSleep(sleep);

        return entry;
    }

    /**
     * 获取计步数组
     *
     * @param date 查询的时间
     * @return 计步数组
     */
    public static float[] getStepsArray(Date date) {
        float[] stepsArray = new float[48];

        TimingStepsRepository repository = new TimingStepsRepository();
        TimingStepsEntity timingStepsEntity = repository.findByDate(date);
        if (timingStepsEntity == null) {
            return null;
        }

        Logger.info("timingStepsEntity: " + timingStepsEntity);

        List<Float> stepsList = JsonUtils.fromJsonList(timingStepsEntity.getSteps(), Float[].class);
        if (stepsList.isEmpty()) {
            return null;
        }

        // At most 48 stored values fit; fewer leave zeros at the end.
        for (int i = 0; i < stepsList.size(); i++) {
            stepsArray[i] = stepsList.get(i);
        }

        return stepsArray;
    }

    /**
     * 对数据进行 index 映射筛选
     *
     * @param data 需要筛选的数据
     * @param mask 为正数，则该index保留
     * @return 经过处理的数据
     */
    public static List<Float> filterByPositiveMask(List<Float> data, List<Float> mask) {
        // If either list is null, the result is null rather than an empty list.
        if (data == null || mask == null) {
            return null;
        }
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Indexes past the end of mask are dropped, and a mask value of 0 or below drops the
            // item. Example: data [5, 6, 7] with mask [1, 0] gives [5].
            if (i < mask.size() && mask.get(i) > 0) {
                list.add(data.get(i));
            }
        }
        return list;
    }
}
