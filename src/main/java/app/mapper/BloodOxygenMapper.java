/*
 * Turns blood oxygen readings from the device into stored entities and reads them back for a sleep
 * window. Timed readings are reduced to 24 hourly averages and stored as JSON with their average,
 * maximum and minimum. The sleep lookup maps minute-of-day times to indexes in that list. When
 * sleep crosses midnight, it puts the tail of the previous day's list first.
 */
package app.mapper;

import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.TimingBloodOxygenRepository;

import app.track.util.JsonUtils;

import logger.Logger;

import app.util2.DateUtils;

public class BloodOxygenMapper {

    public static BloodOxygenEntity createBloodOxygen(int value) {
        // Only values from 1 to 99 produce an entity; anything else returns null.
        if (value <= 0 || value >= 100) {
            return null;
        }
        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity();
        bloodOxygenEntity.setDate(new Date());
        bloodOxygenEntity.setBloodOxygen(value);
        return bloodOxygenEntity;
    }

    public static TimingBloodOxygenEntity toTimingEntity(CRPTimingBloodOxygenInfo timingBloodOxygenInfo) {
        if (timingBloodOxygenInfo == null || timingBloodOxygenInfo.getList() == null || timingBloodOxygenInfo.getList().isEmpty()) {
            return null;
        }
        List<Integer> organizeList = averageByHour(timingBloodOxygenInfo.getList());
        int sum = 0;
        int average = 0;
        int max = 0;
        int min = 0;
        int total = 0;
        // Zero marks an hour with no readings and is left out, so max, min and average cover only
        // hours with data and all stay 0 if no hour has any.
        for (Integer value : organizeList) {
            if (value > 0) {
                sum += value;
                total++;
                if (max == 0 || max < value) {
                    max = value;
                }
                if (min == 0 || value < min) {
                    min = value;
                }
            }
        }

        if (total != 0) {
            // Integer division truncates, e.g. hourly values 97, 96 and 96 give 289 / 3 = 96.
            average = sum / total;
        }
        TimingBloodOxygenEntity timingBloodOxygenEntity = new TimingBloodOxygenEntity();
        // The record is dated today minus the history day value, keeping the current time of day.
        Date date = DateUtils.addDays(new Date(), -timingBloodOxygenInfo.getHistoryDay().getValue());
        Logger.info("hj bo timing date =" + DateUtils.format(date, "yyyy-MM-dd"));
        timingBloodOxygenEntity.setDate(date);
        timingBloodOxygenEntity.setUpdateDate(new Date());
        String json = JsonUtils.toJson(organizeList);
        Logger.info("hj json =" + json);
        timingBloodOxygenEntity.setBloodOxygenStr(json);
        timingBloodOxygenEntity.setAverage(average);
        timingBloodOxygenEntity.setMax(max);
        timingBloodOxygenEntity.setMin(min);
        return timingBloodOxygenEntity;
    }

    /**
     * Clamps an index into 0..size-1, so a negative index maps to the first entry and a too-large
     * one to the last.
     */
    private static int adjustIndex(int size, int index) {
        int value = index;
        if (value < 0) {
            value = 0;
        } else if (size <= index) {
            value = size - 1;
        }
        return value;
    }

    /**
     * Groups raw samples twelve per hour, in order, into 24 buckets and averages only the positive
     * ones. Samples past the 288th are ignored, and an hour with no positive sample becomes 0.
     */
    private static List<Integer> averageByHour(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int[] hourArray = new int[24];
        int[] numArray = new int[24];

        for (int i = 0; i < list.size(); i++) {
            int index = i / 12;
            if (24 <= index) {
                break;
            }
            int value = list.get(i);
            if (value > 0) {
                hourArray[index] += value;
                numArray[index]++;
            }
        }
        List<Integer> sleepHeartRateOrganizeList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (numArray[i] == 0) {
                sleepHeartRateOrganizeList.add(0);
            } else {
                int average = hourArray[i] / numArray[i];
                sleepHeartRateOrganizeList.add(average);
            }
        }
        return sleepHeartRateOrganizeList;
    }

    public static List<Float> getSleepBloodOxygenList(Date date, int fallSleepTime, int wakeTime) {
        Logger.info("hj getSleepBloodOxygenList date =" + DateUtils.format(date, "yyyy-MM-dd"));
        TimingBloodOxygenRepository recoveryRequestService = new TimingBloodOxygenRepository();
        TimingBloodOxygenEntity timingBloodOxygenEntity = recoveryRequestService.queryTimingBloodOxygen(date);
        if (timingBloodOxygenEntity == null) {
            return null;
        }

        List<Float> sleepOxygenOrganizeList = JsonUtils.fromJsonList(timingBloodOxygenEntity.getBloodOxygenStr(), Float[].class);
        if (sleepOxygenOrganizeList.isEmpty()) {
            return null;
        }

        int listSize = sleepOxygenOrganizeList.size();

        // The list spans one day, so the interval is minutes per entry: 24 entries give 60.
        int time = 1440 / listSize;
        // Both times round up to the next index and are then clamped; e.g. falling asleep at 1350
        // (22:30) gives 23 and waking at 420 (07:00) gives 7.
        int j = fallSleepTime / time;
        if (fallSleepTime % time != 0) {
            j++;
        }
        j = adjustIndex(listSize, j);

        int k = wakeTime / time;
        if (wakeTime % time != 0) {
            k++;
        }
        k = adjustIndex(listSize, k);

        Logger.info("hj startIndex =" + j + ",endIndex = " + k + ",interval=" + time);
        List<Float> sleepBloodOxygenList = new ArrayList<>();
        // A start index after the end index means sleep crossed midnight. Yesterday's entries from
        // j onward come first, or listSize - j zeros when yesterday gives none, and today's
        // entries then start at 0. With the example above this gives 1 + 8 = 9 entries.
        if (k < j) {
            Date yesterday = DateUtils.addDays(date, -1);
            TimingBloodOxygenEntity timingBloodOxygenEntity2 = recoveryRequestService.queryTimingBloodOxygen(yesterday);
            if (timingBloodOxygenEntity2 != null) {
                List<Float> arrays = JsonUtils.fromJsonList(timingBloodOxygenEntity2.getBloodOxygenStr(), Float[].class);
                if (!arrays.isEmpty() && j < arrays.size()) {
                    sleepBloodOxygenList.addAll(arrays.subList(j, arrays.size()));
                }
            }

            if (sleepBloodOxygenList.isEmpty()) {
                for (int i = j; i < listSize; i ++) {
                    sleepBloodOxygenList.add(0f);
                }
            }
            j = 0;
        }
        // The end index is inclusive, hence k + 1.
        sleepBloodOxygenList.addAll(sleepOxygenOrganizeList.subList(j, k + 1));
        return sleepBloodOxygenList;
    }
}
