/*
 * Computes body-temperature averages from per-day temperature lists stored as JSON arrays, limited
 * to the span of each day's longest sleep. getDailyAverageTemp finds that sleep through the sleep
 * DAO, turns its fall-asleep and wake-up values into list indexes, and averages positive readings
 * from that day's record, adding the previous day's tail when sleep started the day before.
 * getWeeklyTemps and getMonthlyAverageTemp call it once per day going back from the given date,
 * and saveTemperature writes the per-day records they read.
 */
package app.data.store;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import java.util.Date;
import java.util.List;

import app.device.settings.BandInfo;
import app.repository.SleepDao;
import app.repository.TimingTemperatureRepository;
import app.track.util.JsonUtils;
import logger.Logger;
import app.util2.DateUtils;

public class TemperatureUtil {

    /**
     * Returns null rather than an empty list for a null or empty string, so callers check for null
     * before reading.
     */
    public static List<Float> parseTemperatures(String temperatureStr) {
        if (TextUtils.isEmpty(temperatureStr)) {
            return null;
        }
        return JsonUtils.fromJsonList(temperatureStr, Float[].class);
    }

    /**
     * Keeps one record per date: a new date is inserted, while an existing one is overwritten
     * under its old id only when saveTodayTemp is true and is otherwise left alone. The band's MAC
     * address is set on the passed entity in both cases.
     */
    public static void saveTemperature(TimingTemperatureEntity timingTemperatureEntity, boolean saveTodayTemp) {
        if (timingTemperatureEntity == null) {
            return;
        }

        TimingTemperatureRepository repository = new TimingTemperatureRepository();
        TimingTemperatureEntity exitEntity = repository.findByDate(timingTemperatureEntity.getDate());
        timingTemperatureEntity.setAddress(BandInfo.getMacAddress());
        if (exitEntity == null) {
            repository.insert(timingTemperatureEntity);
        } else if (saveTodayTemp) {
            timingTemperatureEntity.setId(exitEntity.getId());
            repository.update(timingTemperatureEntity);
        }

    }

    /**
     * Averages the daily values for the given date and the 29 days before it, counting only days
     * above zero so days without data don't pull the mean down. For example, daily values 36.5 and
     * 36.7 with 28 zeros give 36.6, and all zeros give 0.
     */
    public static float getMonthlyAverageTemp(Date today) {
        float tempSum = 0;
        int count = 0;
        float[] tempList = new float[30];
        for (int i = 0; i < tempList.length; i++) {
            float temp = getDailyAverageTemp(DateUtils.addDays(today, -i));
            tempList[i] = temp;
            Logger.debug("toLastMonthAvgTemp: " + i + " temp: " + temp);
        }

        for (float temp : tempList) {
            if (temp > 0) {
                tempSum += temp;
                ++count;
            }
        }
        if (count == 0) {
            return 0;
        }
        return tempSum / count;
    }

    // 最早一天的数据放第一个，当天的数据放最后
    public static float[] getWeeklyTemps(Date today) {
        float[] tempList = new float[7];
        for (int i = 0; i < tempList.length; i++) {
            float temp = getDailyAverageTemp(DateUtils.addDays(today, -i));
            tempList[tempList.length - i - 1] = temp;
        }
        return tempList;
    }

    public static float getDailyAverageTemp(Date date) {
        Logger.debug("toTodayAvgTemp: date: " + date.toString());
        List<SleepEntity> sleepList = SleepDao.getInstance().listByDate(date);
        Logger.debug("toTodayAvgTemp: sleepList: " + JsonUtils.toJson(sleepList));
        if (sleepList == null || sleepList.isEmpty()) {
            return 0;
        }

        SleepEntity longestSleepEntityInDay = SleepDataUtil.getLongestSleepInDay(sleepList);
        Logger.debug("toTodayAvgTemp: longestSleepEntityInDay: " + JsonUtils.toJson(longestSleepEntityInDay));
        if (longestSleepEntityInDay == null || TextUtils.isEmpty(longestSleepEntityInDay.getDetail())) {
            return 0;
        }

        // Sleep times become list indexes by integer division by five, e.g. 1380 gives 276 and 415
        // gives 83.
        int startIndex = longestSleepEntityInDay.getFallAsleepTime() / 5;
        int wakeUpIndex = longestSleepEntityInDay.getWakeUpTime() / 5;
        Logger.debug("toTodayAvgTemp: startPosition: " + startIndex + ", endPosition: " + wakeUpIndex);

        float tempSum = 0;
        int count = 0;

        TimingTemperatureRepository repository = new TimingTemperatureRepository();

        Date todayDate = date;
        // 入睡时间在前一天：先累计前一天从入睡位置到结尾的数据，当天从 0 开始
        if (wakeUpIndex < startIndex) {
            TimingTemperatureEntity timingTemperatureEntity = repository.findByDate(DateUtils.addDays(todayDate, -1));
            if (timingTemperatureEntity != null) {
                List<Float> temperatures = parseTemperatures(timingTemperatureEntity.getTemperatureStr());
                Logger.debug("toTodayAvgTemp: yesterdayTempList: " + temperatures);
                if (temperatures != null && !temperatures.isEmpty()) {
                    for (int k = startIndex; k < temperatures.size(); k++) {
                        if (temperatures.get(k) == null) {
                            continue;
                        }
                        float temp = temperatures.get(k);
                        if (temp > 0) {
                            tempSum += temp;
                            ++count;
                        }
                    }
                }
            }
            // Resetting the start lets today's loop run from index 0 to the wake-up index; for the
            // example above, yesterday's slots 276 to the end and today's slots 0 to 83 are
            // averaged together.
            startIndex = 0;
        }

        TimingTemperatureEntity timingTemperatureEntity = repository.findByDate(todayDate);
        if (timingTemperatureEntity != null) {
            List<Float> temperatures = parseTemperatures(timingTemperatureEntity.getTemperatureStr());
            Logger.debug("toTodayAvgTemp: todayTempList: " + temperatures);
            if (temperatures != null && !temperatures.isEmpty()) {
                // The wake-up index is inclusive, and the size check stops early when today's list
                // is shorter; null entries and values of zero or below are skipped in both loops.
                for (int k = startIndex; k <= wakeUpIndex && k < temperatures.size(); k++) {
                    if (temperatures.get(k) == null) {
                        continue;
                    }
                    float temp = temperatures.get(k);
                    if (temp > 0) {
                        tempSum += temp;
                        ++count;
                    }
                }
            }
        }

        // Zero means no usable reading, which getMonthlyAverageTemp then skips as a day without
        // data.
        if (count == 0) {
            return 0;
        }

        return tempSum / count;
    }
}
