/*
 * Turns the sleep records of one selected date, and of the seven days up to it, into display
 * values published through the MutableLiveData fields, each exposed by a getter.
 * getSleepStatisticsData drives one pass. First, showAllSleepData publishes the seven-day list,
 * the stage trend, the quality score and the analysis. Then showLongSleepData publishes
 * temperature, stage ratios, movement, clock and chronotype, heart rate, HRV, blood oxygen and the
 * fall-asleep and wake-up text, and showNapData publishes naps. Sleep times are minutes of the
 * day, and a fall-asleep minute greater than the wake-up minute marks a sleep that crossed
 * midnight. Several outputs are written only when data exists, so otherwise they keep the previous
 * date's value.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.provider.entity.SleepClock;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.mapper.ArrayUtils;
import app.mapper.BloodOxygenMapper;
import app.mapper.HrvChartData;
import app.mapper.SleepMapper;

import app.repository.SleepActionDao;
import app.repository.SleepDao;

import app.data.store.TemperatureUtil;

import app.util2.DateUtils;
import util.NumberFormatter;

import chartdata.EntryGroup;

import app.device.settings.TemperatureSettings;

import app.track.util.ThresholdTable;
import app.track.util.JsonUtils;

import logger.Logger;

public class SleepStaticsViewModel extends AndroidViewModel {

    /**
     * showSleepRatio sets these three together. With usable sleeps, the first two hold deep, light
     * and rem minute totals at indexes 0, 1 and 2, and ratioColors holds one color per index. With
     * none, sleepRatio and ratioColors hold a single placeholder color and sleepRatioChart holds
     * {1, 1, 1}, so the chart draws three equal parts.
     */
    private final MutableLiveData<int[]> sleepRatio = new MutableLiveData<>();
    private final MutableLiveData<int[]> sleepRatioChart = new MutableLiveData<>();
    private final MutableLiveData<int[]> ratioColors = new MutableLiveData<>();
    private final MutableLiveData<String> totalTime = new MutableLiveData<>();
    /**
     * Zero when the date has no sleep records, otherwise the score from SleepQualityCalculator.
     */
    private final MutableLiveData<Integer> sleepQuality = new MutableLiveData<>();
    private final MutableLiveData<SleepSevenTrendsBean> sleepSevenTrendsLiveData = new MutableLiveData<>();
    /**
     * Each compare chart uses the pair (-1, -1) to mean there is no sleep to compare.
     */
    private final MutableLiveData<SleepCompareChartBean> sleepEarlyLiveData = new MutableLiveData<>();
    private final MutableLiveData<SleepCompareChartBean> getUpEarlyLiveData = new MutableLiveData<>();
    private final MutableLiveData<SleepCompareChartBean> lessSleepLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<EntryGroup<Integer>>> sleepActionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<EntryGroup<Float>>> sleepHeartRateListData = new MutableLiveData<>();
    private final MutableLiveData<List<EntryGroup<Float>>> sleepHrvListData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMaxHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHrvData = new MutableLiveData<>();
    /**
     * These are the numeric twins of the average HRV string and, below, the minimum heart rate
     * string. showEmptySleepData sets both to -1. The message methods overwrite them only when
     * they find a non-zero value, so otherwise they keep their last value.
     */
    private final MutableLiveData<Integer> sleepAverageHrvValue = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMaxHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepMinHeartRateValue = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<SleepAnalysisBean> sleepQualityMsgLiveData = new MutableLiveData<>();
    /**
     * Signed text for the last entry of the weekly deviation list, or the blank placeholder.
     */
    private final MutableLiveData<String> lastSevenAverageTemp = new MutableLiveData<>();
    /**
     * Per-day deviations from the monthly average temperature, where Float.MAX_VALUE marks a day
     * without a reading; showEmptySleepTemp fills seven such markers.
     */
    private final MutableLiveData<List<Float>> lastSevenTempInSleepLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> startSleepTime = new MutableLiveData<>();
    private final MutableLiveData<String> endSleepTime = new MutableLiveData<>();
    private final MutableLiveData<List<List<SleepEntity>>> lastSevenSleepLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<EntryGroup<Float>>> sleepBloodOxygenListData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageBloodOxygenData = new MutableLiveData<>();

    /**
     * Nap, chronotype and clock values arrive through postValue, so they may reach observers after
     * the values set directly in the same pass.
     */
    private final MutableLiveData<List<SleepEntity>> napSleepLiveData = new MutableLiveData<>();
    private final MutableLiveData<SleepChronotypeInfo> chronotypeLiveData = new MutableLiveData<>();
    private final MutableLiveData<SleepClock> sleepClockLiveData = new MutableLiveData<>();

    public SleepStaticsViewModel(Application application) {
        super(application);
    }

    /**
     * Reduces each day's list of sleeps to the sleep chosen by SleepDataUtil.getLongestSleepInDay.
     * Null day lists are skipped, so the result can be shorter than the input and its positions
     * need not match days. showLast7DaySleepData places records by their dates, not their
     * positions.
     */
    private List<SleepEntity> filter7DayLongSleepList(List<List<SleepEntity>> lastSevenSleeps) {
        List<SleepEntity> longSleeps = new ArrayList<>();
        if (lastSevenSleeps != null && lastSevenSleeps.size() > 0) {
            for (int i = 0; i < lastSevenSleeps.size(); i++) {
                if (lastSevenSleeps.get(i) != null) {
                    SleepEntity s = SleepDataUtil.getLongestSleepInDay(lastSevenSleeps.get(i));
                    longSleeps.add(s);
                }
            }
        }
        return longSleeps;
    }

    /**
     * Returns how many minutes the midpoint of the chosen sleep lies after the midpoint of the
     * recommended sleep window; a negative result means it lies earlier. Both midpoints use a
     * scale where minutes before midnight are negative. Each is the sum of halves of its start and
     * end, so integer division can shift the result by a minute.
     */
    private static int getGapBetween(List<SleepEntity> sleepEntityList, int lastSleepIndex, int recommendTime) {
        SleepEntity lastSleep = sleepEntityList.get(lastSleepIndex);
        int recommendStart = SleepClock.recommendSleepLength;
        int leftGap = 0;
        int rightGap = 0;
        // recommendTime is an hour. Negative values and hours above 12 are both treated as the
        // evening before, so 22 and -2 both give a start of -120 minutes, while hours 0 to 12 fall
        // after midnight. The window's end is that start plus SleepClock.recommendSleepLength.
        if (recommendTime < 0) {
            leftGap = 0 - (24 * 60 - (24 + recommendTime) * 60);
            recommendStart += recommendTime * 60;
        } else if (recommendTime <= 12) {
            leftGap = 0 + recommendTime * 60;
            recommendStart += recommendTime * 60;
        } else {
            leftGap = 0 - (24 * 60 - recommendTime * 60);
            recommendStart += (recommendTime - 24) * 60;
        }
        int recommendMid = recommendStart / 2 + leftGap / 2;
        // A sleep whose fall-asleep minute exceeds its wake-up minute crossed midnight, so its
        // start is shifted to a negative value. Falling asleep at 1380 and waking at 420 gives a
        // start of -60 and a midpoint of 210 + (-30) = 180.
        if (lastSleep.getFallAsleepTime() > lastSleep.getWakeUpTime()) {
            rightGap = 0 - (24 * 60 - lastSleep.getFallAsleepTime());
        } else {
            rightGap = lastSleep.getFallAsleepTime() + 0;
        }
        int lastMid = lastSleep.getWakeUpTime() / 2 + rightGap / 2;
        return lastMid - recommendMid;
    }

    private List<List<SleepEntity>> getLast7DaySleepData(Date date) {
        return SleepDao.getInstance().getLast7Days(date, 7);
    }

    /**
     * Builds the movement chart for one sleep as sums over five-minute groups. The sums are read
     * from the stored action arrays, indexed by minute of the day, for the day before and for the
     * selected day. Returns an empty list when the sleep is null or has no detail.
     */
    private List<Integer> getSleepActionsList(Date date, SleepEntity sleep) {
        List<Integer> list = new ArrayList<>();
        if (sleep == null || TextUtils.isEmpty(sleep.getDetail())) {
            return list;
        }

        SleepActionDao sleepActionDao = new SleepActionDao();
        int start = sleep.getFallAsleepTime();
        int end = sleep.getWakeUpTime();

        // The previous day's array supplies the part of a sleep that started before midnight, read
        // from the fall-asleep minute to the end of the array. A sleep that did not cross midnight
        // does not use it.
        SleepActionEntity entityLast = sleepActionDao.getSleepAction(DateUtils.addDays(date, -1));
        if (null != entityLast && start > end) {
            List<Integer> actions = JsonUtils.fromJsonList(entityLast.getActionStr(), Integer[].class);
            if (!actions.isEmpty()) {
                int count = 0;
                // A start that is not on a boundary makes the first group short: starting at 1437
                // in a 1440-entry array gives one group of three samples, closed at index 1439.
                // Samples after the array's last boundary are dropped.
                for (int i = start; i < actions.size(); i++) {
                    count = count + actions.get(i);
                    // groups are aligned to five-minute boundaries of the day
                    if ((i + 1) % 5 == 0) {
                        list.add(count);
                        count = 0;
                    }
                }
            }
        }

        // The selected day's array is read from minute 0, whatever the fall-asleep minute, up to
        // but not including the wake-up minute, stopping early if the array is shorter. A trailing
        // group of fewer than five samples is dropped, so waking at 423 yields 84 groups and
        // ignores minutes 420 to 422.
        SleepActionEntity entity = sleepActionDao.getSleepAction(date);
        if (null != entity) {
            List<Integer> actions = JsonUtils.fromJsonList(entity.getActionStr(), Integer[].class);
            if (!actions.isEmpty()) {
                int count = 0;
                int j = 0;
                for (int i = 0; i < end; i++) {
                    if (i < actions.size()) {
                        j++;
                        count = count + actions.get(i);
                        if (j % 5 == 0) {
                            list.add(count);
                            j = 0;
                            count = 0;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return list;
    }

    private List<Float> getSleepBOChartData(Date date, int lastStart, int lastEnd) {
        return BloodOxygenMapper.getSleepBloodOxygenList(date, lastStart, lastEnd);
    }

    private List<Float> getSleepHRVChartData(Date date, int lastStart, int lastEnd) {
        return HrvChartData.getChartData(date, lastStart, lastEnd);
    }

    private List<Float> getSleepHeartRateChartData(Date date, int lastStart, int lastEnd) {
        return ArrayUtils.getHeartRateList(date, lastStart, lastEnd);
    }

    /**
     * Converts the deviation list to Fahrenheit in place when that unit is selected, changing the
     * caller's list, then publishes it. Float.MAX_VALUE entries stay as markers for days without a
     * reading.
     */
    private void setLastSevenTempInSleepLiveData(List<Float> averageTempList) {
        if (TemperatureSettings.isFahrenheit()) {
            for (int i = 0; i < averageTempList.size(); i++) {
                float temp = averageTempList.get(i);
                if (temp == Float.MAX_VALUE) {
                    averageTempList.set(i, temp);
                } else {
                    averageTempList.set(i, TemperatureSettings.toFahrenheit(temp));
                }
            }
        }
        Logger.debug("setLastSevenTempInSleepLiveData averageTempList=" + averageTempList);
        lastSevenTempInSleepLiveData.setValue(averageTempList);
    }

    /**
     * Publishes one deviation as signed text. Float.MAX_VALUE yields the blank placeholder.
     * Otherwise the value is converted first when Fahrenheit is selected, and the sign is chosen
     * on the converted value.
     */
    private void setTempValue(float temp) {
        if (temp == Float.MAX_VALUE) {
            lastSevenAverageTemp.setValue(getApplication().getString(R.string.data_blank));
            return;
        }

        if (TemperatureSettings.isFahrenheit()) {
            temp = TemperatureSettings.toFahrenheit(temp);
        }

        // Zero gets a "±" prefix on NumberFormatter's output. Positive values get an explicit "+"
        // and two decimals, so 0.356 becomes "+0.36". Negative values carry their own minus sign
        // from String.format, which uses the default locale's decimal separator.
        if (temp == 0f) {
            lastSevenAverageTemp.setValue("±" + NumberFormatter.format(temp));
        } else if (temp > 0f) {
            lastSevenAverageTemp.setValue("+" + String.format("%.2f", temp));
        } else {
            lastSevenAverageTemp.setValue(String.format("%.2f", temp));
        }
    }

    /**
     * Publishes the seven-day list first. Then it publishes either the quality score and analysis
     * for the date's sleeps or, when there are none, a score of 0 and an empty analysis bean. In
     * that empty case sleepSevenTrendsLiveData is not refreshed and keeps its previous value.
     */
    private void showAllSleepData(Date date) {
        List<List<SleepEntity>> sevenDayList = SleepDao.getInstance().getLast7Days(date, 7);
        lastSevenSleepLiveData.setValue(sevenDayList);
        List<SleepEntity> todaySleeps = SleepDao.getInstance().getSleepsByDate(date);
        if (todaySleeps == null || todaySleeps.isEmpty()) {
            sleepQuality.setValue(0);
            showEmptySleepQualityMsg();
            return;
        }

        showSleepQualityMsg(todaySleeps);
        showSleepQualityChart(date, todaySleeps, sevenDayList);
    }

    /**
     * Resets the long-sleep outputs to placeholders: "--" or the blank string for text and -1 for
     * the numeric values. The blood oxygen list, the clock, the chronotype and the compare charts
     * are not touched here and keep their previous values.
     */
    private void showEmptySleepData() {
        showSleepRatio(new ArrayList<>());
        sleepActionsLiveData.setValue(new ArrayList<>());
        sleepHeartRateListData.setValue(new ArrayList<>());
        sleepHrvListData.setValue(new ArrayList<>());
        sleepAverageHeartRateData.setValue(getApplication().getString(R.string.data_blank));
        sleepMaxHeartRateData.setValue(getApplication().getString(R.string.sleep_max_hr_value, "--"));
        sleepMinHeartRateData.setValue(getApplication().getString(R.string.sleep_min_hr_value, "--"));
        sleepMinHeartRateValue.setValue(-1);
        sleepAverageHrvData.setValue(getApplication().getString(R.string.data_blank));
        sleepAverageHrvValue.setValue(-1);
        sleepMaxHrvData.setValue(getApplication().getString(R.string.sleep_max_hrv_value, "--"));
        sleepMinHrvData.setValue(getApplication().getString(R.string.sleep_min_hrv_value, "--"));
        startSleepTime.setValue(getApplication().getString(R.string.sleep_fail_asleep, getApplication().getString(R.string.data_blank)));
        endSleepTime.setValue(getApplication().getString(R.string.sleep_wake_up, getApplication().getString(R.string.data_blank)));
        sleepAverageBloodOxygenData.setValue(getApplication().getString(R.string.data_blank));
    }

    private void showEmptySleepQualityMsg() {
        SleepAnalysisBean bean = new SleepAnalysisBean();
        sleepQualityMsgLiveData.setValue(bean);
    }

    /**
     * Seven Float.MAX_VALUE markers make the temperature chart show a week with no readings.
     */
    private void showEmptySleepTemp() {
        List<Float> averageTempList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            averageTempList.add(Float.MAX_VALUE);
        }
        lastSevenAverageTemp.setValue(getApplication().getString(R.string.data_blank));
        lastSevenTempInSleepLiveData.setValue(averageTempList);
    }

    /**
     * If SleepViewBinder cannot build a date from the time text, the previous wake-up text stays
     * published.
     */
    private void showEndSleepTime(Date date, String endTime) {
        Date resultEndDate = SleepViewBinder.getSleepDate(date, endTime);

        if (resultEndDate == null) {
            return;
        }

        String endString = SleepViewBinder.getSleepEndTime(getApplication().getApplicationContext(), resultEndDate);
        endSleepTime.setValue(endString);
    }

    /**
     * Maps the wake-up minute and the second argument through ThresholdTable to a highlighted
     * index and the remaining percent for that index. Only the second argument is checked for the
     * -1 marker.
     */
    private void showGetUpChart(int lastEnd, int median) {
        if (median == -1) {
            getUpEarlyLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int idx = ThresholdTable.getIndex(lastEnd, median);
        int percent = ThresholdTable.getRemainingPercent(idx);
        SleepCompareChartBean sleepCompareChartBean = new SleepCompareChartBean(idx, percent);
        getUpEarlyLiveData.setValue(sleepCompareChartBean);
    }

    /**
     * Lays one sleep per day into seven slots, where slot 6 is the selected date and slot 0 is six
     * days earlier. It publishes the four stage series and the average sleep minutes, and returns
     * how many records were placed.
     */
    private int showLast7DaySleepData(List<SleepEntity> last7DaySleepList, Date selectedDate) {
        int[] light = new int[7];
        int[] deep = new int[7];
        int[] awake = new int[7];
        int[] rem = new int[7];
        int count = 0;
        int last7DayTotalSleepTime = 0;

        for (SleepEntity sleep : last7DaySleepList) {
            if (sleep == null || TextUtils.isEmpty(sleep.getDetail())) {
                continue;
            }

            // The list must run from the selected date backwards. The first record outside the
            // seven-day window stops the loop, so later records are never read, while null or
            // detail-less records are only skipped. A record two days before the selected date
            // gives d = 2 and lands in slot 4. Two records for one day overwrite a slot but are
            // both counted.
            int d = DateUtils.daysBetween(sleep.getDate(), selectedDate);
            if (d >= 0 && d < 7) {
                d = 7 - d - 1;
                deep[d] = sleep.getDeep() == null ? 0 : sleep.getDeep();
                light[d] = sleep.getLight() == null ? 0 : sleep.getLight();
                rem[d] = sleep.getRem() == null ? 0 : sleep.getRem();
                awake[d] = sleep.getAwake() == null ? 0 : sleep.getAwake();

                count++;
                last7DayTotalSleepTime += rem[d] + deep[d] + light[d];
            } else {
                break;
            }
        }

        List<Float> floatDeep = new ArrayList<>();
        for (int i = 0; i < deep.length; i++) {
            floatDeep.add((float) deep[i]);
        }
        List<Float> floatLight = new ArrayList<>();
        for (int i = 0; i < light.length; i++) {
            floatLight.add((float) light[i]);
        }
        List<Float> floatRem = new ArrayList<>();
        for (int i = 0; i < rem.length; i++) {
            floatRem.add((float) rem[i]);
        }
        List<Float> floatAwake = new ArrayList<>();
        for (int i = 0; i < awake.length; i++) {
            floatAwake.add((float) awake[i]);
        }
        // Awake minutes are left out of the total. With sleeps of 420 and 480 minutes, count is 2
        // and the average is 450. With no counted records, the total of 0 is used instead of
        // dividing.
        int last7DayAverageTotalSleepTime = (last7DaySleepList.size() == 0 || count == 0) ? last7DayTotalSleepTime : last7DayTotalSleepTime / count;
        sleepSevenTrendsLiveData.setValue(new SleepSevenTrendsBean(selectedDate, floatDeep, floatLight, floatRem, floatAwake, last7DayAverageTotalSleepTime));

        return count;
    }

    /**
     * Takes the sleep minutes and turns them into a highlighted value and a same-age-group percent
     * through LessSleepSameAgeGroupCalculator; -1 publishes the no-data pair.
     */
    private void showLessSleepChart(int median) {
        if (median == -1) {
            lessSleepLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }

        int value = LessSleepSameAgeGroupCalculator.getHighLightValue(median);
        int percent = LessSleepSameAgeGroupCalculator.getSameAgeGroupPercent(value);

        SleepCompareChartBean bean = new SleepCompareChartBean(value, percent);

        lessSleepLiveData.setValue(bean);
    }

    /**
     * Publishes every value derived from the date's long sleeps. Temperature is refreshed first in
     * every case, and with no long sleeps the other outputs are reset through showEmptySleepData.
     * Otherwise each sleep with a detail adds one EntryGroup, labelled with its formatted start
     * and end, to the heart rate and HRV series. It also adds one to the blood oxygen series when
     * that list is not null.
     */
    private void showLongSleepData(Date selectedDate) {
        List<SleepEntity> longSleeps = SleepDao.getInstance().getLongSleeps(selectedDate);
        showSleepTemp(selectedDate);
        if (longSleeps == null || longSleeps.isEmpty()) {
            showEmptySleepData();
            return;
        }

        showSleepRatio(longSleeps);
        showSleepActions(selectedDate, longSleeps);
        showSleepClockAndChronotype(longSleeps);

        List<SleepTimeDistributionModel.DetailBean> totalDetailBeanList = new ArrayList<>();
        int lastStart = 0;
        int lastEnd = 0;
        List<EntryGroup<Float>> mapHeartRateList = new ArrayList<>();
        List<EntryGroup<Float>> mapHrvList = new ArrayList<>();
        List<EntryGroup<Float>> mapBoList = new ArrayList<>();

        // Only a null detail is skipped here, not an empty one. lastStart and lastEnd come only
        // from the first and last list entries, so if either lacks a detail it stays 0.
        for (int i = 0; i < longSleeps.size(); i++) {
            if (null != longSleeps.get(i) && null != longSleeps.get(i).getDetail()) {
                SleepEntity sleep = longSleeps.get(i);
                if (i == 0) lastStart = sleep.getFallAsleepTime();
                if (i == longSleeps.size() - 1) lastEnd = sleep.getWakeUpTime();

                int fallAsleepTime = sleep.getFallAsleepTime();
                int wakeUpTime = sleep.getWakeUpTime();

                String start = sleep.getFallAsleepTimeFormat();
                String end = sleep.getWakeUpTimeFormat();
                // 心率
                List<Float> heartRateChartDataList = getSleepHeartRateChartData(
                        selectedDate, fallAsleepTime, wakeUpTime);
                mapHeartRateList.add((new EntryGroup<>(heartRateChartDataList, start, end)));

                // hrv
                List<Float> hrvChartDataList = getSleepHRVChartData(
                        selectedDate, fallAsleepTime, wakeUpTime);
                mapHrvList.add(new EntryGroup<>(hrvChartDataList, start, end));

                // 血氧
                List<Float> sleepBOChartDataList = getSleepBOChartData(
                        selectedDate, fallAsleepTime, wakeUpTime);
                // Skipping null blood oxygen lists means this series can have fewer groups than
                // the heart rate and HRV series, so their indexes need not line up.
                if (sleepBOChartDataList != null) {
                    mapBoList.add(new EntryGroup<>(sleepBOChartDataList, start, end));
                }

                List<SleepTimeDistributionModel.DetailBean> detailList =
                        SleepDataUtil.getSleepDetailBeanList(sleep);
                if (detailList != null && !detailList.isEmpty()) {
                    totalDetailBeanList.addAll(detailList);
                }
            }
        }
        // The displayed times are the start of the first detail segment and the end of the last
        // one across all sleeps, so the order of the sleep list decides them.
        if (totalDetailBeanList.size() > 0) {
            String startTime = totalDetailBeanList.get(0).getStart();
            String endTime = totalDetailBeanList.get(totalDetailBeanList.size() - 1).getEnd();
            showStartSleepTime(selectedDate, startTime);
            showEndSleepTime(selectedDate, endTime);
        }

        // Heart rate figures are read once over the span from the first sleep's start to the last
        // sleep's end, including any time between sleeps. HRV figures come only from the per-sleep
        // groups.
        showSleepHeartRateMsg(selectedDate, lastStart, lastEnd);
        showSleepHeartRateChart(mapHeartRateList);

        showSleepHRVChart(mapHrvList);
        showSleepHrvMsg(mapHrvList);

        showSleepBoChart(mapBoList);
    }
    /**
     * Posts naps only when the date has some, so a date without naps leaves the previous list
     * published.
     */
    private void showNapData(Date selectedDate) {
        List<SleepEntity> napSleeps = SleepDao.getInstance().getNapSleeps(selectedDate);
        if (napSleeps == null || napSleeps.size() <= 0) {
            return;
        }
        napSleepLiveData.postValue(napSleeps);
    }
    /**
     * Builds one movement group per sleep with a non-null detail, in list order, labelled with
     * that sleep's formatted start and end.
     */
    private void showSleepActions(Date date, List<SleepEntity> sleeps) {
        List<EntryGroup<Integer>> sleepActionsList = new ArrayList<>();
        for (SleepEntity sleep : sleeps) {
            if (null != sleep && null != sleep.getDetail()) {
                List<Integer> sleepActions = getSleepActionsList(date, sleep);
                sleepActionsList.add(new EntryGroup<>(sleepActions, sleep.getFallAsleepTimeFormat(), sleep.getWakeUpTimeFormat()));
            }
        }
        sleepActionsLiveData.postValue(sleepActionsList);
    }

    /**
     * A null or empty list returns before either output changes, so the previous chart and average
     * stay published. Otherwise the average is the integer mean of the positive readings, each
     * truncated first: 97.6, 95.2 and 0 give (97 + 95) / 2 = 96. An average of 0 shows the blank
     * placeholder.
     */
    private void showSleepBoChart(List<EntryGroup<Float>> gapDataList) {
        if (gapDataList == null || gapDataList.isEmpty()) {
            return;
        }

        Logger.info("showSleepBoChart gapDataList: " + JsonUtils.toJson(gapDataList));

        sleepBloodOxygenListData.setValue(gapDataList);

        int totalBo = 0;
        int count = 0;
        for (EntryGroup<Float> entryGroup : gapDataList) {
            for (Float value : entryGroup.getValues()) {
                if (value != null && value.intValue() > 0) {
                    totalBo += value.intValue();
                    count++;
                }
            }
        }
        int averageBo = (count > 0) ? (totalBo / count) : 0;

        Logger.info("showSleepBoChart averageBo: " + averageBo);

        if (averageBo == 0) {
            sleepAverageBloodOxygenData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepAverageBloodOxygenData.setValue(String.valueOf(averageBo));
        }
    }

    /**
     * Picks the longest sleep by duration, allowing for midnight, and publishes a SleepClock that
     * compares it with the recommended bedtime. Requires a non-empty list with no null entries.
     * Falling asleep at 1380 and waking at 420 lasts 1440 - 1380 + 420 = 480 minutes. Ties keep
     * the earlier entry, and if every duration is 0, index 0 is used.
     */
    private void showSleepClockAndChronotype(List<SleepEntity> longSleeps) {
        int recommendTime = 0;
        int lastSleepIntervalTime = 0;
        boolean isGomore = false;
        int lastSleepIndex = 0;
        for (int i = 0; i < longSleeps.size(); i++) {
            SleepEntity sleepEntity = longSleeps.get(i);
            int interval = 0;
            if (sleepEntity.getFallAsleepTime() > sleepEntity.getWakeUpTime()) {
                interval = Math.abs(24 * 60 - sleepEntity.getFallAsleepTime() + sleepEntity.getWakeUpTime());
            } else {
                interval = Math.abs(sleepEntity.getWakeUpTime() - sleepEntity.getFallAsleepTime());
            }
            if (lastSleepIntervalTime < interval) {
                lastSleepIntervalTime = interval;
                lastSleepIndex = i;
            }
        }

        // The bedtime comes from the last sleep with a non-null bedtime, defaulting to 0, and the
        // flag comes from the last sleep in the list. Each chronotype with a type is posted.
        // LiveData.postValue replaces a value not yet delivered, so observers normally see only
        // the last one.
        for (SleepEntity sleep : longSleeps) {
            if (sleep.getBedtime() != null) {
                recommendTime = sleep.getBedtime();
            }
            isGomore = sleep.getIsGoMore();
            SleepChronotypeInfo chronotypeInfo = SleepMapper.toChronotypeInfo(sleep);
            if (chronotypeInfo.getType() != null) {
                chronotypeLiveData.postValue(chronotypeInfo);
            }
        }

        int gapBetween = getGapBetween(longSleeps, lastSleepIndex, recommendTime);

        SleepClock sleepClock = new SleepClock();
        // A negative bedtime is stored as the matching evening hour, so -2 becomes 22.
        // getGapBetween still receives the original value, which it treats the same way.
        sleepClock.setRecommendTime(recommendTime < 0 ? recommendTime + 24 : recommendTime);
        sleepClock.setLastSleepStart(longSleeps.get(lastSleepIndex).getFallAsleepTime());
        sleepClock.setLastSleepLength(lastSleepIntervalTime);
        sleepClock.setGapBetweenRecommend(gapBetween);
        sleepClock.setGomore(isGomore);

        sleepClockLiveData.postValue(sleepClock);
    }

    /**
     * Maps the fall-asleep minute through SleepEarlySameAgeGroupCalculator to a highlighted value
     * and its same-age-group percent; -1 publishes the no-data pair.
     */
    private void showSleepEarlyChart(int last) {
        if (last == -1) {
            sleepEarlyLiveData.setValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int value = SleepEarlySameAgeGroupCalculator.getHighLightValue(last);
        int percent = SleepEarlySameAgeGroupCalculator.getSameAgeGroupPercent(value);
        SleepCompareChartBean sleepCompareChartBean = new SleepCompareChartBean(value, percent);
        sleepEarlyLiveData.setValue(sleepCompareChartBean);
    }

    private void showSleepHRVChart(List<EntryGroup<Float>> mapHrvList) {
        this.sleepHrvListData.setValue(mapHrvList);
    }

    private void showSleepHeartRateChart(List<EntryGroup<Float>> mapHeartRateList) {
        this.sleepHeartRateListData.setValue(mapHeartRateList);
    }

    /**
     * Summarizes heart rate over the given minute range. Readings are truncated to int, and those
     * at or below 0 are ignored. With 58.7, 0 and 62.1, the minimum is 58, the maximum 62 and the
     * average (58 + 62) / 2 = 60. Zero results show "--" or the blank placeholder.
     */
    private void showSleepHeartRateMsg(Date date, int lastStart, int lastEnd) {
        List<Float> heartRateList = ArrayUtils.getHeartRateList(date, lastStart, lastEnd);
        int totalHeartRate = 0;
        int maxHeartRate = 0;
        int minHeartRate = 0;
        int count = 0;
        for (int i = 0; i < heartRateList.size(); i++) {
            int heartRate = (int) (float) heartRateList.get(i);
            if (heartRate > 0) {
                // The first positive reading seeds both extremes, so the starting 0 never wins the
                // minimum.
                if (count == 0) {
                    maxHeartRate = heartRate;
                    minHeartRate = heartRate;
                }

                if (heartRate < minHeartRate) minHeartRate = heartRate;
                if (maxHeartRate < heartRate) maxHeartRate = heartRate;

                totalHeartRate += heartRate;
                count++;
            }
        }

        int avgHeartRate = (count == 0) ? 0 : (totalHeartRate / count);
        if (avgHeartRate == 0) {
            sleepAverageHeartRateData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepAverageHeartRateData.setValue(String.valueOf(avgHeartRate));
        }

        if (maxHeartRate == 0) {
            sleepMaxHeartRateData.setValue(getApplication().getString(R.string.sleep_max_hr_value, "--"));
        } else {
            sleepMaxHeartRateData.setValue(getApplication().getString(R.string.sleep_max_hr_value, String.valueOf(maxHeartRate)));
        }

        // sleepMinHeartRateValue is updated only when a minimum exists; otherwise it keeps
        // whatever was set before, such as the -1 from showEmptySleepData.
        if (minHeartRate == 0) {
            sleepMinHeartRateData.setValue(getApplication().getString(R.string.sleep_min_hr_value, "--"));
        } else {
            sleepMinHeartRateData.setValue(getApplication().getString(R.string.sleep_min_hr_value, String.valueOf(minHeartRate)));
            sleepMinHeartRateValue.setValue(minHeartRate);
        }
    }

    /**
     * Summarizes HRV across all groups of the per-sleep series. It ignores null and non-positive
     * values and truncates each to int before it is stored or summed. The minimum starts at
     * Integer.MAX_VALUE, which then serves as the marker for no readings.
     */
    private void showSleepHrvMsg(List<EntryGroup<Float>> mapHrvList) {
        int totalHrv = 0;
        int maxHrv = 0;
        int minHrv = Integer.MAX_VALUE;
        int count = 0;
        for (EntryGroup<Float> entryGroup : mapHrvList) {
            for (Float value : entryGroup.getValues()) {
                if (value != null && value.intValue() > 0) {
                    if (value < minHrv) minHrv = (int) (float) value;
                    if (maxHrv < value) maxHrv = (int) (float) value;

                    totalHrv += (int) (float) value;
                    count++;
                }
            }
        }

        // sleepAverageHrvValue changes only for a non-zero average.
        int avgHrv = (count == 0) ? 0 : (totalHrv / count);
        if (avgHrv == 0) {
            sleepAverageHrvData.setValue(getApplication().getString(R.string.data_blank));
        } else {
            sleepAverageHrvData.setValue(String.valueOf(avgHrv));
            sleepAverageHrvValue.setValue(avgHrv);
        }

        if (maxHrv == 0) {
            sleepMaxHrvData.setValue(getApplication().getString(R.string.sleep_max_hrv_value, "--"));
        } else {
            sleepMaxHrvData.setValue(getApplication().getString(R.string.sleep_max_hrv_value, String.valueOf(maxHrv)));
        }

        if (minHrv == Integer.MAX_VALUE) {
            sleepMinHrvData.setValue(getApplication().getString(R.string.sleep_min_hrv_value, "--"));
        } else {
            sleepMinHrvData.setValue(getApplication().getString(R.string.sleep_min_hrv_value, String.valueOf(minHrv)));
        }
    }

    /**
     * Requires a non-empty list. When havaGomoreData reports data for the date's sleeps, the
     * seven-day trend uses the longest sleep of each day and the score gets the whole list.
     * Otherwise the trend uses SleepDataUtil.resolveList and the score gets only the first sleep.
     * In both branches showLast7DaySleepData publishes the trend, and its record count is the
     * calculator's first argument.
     */
    private void showSleepQualityChart(Date date, List<SleepEntity> longSleeps, List<List<SleepEntity>> lastSevenSleeps) {
        if (SleepDataUtil.havaGomoreData(longSleeps)) {
            int sleepQualityScore = SleepQualityCalculator.getSleepQuality(showLast7DaySleepData(filter7DayLongSleepList(lastSevenSleeps), date), longSleeps);
            sleepQuality.setValue(sleepQualityScore);
        } else {
            SleepEntity sleepEntity = longSleeps.get(0);
            int sleepQualityScore = SleepQualityCalculator.getSleepQuality(showLast7DaySleepData(SleepDataUtil.resolveList(lastSevenSleeps), date), sleepEntity);
            sleepQuality.setValue(sleepQualityScore);
        }
    }

    /**
     * Builds the analysis bean. Efficiency is taken over all sleeps of the date. The first detail
     * segment's total and the midpoint come from one chosen sleep, and the sleep minutes are
     * summed over all sleeps.
     */
    private void showSleepQualityMsg(List<SleepEntity> longSleeps) {
        if (longSleeps == null || longSleeps.isEmpty()) {
            showEmptySleepQualityMsg();
            return;
        }
        int totalSleep = 0;
        int total = 0;
        for (int i = 0; i < longSleeps.size(); i++) {
            int light = longSleeps.get(i).getLight() == null ? 0 : longSleeps.get(i).getLight();
            int deep = longSleeps.get(i).getDeep() == null ? 0 : longSleeps.get(i).getDeep();
            int rem = longSleeps.get(i).getRem() == null ? 0 : longSleeps.get(i).getRem();
            int awake = longSleeps.get(i).getAwake() == null ? 0 : longSleeps.get(i).getAwake();
            totalSleep += light + deep + rem;
            total += light + deep + rem + awake;
        }
        // Efficiency is sleep minutes over sleep plus awake minutes, truncated to a whole percent:
        // light 200, deep 100, rem 80 and awake 20 give 380 / 400 = 95.
        int efficiency = total == 0 ? 0 : (int) (totalSleep * 1f / total * 100);
        SleepEntity sleepEntity;
        // The chosen sleep is the longest of the day when havaGomoreData is true, otherwise the
        // first in the list. Without a detail, the empty bean is published instead.
        if (SleepDataUtil.havaGomoreData(longSleeps)) {
            sleepEntity = SleepDataUtil.getLongestSleepInDay(longSleeps);
        } else {
            sleepEntity = longSleeps.get(0);
        }

        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            showEmptySleepQualityMsg();
            return;
        }

        List<SleepTimeDistributionModel.DetailBean> detailBeanList =
                SleepDataUtil.getSleepDetailBeanList(sleepEntity);

        int lightestTime = 0;
        if (detailBeanList != null && !detailBeanList.isEmpty()) {
            lightestTime = detailBeanList.get(0).getTotal();
        }
        int start = sleepEntity.getFallAsleepTime();
        int end = sleepEntity.getWakeUpTime();
        int mid = 0;
        // The midpoint is (start + end) / 2 in minutes from midnight, with a start before midnight
        // taken as negative. A sleep from 1380 to 420 gives (420 - 60) / 2 = 180.0, while 60 to
        // 480 gives 270.0. The division is done in float, so half minutes are kept.
        if (start > end) {
            mid = end - (24 * 60 - start);
        } else {
            mid = end + start;
        }
        float durationMed = mid * 1f / 2;
        SleepAnalysisBean bean = new SleepAnalysisBean(efficiency, lightestTime, totalSleep, durationMed);
        sleepQualityMsgLiveData.setValue(bean);
    }

    /**
     * Sums deep, light and rem minutes over the sleeps that SleepDataUtil.filterUselessSleep
     * keeps. Those getters are unboxed without null checks, so each kept entry needs all three
     * values. The colors sleep_assist_4, 3 and 2 match deep, light and rem.
     */
    private void showSleepRatio(List<SleepEntity> longSleeps) {
        List<SleepEntity> resultList = SleepDataUtil.filterUselessSleep(longSleeps);
        if (resultList.isEmpty()) {
            int[] ratio = new int[1];
            ratio[0] = ContextCompat.getColor(getApplication().getApplicationContext(), R.color.assist_4_white_15);
            sleepRatio.setValue(ratio);
            sleepRatioChart.setValue(new int[]{1, 1, 1});
            ratioColors.setValue(ratio);
            return;
        }
        int[] ratio = new int[3];
        for (SleepEntity data : resultList) {
            ratio[0] = ratio[0] + data.getDeep();
            ratio[1] = ratio[1] + data.getLight();
            ratio[2] = ratio[2] + data.getRem();
        }
        sleepRatio.setValue(ratio);
        sleepRatioChart.setValue(ratio);

        int[] colorRatio = new int[3];
        colorRatio[0] = ContextCompat.getColor(getApplication().getApplicationContext(), R.color.sleep_assist_4);
        colorRatio[1] = ContextCompat.getColor(getApplication().getApplicationContext(), R.color.sleep_assist_3);
        colorRatio[2] = ContextCompat.getColor(getApplication().getApplicationContext(), R.color.sleep_assist_2);
        ratioColors.setValue(colorRatio);
    }

    /**
     * If SleepViewBinder cannot build a date from the time text, the previous fall-asleep text
     * stays published.
     */
    private void showStartSleepTime(Date date, String startTime) {
        Date resultStartDate = SleepViewBinder.getSleepDate(date, startTime);

        if (resultStartDate == null) {
            return;
        }

        String startString = SleepViewBinder.getSleepStartTime(getApplication().getApplicationContext(), resultStartDate);
        startSleepTime.setValue(startString);
    }

    /**
     * Feeds the three compare charts from one sleep. The early-sleep chart gets the fall-asleep
     * minute. The get-up chart gets the wake-up minute plus the sleep minutes (deep + light + rem,
     * nulls as 0), and the less-sleep chart gets the same minutes. A null sleep, or one without
     * detail, publishes the no-data pair to all three.
     */
    private void showStatisticsChart(SleepEntity sleep) {
        if (sleep == null || TextUtils.isEmpty(sleep.getDetail())) {
            showSleepEarlyChart(-1);
            showGetUpChart(-1, -1);
            showLessSleepChart(-1);
            return;
        }
        int last = sleep.getFallAsleepTime();
        int lastEnd = sleep.getWakeUpTime();
        int minute = (sleep.getDeep() == null ? 0 : sleep.getDeep())
                + (sleep.getLight() == null ? 0 : sleep.getLight())
                + (sleep.getRem() == null ? 0 : sleep.getRem());

        showSleepEarlyChart(last);
        showGetUpChart(lastEnd, minute);
        showLessSleepChart(minute);
    }
    public MutableLiveData<SleepChronotypeInfo> getChronotypeLiveData() {
        return chronotypeLiveData;
    }
    public MutableLiveData<String> getEndSleepTime() {
        return endSleepTime;
    }

    public MutableLiveData<SleepCompareChartBean> getGetUpEarlyLiveData() {
        return getUpEarlyLiveData;
    }

    public MutableLiveData<String> getLastSevenAverageTemp() {
        return lastSevenAverageTemp;
    }

    public MutableLiveData<List<List<SleepEntity>>> getLastSevenSleepLiveData() {
        return lastSevenSleepLiveData;
    }

    public MutableLiveData<List<Float>> getLastSevenTempInSleepLiveData() {
        return lastSevenTempInSleepLiveData;
    }

    public MutableLiveData<SleepCompareChartBean> getLessSleepLiveData() {
        return lessSleepLiveData;
    }
    public MutableLiveData<List<SleepEntity>> getNapSleepLiveData(){
        return napSleepLiveData;
    }

    public MutableLiveData<int[]> getRatioColors() {
        return ratioColors;
    }

    public MutableLiveData<List<EntryGroup<Integer>>> getSleepActionsLiveData() {
        return sleepActionsLiveData;
    }
    public MutableLiveData<SleepClock> getSleepClockLiveData() {
        return sleepClockLiveData;
    }
    public MutableLiveData<List<EntryGroup<Float>>> getSleepBloodOxygenListData() {
        return sleepBloodOxygenListData;
    }

    public MutableLiveData<String> getSleepAverageBloodOxygenData() {
        return sleepAverageBloodOxygenData;
    }

    public MutableLiveData<SleepCompareChartBean> getSleepEarlyLiveData() {
        return sleepEarlyLiveData;
    }

    public MutableLiveData<List<EntryGroup<Float>>> getSleepHeartRateListData() {
        return sleepHeartRateListData;
    }

    public MutableLiveData<List<EntryGroup<Float>>> getSleepHrvListData() {
        return sleepHrvListData;
    }

    public MutableLiveData<String> getSleepAverageHeartRateData() {
        return sleepAverageHeartRateData;
    }

    public MutableLiveData<String> getSleepMaxHeartRateData() {
        return sleepMaxHeartRateData;
    }

    public MutableLiveData<String> getSleepMinHeartRateData() {
        return sleepMinHeartRateData;
    }

    public MutableLiveData<Integer> getSleepMinHeartRateValue() {
        return sleepMinHeartRateValue;
    }

    public MutableLiveData<String> getSleepAverageHrvData() {
        return sleepAverageHrvData;
    }

    public MutableLiveData<Integer> getSleepAverageHrvValue() {
        return sleepAverageHrvValue;
    }

    public MutableLiveData<String> getSleepMaxHrvData() {
        return sleepMaxHrvData;
    }

    public MutableLiveData<String> getSleepMinHrvData() {
        return sleepMinHrvData;
    }

    public MutableLiveData<Integer> getSleepQuality() {
        return sleepQuality;
    }

    public MutableLiveData<SleepAnalysisBean> getSleepQualityMsgLiveData() {
        return sleepQualityMsgLiveData;
    }

    public MutableLiveData<int[]> getSleepRatio() {
        return sleepRatio;
    }

    public MutableLiveData<int[]> getSleepRatioChart() {
        return sleepRatioChart;
    }

    public MutableLiveData<SleepSevenTrendsBean> getSleepSevenTrendsLiveData() {
        return sleepSevenTrendsLiveData;
    }

    /**
     * Entry point for one date: refreshes the seven-day and quality values, then the long-sleep
     * values, then naps. Most outputs are set with setValue, which LiveData allows only on the
     * main thread, so this must be called there.
     */
    public void getSleepStatisticsData(Date selectedDate) {
        Logger.debug("getSleepStatisticsData: " + selectedDate.toString());
        showAllSleepData(selectedDate);
        showLongSleepData(selectedDate);
        showNapData(selectedDate);
    }

    public MutableLiveData<String> getStartSleepTime() {
        return startSleepTime;
    }

    public MutableLiveData<String> getTotalTime() {
        return totalTime;
    }
    /**
     * Publishes each day's deviation from the monthly average temperature, using the readings from
     * TemperatureUtil.getWeeklyTemps, plus the signed text of the last day. A monthly average of
     * 0, or no weekly reading above 0, shows the empty week instead.
     */
    public void showSleepTemp(Date date) {
        float totalAverageTemp = TemperatureUtil.getMonthlyAverageTemp(date);
        Logger.debug("totalAverageTemp: " + totalAverageTemp);

        float[] averageTempArray = TemperatureUtil.getWeeklyTemps(date);
        Logger.debug("averageTempArray: " + Arrays.toString(averageTempArray));

        boolean zeroTemp = true;
        for (float value : averageTempArray) {
            if (value > 0) {
                zeroTemp = false;
                break;
            }
        }

        if (totalAverageTemp == 0 || zeroTemp) {
            showEmptySleepTemp();
            return;
        }

        List<Float> averageTempList = new ArrayList<>();
        for (int i = 0; i < averageTempArray.length; i++) {
            float value = averageTempArray[i];
            float averageValue = 100f;
            if (value != 0f) {
                // Each deviation is rounded half up to two decimals, starting from the float's
                // exact binary value. For 36.62 against 36.40 that value is about 0.2199997, which
                // becomes 0.22. A reading of 0 gets the interim marker 100 instead.
                BigDecimal bigDecimal = new BigDecimal((value - totalAverageTemp));
                bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                averageValue = bigDecimal.floatValue();
            }
            averageTempList.add(averageValue);

            // The interim 100 is swapped for Float.MAX_VALUE in both the list and the value handed
            // to setTempValue, which treats it as no reading.
            if (averageValue == 100f) {
                averageValue = Float.MAX_VALUE;
                averageTempList.set(i, Float.MAX_VALUE);
            } else if (averageValue == 0f) {
                averageTempList.set(i, averageValue);
            }

            // Only the last day's deviation becomes the summary text. It is passed in Celsius
            // because setTempValue does its own conversion.
            if (i == averageTempArray.length - 1) {
                setTempValue(averageValue);
            }
        }

        // The list is still in Celsius here; setLastSevenTempInSleepLiveData converts it in place
        // when Fahrenheit is selected.
        setLastSevenTempInSleepLiveData(averageTempList);
    }
}
