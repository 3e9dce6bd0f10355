/*
 * Shows a recovery detail page for one date: the stored recovery score and guidance, the previous
 * day's activity, a sleep-stage ribbon chart, sleep-stage ratios, the night's lowest heart rate
 * and HRV compared with 30-day averages, and sleep quality. The date comes from the "extra_date"
 * argument, or the current time when there are no arguments. initBinding computes the averages and
 * reads stored recovery and activity records synchronously, then sets up the charts and event
 * listeners. loadData binds two sleep view models, asks them for the date's statistics and
 * observes their LiveData to fill the views. refreshData swaps the date argument and reloads;
 * app-wide events and releasing the chart cursor also call it.
 */
package com.dravelio.ring.health.recovery;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBinding;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.sleep.SleepViewBinder;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mapper.ArrayUtils;
import app.mapper.HrvChartData;

import app.repository.ActivityRepository;
import app.repository.RecoveryDao;
import app.repository.SleepDao;

import logger.Logger;

import app.util2.DateUtils;
import util.NumberFormatter;

import chartview.BarCursorView;

import chartdata.EntryGroup;

public class RecoveryDetailFragment extends BaseVbFragment<FragmentRecoveryDetailBinding> {

    private SleepDayViewModel sleepDayViewModel;
    private SleepStaticsViewModel sleepStaticsViewModel;
    /**
     * Record for the day before the page date, replaced on each loadActivity call; null when no
     * record exists.
     */
    ActivityEntity activityEntity;


    /**
     * A value of 0 means no baseline, so updateHrv and updateMinHeartRate show the current value
     * but skip the comparison.
     */
    int averageHrv30 = 0;
    int averageMinHr30 = 0;

    @Override
    protected void initViewModel() {
        // Each call builds new view model instances directly from the application context.
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    /**
     * If a bundle exists but has no "extra_date" entry, getSerializable returns null, so callers
     * then get null rather than the current time.
     */
    protected Date getDate() {
        if (getArguments() != null) {
            return (Date) getArguments().getSerializable("extra_date");
        }
        return new Date();
    }

    @Override
    protected void loadData() {
        // Any emission of the shared selected date scrolls the page back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::scrollToTop);
        binding.setSleepViewModel(sleepStaticsViewModel);
        binding.setSleepDayViewModel(sleepDayViewModel);
        // Both view models are asked for the same date; their results arrive through the LiveData
        // observed below.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
        sleepDayViewModel.getSleepStatisticsData(getDate());


        // Total sleep fills the same field that the chart cursor overwrites while a segment is
        // touched.
        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), integer -> {
            setTodaySleepTime(integer.intValue());
        });
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), integer -> {
            setLongSleepTime(integer);
        });
        // The cursor listener in initRibbonChart reads this same LiveData value to map a touched
        // index to a segment.
        sleepDayViewModel.getSleepRibbonList().observe(getViewLifecycleOwner(), data -> binding.recoverySleep.colorsRibbonChart.setSegments(data));
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), ratio -> renderSleepRatio(ratio));
        //恢复页的图标数据
        sleepStaticsViewModel.getSleepMinHeartRateValue().observe(getViewLifecycleOwner(), integer -> updateMinHeartRate(integer));
        // The comparison uses whatever 30-day averages are stored when the value arrives.
        sleepStaticsViewModel.getSleepAverageHrvValue().observe(getViewLifecycleOwner(), integer -> updateHrv(integer));
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), sleepQuality -> setSleepQuality((int) sleepQuality));
        //睡午觉的总时间
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), integer -> {
            // The nap rows are only ever made visible here; a zero value leaves their current
            // visibility as it is.
            if (integer > 0) {
                binding.recoverySleep.included.llSleepTime.setVisibility(View.VISIBLE);
                binding.recoverySleep.included.llAvgNap.setVisibility(View.VISIBLE);
            }
            SleepViewBinder.bindTotalSleepTimeView(integer, binding.recoverySleep.included.tvNapHour, binding.recoverySleep.included.tvNapMinute);
        });
    }

    @Override
    protected void initBinding() {
        // Averages are computed before anything else here, so later HRV and heart-rate updates
        // have a baseline to compare against.
        compute30DayAverages();
        binding.ivRestHeartTips.setOnClickListener(view -> {
            RecoveryRestHeartTipsDialog.show(requireActivity());
        });

        loadActivity();

        loadRecovery();

        initTipsBtnListener();
        initRibbonChart();
        initSleepRatio();
        registerEvent();

    }

    /**
     * Stores the date as the new argument, so getDate returns it from then on. The recovery card
     * is not reloaded here; onRecoveryChanged updates it. The null checks cover calls made before
     * initViewModel has created the view models.
     */
    public void refreshData(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
        compute30DayAverages();
        loadActivity();
        if (sleepDayViewModel != null) {
            sleepDayViewModel.getSleepStatisticsData(getDate());
        }
        if (null != sleepStaticsViewModel) {
            sleepStaticsViewModel.getSleepStatisticsData(getDate());
        }

    }

    /**
     * Sets the date only; unlike refreshData it reloads nothing.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    /**
     * 最小心率
     */
    private void updateMinHeartRate(Integer minHeartRate) {
        // A negative value means no reading and leaves the views untouched; zero is still shown.
        // The percentage is integer math truncated toward zero: a minimum of 54 against an average
        // of 60 gives -6*100/60 = -10, so the up-arrow text with 10 and the good grade are shown.
        // Zero or any rise selects the down-arrow text and the attention grade.
        if (minHeartRate < 0) {
            return;
        }
        binding.tvHeartBpm.setText(String.valueOf(minHeartRate));
        if (averageMinHr30 == 0) {
            return;
        }
        int percent = (minHeartRate - averageMinHr30) * 100 / averageMinHr30;
        binding.tvHeartAvg.setVisibility(View.VISIBLE);
        binding.tvHeartGrade.setVisibility(View.VISIBLE);
        if (percent < 0) {
            binding.tvHeartAvg.setText(requireContext().getString(R.string.recovery_than_avg, requireContext().getString(R.string.recovery_triangular_arrow_up, "") + Math.abs(percent)));
            binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_data_type_good));
        } else {
            binding.tvHeartAvg.setText(requireContext().getString(R.string.recovery_than_avg, requireContext().getString(R.string.recovery_triangular_arrow_down, "") + Math.abs(percent)));
            binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_date_type_pay_attention));
        }
    }

    private void loadRecovery() {
        RecoveryDao recoveryDao = new RecoveryDao();
        // When no record exists for the date, the card keeps whatever it showed before.
        RecoveryEntity recoveryEntity = recoveryDao.findByDate(getDate());
        if (recoveryEntity == null) {
            return;
        }
        showRecovery(recoveryEntity);
    }

    private void showRecovery(RecoveryEntity recoveryEntity) {
        // Score bands: 90 and above is excellent, 75 to 89 good, 60 to 74 medium, anything lower
        // poor; for example, 75 shows good.
        binding.recoveryProgressChart.setBar1Progress(recoveryEntity.getScore());
        binding.tvRecoveryScore.setText(recoveryEntity.getScore().toString());
        int score = recoveryEntity.getScore();
        if (score >= 90) {
            binding.tvRecoveryValue.setText(R.string.recovery_excellent);
        } else if (75 <= score && score < 90) {
            binding.tvRecoveryValue.setText(R.string.recovery_good);
        } else if (60 <= score && score < 75) {
            binding.tvRecoveryValue.setText(R.string.recovery_mediun);
        } else {
            binding.tvRecoveryValue.setText(R.string.recovery_poor);
        }
        binding.tvRecoveryTitle.setText(recoveryEntity.getTitle());
        binding.tvRecoveryTitle.setVisibility(View.VISIBLE);
        // The three text parts are joined with no separator between them.
        binding.tvRecoveryDesc.setText(recoveryEntity.getDesc() + recoveryEntity.getSuggest() + recoveryEntity.getEncourage());
        binding.tvAiInfo.setVisibility(View.VISIBLE);
        binding.svRecoveryDesc.setVisibility(View.VISIBLE);
    }

    private void initRibbonChart() {
        // The nap row inside the included sleep card is hidden on this page.
        binding.recoverySleep.included.sleepNap.setVisibility(View.GONE);
        // Four stage labels plus an empty string give five y-axis lines, matching the count passed
        // to setYAxisLineCount.
        int[] titleArr = new int[]{R.string.sleep_awake, R.string.sleep_eye_movement, R.string.sleep_light, R.string.sleep_restful};
        List<String> sleepTypeData = new ArrayList<>();
        for (int i = 0; i < titleArr.length; i++) {
            sleepTypeData.add(getString(titleArr[i]));
        }
        sleepTypeData.add("");

        binding.recoverySleep.colorsRibbonChart.setXAxisLineTxtInterval(20);
        binding.recoverySleep.colorsRibbonChart.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        binding.recoverySleep.colorsRibbonChart.setXAxisLineCount(5);
        binding.recoverySleep.colorsRibbonChart.setYAxisLineCount(sleepTypeData.size());
        binding.recoverySleep.colorsRibbonChart.setNoDataStringId(R.string.page_no_data);
        binding.recoverySleep.colorsRibbonChart.setAxisLabels(new ArrayList<>(), sleepTypeData);
        binding.recoverySleep.colorsRibbonChart.getXAxis().setTextColorRes(R.color.assist_5_white_50);
        binding.recoverySleep.colorsRibbonChart.getYAxis().setTextColorRes(R.color.assist_5_white_50);
        binding.recoverySleep.colorsRibbonChart.setGapRectColorRes(R.color.assist_2_white_7);
        binding.recoverySleep.colorsRibbonChart.setGapLabelTxtColorRes(R.color.assist_5_white_50);

        BarCursorView cursorView = new BarCursorView();
        cursorView.setColorRes(R.color.assist_6_white_70);
        cursorView.setMode(0);
        binding.recoverySleep.colorsRibbonChart.setCursorView(cursorView);
        cursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int index) {
                // Entries from all groups are flattened in order, so the touched bar index counts
                // across group boundaries; the index is used directly on that flat list.
                List<EntryGroup<ColorsRibbonEntry>> data = sleepDayViewModel.getSleepRibbonList().getValue();
                if (data == null) {
                    return;
                }
                List<ColorsRibbonEntry> entryList = new ArrayList<>();

                for (EntryGroup<ColorsRibbonEntry> group : data) {
                    entryList.addAll(group.getEntries());
                }

                ColorsRibbonEntry entry = entryList.get(index);
                // While touching, the sleep-time field shows only the touched segment's duration.
                setTodaySleepTime(entry.getDuration());
            }

            @Override
            public void onDisTouch() {
                // On release, refreshData restores the day's values, which also reruns the 30-day
                // queries and reloads activity.
                refreshData(getDate());
            }
        });
    }

    private void initSleepRatio() {
        // The reference ranges are fixed text, not computed from data.
        binding.recoverySleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference_value, "20%-60%"));
        binding.recoverySleepRatio.tvLightRef.setText(getString(R.string.sleep_reference_value, "<55%"));
        binding.recoverySleepRatio.tvRemRef.setText(getString(R.string.sleep_reference_value, "10%-30%"));
        binding.recoverySleepRatio.pcSleepRatio.initStyle();
        binding.recoverySleepRatio.pcSleepRatio.setNoDataText("");
        binding.recoverySleepRatio.pcSleepRatio.setHoleRadius(60f);
        binding.recoverySleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.bg_4_blue));
        binding.recoverySleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    private void initTipsBtnListener() {
        binding.recoveryRestHeart.viewTips.setOnClickListener(this::onTipsClicked);
    }

    /**
     * Averages over the page date and the 29 days before it. Each day is one value: the mean of
     * positive HRV samples, or the lowest positive heart rate. Days without such a value are left
     * out of both the sum and the count. If no day has data, the average is set to 0, meaning no
     * baseline.
     */
    private void compute30DayAverages() {
        // dayCount counts days with HRV, and dayCount2 counts days with a minimum heart rate; the
        // loop covers the page date (i = 0) back through 29 earlier days.
        int dayCount = 0;
        int sumHrv = 0;
        int dayCount2 = 0;
        int sumMinHr = 0;
        for (int i = 0; i < 30; i++) {
            Date otherDate = DateUtils.addDays(getDate(), -i);
            List<SleepEntity> sleepEntityList = SleepDao.getInstance().findAllByDate(otherDate);
            if (sleepEntityList == null || sleepEntityList.isEmpty()) {
                continue;
            }
            // The sleep window runs from the first entry's fall-asleep time to the last entry's
            // wake-up time, so it depends on the list order returned by the DAO; a single entry
            // supplies both ends.
            int startTime = 0;
            int endTime = 0;
            for (int j = 0; j < sleepEntityList.size(); j++) {
                SleepEntity sleepEntity = sleepEntityList.get(j);
                if (j == 0) {
                    startTime = sleepEntity.getFallAsleepTime();
                }
                if (j == sleepEntityList.size() - 1) {
                    endTime = sleepEntity.getWakeUpTime();
                }
            }
            // Samples are truncated to int before the positive check, so a sample of 0.6 counts as
            // 0 and is skipped.
            List<Float> hrvList = HrvChartData.getHrvList(otherDate, startTime, endTime);
            int hrvSize = 0;
            int hrvSum = 0;
            for (int k = 0; k < hrvList.size(); k++) {
                int hrvValue = hrvList.get(k).intValue();
                if (hrvValue > 0) {
                    hrvSum += hrvValue;
                    hrvSize++;
                }
            }
            if (hrvSize != 0) {
                dayCount++;
                // Integer mean per day: samples 40.7, 0 and 50.2 give (40 + 50) / 2 = 45.
                int hrvAve = hrvSum / hrvSize;
                sumHrv += hrvAve;
            }
            // A day without positive heart-rate samples yields 0, which adds nothing to the sum
            // and is not counted.
            int minHeartRate = minPositiveValue(ArrayUtils.getHeartRateList(otherDate, startTime, endTime));
            if (minHeartRate != 0) {
                dayCount2++;
            }
            sumMinHr += minHeartRate;
        }
        // Example: day minimums of 55 and 60, plus one day without data, give 115 / 2 = 57.
        if (dayCount2 > 0) {
            averageMinHr30 = sumMinHr / dayCount2;
        } else {
            averageMinHr30 = 0;
        }
        if (dayCount > 0) {
            averageHrv30 = sumHrv / dayCount;
        } else {
            averageHrv30 = 0;
        }
        Logger.log("get30DaySleepData:::averageHrv30 " + averageHrv30 + " averageMinHR30 " + averageMinHr30);
    }

    private void registerEvent() {
        // Both events end in refreshData for the current page date.
        RingApplication.eventViewModel.infoTypeEvent.observeEvent(getViewLifecycleOwner(), this::onHrCompleteChanged);

        RingApplication.eventViewModel.recoveryEvent.observeEvent(getViewLifecycleOwner(), this::onRecoveryChanged);
    }

    private void renderSleepRatio(int[] data) {
        // Fewer than three values clear all three rows to zero time and zero percent.
        if (data.length < 3) {
            //数据不完整
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute, binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute, binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute, binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData, 0, 0);
            return;
        }
        int restFulValue = data[0];
        int lightValue = data[1];
        int remValue = data[2];
        // Percentages truncate, and one stage absorbs the remainder so they add up to 100. With
        // 120, 200 and 80 the results are 30, 50 and 20; with 100 each they are 33, 33 and 34.
        // When REM is 0, light takes the remainder instead. If all three are 0, the float division
        // gives NaN, which casts to 0, so light shows 100.
        int totalCount = restFulValue + lightValue + remValue;
        int restFulPercent = (int) (restFulValue * 100.0f / totalCount);
        int lightPercent = remValue == 0 ? (100 - restFulPercent) : (int) (lightValue * 100.0f / totalCount);
        int remPercent = 100 - restFulPercent - lightPercent;
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute, binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData, restFulValue, restFulPercent);
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute, binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData, data[1], lightPercent);
        SleepTimeCalculator.showSleepTime(binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute, binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData, data[2], remPercent);
    }

    /**
     * The first positive value seeds the result; for example, [0, 62.8, 58.3] gives 62 and then
     * 58. The method returns 0 when there is no positive value, and the caller treats 0 as no
     * data.
     */
    private static int minPositiveValue(List<Float> list) {
        int result = 0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            int value = list.get(i).intValue();
            if (value > 0) {
                count++;
                if (count == 1) {
                    result = value;
                }
                result = Math.min(value, result);
            }
        }
        return result;
    }

    /**
     * A quality of 0 or below shows the blank placeholder; the grade label is only ever made
     * visible here, never hidden.
     */
    private void setSleepQuality(int quality) {
        String blankValue = getString(R.string.data_blank);
        if (quality > 0) {
            binding.tvSleepQualityGrade.setVisibility(View.VISIBLE);
            binding.tvSleepQualityGrade.setText(SleepDataUtil.getSleepQualityDescription(requireContext(), quality));
        }
        String sleepQualityValue = quality > 0 ? String.valueOf(quality) : blankValue;
        binding.tvSleepQualityScore.setText(sleepQualityValue);
    }

    //今日睡眠
    private void setTodaySleepTime(int value) {
        SleepViewBinder.bindTotalSleepTimeView(value, binding.recoverySleep.included.tvSleepTimeHour, binding.recoverySleep.included.tvSleepTimeMinute);
    }

    private void onTipsClicked(View view) {
        RecoveryRestHeartTipsDialog.show(requireActivity());
    }

    /**
     * The date argument is ignored; only the emission matters.
     */
    private void scrollToTop(Date date) {
        binding.nsvContent.scrollTo(0, 0);
    }

    private void setLongSleepTime(Integer minutes) {
        SleepViewBinder.bindTotalSleepTimeView(minutes, binding.recoverySleep.included.tvSleepHour, binding.recoverySleep.included.tvSleepMinute);
    }


    /**
     * Every info type triggers a full refresh; the type is only logged.
     */
    private void onHrCompleteChanged(TodayProgressBarHelper.InfoType type) {
        Logger.log("RecoveryLog:::isHrComplete " + type);
        refreshData(getDate());
    }

    /**
     * 恢复指导
     */
    private void onRecoveryChanged(RecoveryEntity recoveryEntity) {
        // A record is shown only when it belongs to the page's day, but the refresh runs in every
        // case.
        if (null != recoveryEntity && DateUtils.isSameDay(recoveryEntity.getDate(), getDate())) {
            showRecovery(recoveryEntity);
        }
        refreshData(getDate());
    }

    /**
     * hrv
     */
    private void updateHrv(Integer hrv) {
        // The grade defaults to good, and any rise in HRV stays good. Only a drop of more than 20%
        // switches it to attention: 38 against an average of 50 gives -12*100/50 = -24, which
        // selects attention, while 45 gives -10 and stays good. Exactly -20 stays good.
        if (hrv < 0) {
            return;
        }
        binding.tvHrvBpm.setText(String.valueOf(hrv));
        if (averageHrv30 == 0) {
            return;
        }
        int percent = (hrv - averageHrv30) * 100 / averageHrv30;
        binding.tvHrvAvg.setVisibility(View.VISIBLE);
        binding.tvHrvGrade.setVisibility(View.VISIBLE);
        binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_data_type_good));
        if (percent < 0) {
            binding.tvHrvAvg.setText(requireContext().getString(R.string.recovery_than_avg, requireContext().getString(R.string.recovery_triangular_arrow_up, "") + Math.abs(percent)));
            if (percent < -20) {
                binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_date_type_pay_attention));
            }
        } else {
            binding.tvHrvAvg.setText(requireContext().getString(R.string.recovery_than_avg, requireContext().getString(R.string.recovery_triangular_arrow_down, "") + Math.abs(percent)));
        }

    }

    /**
     * Loads the day before the page date. With no record, the earlier values stay on screen. Zero
     * steps, calories or time show the blank placeholder. Zero steps also leave the top step text,
     * progress bar and goal label unchanged, and a goal of 0 skips the progress bar and goal
     * label. For example, 7500 of 10000 steps gives 75.0, shown as "75%"; steps above the goal
     * give a value over 100, which is passed on unchanged.
     */
    private void loadActivity() {
        //今日-1
        Date otherDate = DateUtils.addDays(getDate(), -1);
        activityEntity = ActivityRepository.getInstance().findByDate(otherDate);
        if (activityEntity == null) {
            return;
        }
        //步数
        if (activityEntity.getSteps() == 0) {
            binding.recoveryActivity.tvActivitySteps.setText(R.string.data_blank);
        } else {
            if (activityEntity.getGoalSteps() != 0) {
                float percent = activityEntity.getSteps() * 100.f / activityEntity.getGoalSteps();
                binding.recoveryActivity.recoveryActProgress.setBar1Progress(percent);
                binding.tvActivityGoal.setVisibility(View.VISIBLE);
                binding.tvActivityGoal.setText(requireContext().getString(R.string.recovery_goal_achieved, NumberFormatter.formatDecimal(percent, "0") + "%"));
            }
            binding.tvActivitySteps.setText(NumberFormatter.formatInt(activityEntity.getSteps()));
            binding.recoveryActivity.tvActivitySteps.setText(NumberFormatter.formatInt(activityEntity.getSteps()));
        }
        //消耗
        if (activityEntity.getCalories() == 0) {
            binding.recoveryActivity.tvActivityKcal.setText(R.string.data_blank);
        } else {
            binding.recoveryActivity.tvActivityKcal.setText(NumberFormatter.formatDecimal(activityEntity.getCalories(), "0"));
        }
        //时间
        if (activityEntity.getTime() == 0) {
            binding.recoveryActivity.tvActivityTime.setText(R.string.data_blank);
        } else {
            binding.recoveryActivity.tvActivityTime.setText(NumberFormatter.formatInt(activityEntity.getTime()));
        }
    }
}
