/*
 * Shows one day of sleep statistics and fills each section of the page from two view models, one
 * for the day summary and ribbon chart and one for the detailed sections. The setup hooks run in
 * this order: initViewModel creates both view models, initBinding styles the charts and builds the
 * chart delegates, and loadData attaches the LiveData observers and then asks both view models to
 * load. The chosen day is kept in the fragment arguments under "extra_date", and every reload
 * reads it back through getDate. App-wide events and ribbon-cursor touches reload the day or move
 * the shown date text.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;
import com.dravelio.lib.chartwidgets.gridchart.GapColorsBarChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.provider.entity.SleepClock;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBinding;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chartview.BarCursorView;
import app.util2.DateUtils;
import chartdata.EntryGroup;
import app.track.util.JsonUtils;
import logger.Logger;
import app.device.settings.GenderSettings;
import app.device.settings.GoMoreSettings;
import app.device.settings.TemperatureSettings;
import app.device.settings.TimingTemperatureSettings;
import temperature.TemperatureAxisLabels;

public class SleepDayStatisticsFragment extends BaseDbFragment<FragmentSleepDayStatisticsBinding> {

    /**
     * Built in initSleepNap and filled by renderSleepNap whenever the nap LiveData emits, so
     * initSleepNap has to run before loadData attaches that observer.
     */
    SleepNapAdapter napAdapter;

    /**
     * This delegate and the two below are built in initBinding and only used by the render
     * methods, which the observers in loadData call; none of them are null-checked.
     */
    private LineChartDelegate hrLineChartDelegate;

    private LineChartDelegate hrvLineChartDelegate;
    private LineChartDelegate boLineChartDelegate;

    /**
     * Created in initViewModel and used by the detailed sections, the seven-day trend and the page
     * reload in refreshPage.
     */
    SleepStaticsViewModel sleepStaticsViewModel = null;

    /**
     * Drives the day header and the ribbon chart; refreshData checks it for null because
     * refreshData is public and only reloads this view model.
     */
    private SleepDayViewModel sleepDayViewModel;

    /**
     * Gives each section's tips icon its own dialog, each shown against the host activity.
     */
    private void initTipsBtnListener() {
        binding.sleepQuality.viewTips.setOnClickListener(v -> SleepQualityTipsDialog.show(requireActivity()));
        binding.sleepTemperature.viewTips.setOnClickListener(v -> SleepTemperatureTipsDialog.show(requireActivity()));
        binding.sleepHeartRate.viewTips.setOnClickListener(v -> SleepHeartRateTipsDialog.show(requireActivity()));
        binding.sleepBloodOxygen.viewTips.setOnClickListener(v -> SleepBloodOxygenTipsDialog.show(requireActivity()));
        binding.sleepNap.viewTips.setOnClickListener(v -> SleepNapTipsDialog.show(requireActivity()));

        binding.sleepBodyClock.viewTips.setOnClickListener(v -> SleepBodyClockTipsDialog.show(requireActivity()));
        binding.sleepChronotype.viewTips.setOnClickListener(v -> SleepChronotypeTipsDialog.show(requireActivity()));
    }

    /**
     * A vertical list for the naps; it stays empty until renderSleepNap passes it the nap
     * entities.
     */
    private void initSleepNap() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.sleepNap.rcvNap.setLayoutManager(linearLayoutManager);
        napAdapter = new SleepNapAdapter();
        binding.sleepNap.rcvNap.setAdapter(napAdapter);
    }

    /**
     * Reference ranges are fixed text placed into one format string, and the pie chart gets a
     * transparent hole at radius 60 and cannot be rotated by touch.
     */
    private void initSleepRatio() {
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference_value, "20%-60%"));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_reference_value, "<55%"));
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_reference_value, "10%-30%"));

        binding.sleepRatio.pcSleepRatio.initStyle();
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    /**
     * sleepTimes holds restful, light and REM minutes in that order; an array shorter than three
     * resets all three rows to zero time and zero percent. The percentages are truncated, so the
     * rounding loss lands on REM, which takes whatever remains of 100. For example {120, 200, 80}
     * gives a total of 400 and 30, 50 and 20 percent, while {1, 1, 1} gives 33, 33 and 34.
     */
    private void renderSleepRatio(int[] sleepTimes) {
        Logger.log("renderSleepRatio sleepTimes " + Arrays.toString(sleepTimes));
        if (sleepTimes.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                    binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                    binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, 0, 0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                    binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, 0, 0);
            return;
        }

        int restfulTime = sleepTimes[0];
        int lightTime = sleepTimes[1];
        int remTime = sleepTimes[2];
        float totalTime = restfulTime + lightTime + remTime;
        int restfulPercent = (int) (restfulTime * 100f / totalTime);
        // 没有快速眼动时浅睡占剩余比例
        int lightPercent = remTime == 0 ? 100 - restfulPercent : (int) (lightTime * 100f / totalTime);
        int remPercent = 100 - restfulPercent - lightPercent;

        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour, binding.sleepRatio.tvRestfulMinute,
                binding.sleepRatio.tvRestfulPercent, binding.sleepRatio.tvRestfulPercentNoData, restfulTime, restfulPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour, binding.sleepRatio.tvLightMinute,
                binding.sleepRatio.tvLightPercent, binding.sleepRatio.tvLightPercentNoData, sleepTimes[1], lightPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour, binding.sleepRatio.tvRemMinute,
                binding.sleepRatio.tvRemPercent, binding.sleepRatio.tvRemPercentNoData, sleepTimes[2], remPercent);
    }

    /**
     * The section shows or hides with the timing-temperature setting, but the chart is still
     * styled and filled either way, so its data is current when the setting is turned on.
     */
    private void renderTempChartInSleep(List<Float> entries) {
        binding.sleepTemperature.llSleepTemperature.setVisibility(TimingTemperatureSettings.isTimingTemperatureEnabled() ? View.VISIBLE : View.GONE);

        float[] valueRange = TemperatureSettings.computeChartRange(entries);

        SimpleBarChart tempChart = binding.sleepTemperature.temperatureChart;
        tempChart.setBarColor(R.color.sleep_10_temp);
        tempChart.setBarWidth(10);
        tempChart.setBarRadii(1);
        // The maximum value here is 3, separate from valueRange, which only shapes the Y labels.
        tempChart.setMaxValue(3);

        List<String> xLabels = TemperatureAxisLabels.getXLabels(getDate());
        List<String> yLabels = TemperatureAxisLabels.getYLabels(valueRange[0], valueRange[1]);;

        // 找到 0 所在的 index 作为 Y 轴 0 刻度
        for (int i = 0; i < yLabels.size(); i++) {
            if (yLabels.get(i).startsWith("±")) {
                tempChart.setYAxisZeroIndex(i);
                break;
            }
        }

        tempChart.getYAxis().setLabelMargin(3);
        // One more X grid line than labels, so each label sits between two lines.
        tempChart.setXAxisLineCount(xLabels.size() + 1);
        tempChart.setYAxisLineCount(yLabels.size());
        tempChart.getXAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        tempChart.getYAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        tempChart.setNoDataStringId(R.string.page_no_data);

        tempChart.setAxisLabels(xLabels, yLabels);
        tempChart.setValues(entries);
        TemperatureSettings.setUnitLabel(binding.sleepTemperature.tvTempUnit);
    }

    /**
     * Only styles the trend chart; its labels and data are set in getSleepSevenTrendsData.
     */
    private void initLastSevenTrendChart() {
        BaseGridChart chart = binding.sleepLastWeekSleepTrend.sleepTrendChart;
        chart.getYAxis().setLabelMargin(2.7f);
        chart.setNoDataStringId(R.string.page_no_data);
        chart.getXAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        chart.getYAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
    }

    private void initHeartRateChartInSleep() {
        hrLineChartDelegate = new LineChartDelegate(binding.sleepHeartRate.heartRateChart);
    }

    /**
     * The reference text puts "90%" into a format string before the delegate takes the chart.
     */
    private void initSleepBoChart() {
        String result = getString(R.string.sleep_blood_oxygen_reference_value, "90%");
        binding.sleepBloodOxygen.tvBloodOxygenReference.setText(result);
        boLineChartDelegate = new LineChartDelegate(binding.sleepBloodOxygen.bloodOxygenChart);
    }

    private void initHrvChartInSleep() {
        hrvLineChartDelegate = new LineChartDelegate(binding.sleepHrv.hrvChart);
    }

    /**
     * The activity chart starts with empty axis labels and gets its segments from the actions
     * LiveData in loadData.
     */
    private void initActivityChart() {
        binding.sleepActivityStatus.chartSleepStatus.setNoDataStringId(R.string.page_no_data);
        binding.sleepActivityStatus.chartSleepStatus.setXAxisLineTxtInterval(20);
        binding.sleepActivityStatus.chartSleepStatus.getXAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.getYAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.setGapRectColorRes(R.color.assist_2_white_7);
        binding.sleepActivityStatus.chartSleepStatus.setGapLabelTxtColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        binding.sleepActivityStatus.chartSleepStatus.setXAxisLineCount(2);
        binding.sleepActivityStatus.chartSleepStatus.setYAxisLineCount(4);
        binding.sleepActivityStatus.chartSleepStatus.setNoDataStringId(R.string.page_no_data);
        binding.sleepActivityStatus.chartSleepStatus.setAxisLabels(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Hides the nap row of the included header and sets up the stage ribbon chart with a touch
     * cursor. The Y labels are the four stage names plus an empty string, so the axis gets five
     * lines.
     */
    private void initRibbonChart() {

        binding.included.sleepNap.setVisibility(View.GONE);

        int nameRes[] = new int[]{
                R.string.sleep_awake,
                R.string.sleep_eye_movement,
                R.string.sleep_light,
                R.string.sleep_restful
        };

        List<String> yLabels = new ArrayList<>();
        for (int j : nameRes) {
            yLabels.add(getString(j));
        }

        yLabels.add("");

        binding.colorsRibbonChart.setXAxisLineTxtInterval(20);
        binding.colorsRibbonChart.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        binding.colorsRibbonChart.setXAxisLineCount(5);
        binding.colorsRibbonChart.setYAxisLineCount(yLabels.size());
        binding.colorsRibbonChart.setNoDataStringId(R.string.page_no_data);
        binding.colorsRibbonChart.setAxisLabels(new ArrayList<>(), yLabels);
        binding.colorsRibbonChart.getXAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        binding.colorsRibbonChart.getYAxis().setLabelTxtColorRes(R.color.assist_5_white_50);
        binding.colorsRibbonChart.setGapRectColorRes(R.color.assist_2_white_7);
        binding.colorsRibbonChart.setGapLabelTxtColorRes(R.color.assist_5_white_50);
        BarCursorView v = new BarCursorView();
        v.setColorRes(R.color.assist_6_white_70);
        v.setStrokeWidth(0);
        binding.colorsRibbonChart.setCursorView(v);
        // While the cursor is down the header shows the touched bar's time span and length; when
        // it lifts, the selected day's date and totals come back.
        v.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int position) {
                List<EntryGroup<ColorsRibbonEntry>> data = sleepDayViewModel.getSleepRibbonList().getValue();
                if (data == null) return;
                // The groups are flattened in order so that the cursor position counts bars across
                // all groups; for example, groups of 3 and 2 entries give positions 0 to 4, and
                // position 3 is the first bar of the second group.
                List<ColorsRibbonEntry> records = new ArrayList<>();
                for (EntryGroup<ColorsRibbonEntry> group : data){
                    records.addAll(group.getEntries());
                }
                ColorsRibbonEntry bar = records.get(position);
                updateSleepDate(bar);
                setTodaySleepTime(bar.getDuration());
            }

            @Override
            public void onDisTouch() {
                // Reloading the day view model sets the day's total sleep time again, which
                // replaces the touched bar's duration shown by setTodaySleepTime.
                refreshData(getDate());
                setStatisticsDate(getDate());
            }
        });
    }

    private void setDateText(String dateStr) {
        binding.included.tvDate.setText(dateStr);
    }

    /**
     * Sets the axes for the seven days ending at the selected date and then observes the statics
     * view model. The bars and the average sleep time come from two separate LiveData streams.
     * loadData calls this once, so the observers are not added more than once per view.
     */
    private void getSleepSevenTrendsData() {
        GapColorsBarChart mTrendChart = binding.sleepLastWeekSleepTrend.sleepTrendChart;

        List<String> xLabels = SleepDataUtil.getSleepSevenTrendsXLabelList(getDate());
        mTrendChart.setXAxisLineCount(xLabels.size() + 1);
        mTrendChart.setXAxisLabel(xLabels);

        List<String> yLabels = SleepDataUtil.getSleepColorsBarYLabelList();
        mTrendChart.setYAxisLineCount(yLabels.size());
        mTrendChart.setYAxisLabel(yLabels);
        mTrendChart.setMaxValue(SleepDataUtil.getSleepColorsBarMaxValue());

        sleepStaticsViewModel.getLastSevenSleepLiveData().observe(getViewLifecycleOwner(), sleepDataDayDomainList -> mTrendChart.setData(SleepDataUtil.getColorsBarSleepList(sleepDataDayDomainList)));
        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(), formattedSleepDataGroup -> renderLastWeekSleepTrendTime(formattedSleepDataGroup.getAverageSleepTime()));
    }

    /**
     * average is in minutes and is split into the hour and minute text views.
     */
    private void renderLastWeekSleepTrendTime(int average) {
        SleepTimeCalculator.showSleepTime(binding.sleepLastWeekSleepTrend.tvSleepTimeHour, binding.sleepLastWeekSleepTrend.tvSleepTimeMinute, average);
    }

    /**
     * The three values are reset to the blank text first, so a day without efficiency, latency or
     * mid-sleep time does not keep the previous day's numbers.
     */
    private void renderSleepAnalysis(SleepAnalysisBean analysisBean) {
        binding.sleepQuality.tvEfficiencyValue.setText(R.string.data_blank);
        binding.sleepQuality.tvLatencyValue.setText(R.string.data_blank);
        binding.sleepQuality.tvTimingValue.setText(R.string.data_blank);

        SleepViewBinder.bindTotalSleepTimeView(analysisBean.getTotalSleepTime(), binding.sleepQuality.tvBedTimeHour, binding.sleepQuality.tvBedTimeMin);

        //渲染睡眠效率值
        if (analysisBean.getEfficiencyValue() > 0) {
            binding.sleepQuality.tvEfficiencyValue.setText(String.valueOf(analysisBean.getEfficiencyValue()));
        }

        //渲染入睡时长
        if (analysisBean.getFallAsleepTime() > 0) {
            binding.sleepQuality.tvLatencyValue.setText(String.valueOf(analysisBean.getFallAsleepTime()));
        }

        // Mid-sleep time comes in minutes and is turned into hours. Up to 3.0 hours is optimal,
        // strictly between 23 and 24 or between 3 and 4 is good, and any other value is poor. For
        // example 150 gives 2.5 (optimal), 210 gives 3.5 (good), 1410 gives 23.5 (good) and 240
        // gives 4.0 (poor).
        if (analysisBean.getSleepMidTime() >= 0) {
            int timingValue = R.string.sleep_poor;
            float midSleepTime = analysisBean.getSleepMidTime() / 60f;

            if ((midSleepTime > 23 && midSleepTime < 24) || ((midSleepTime > 3 && midSleepTime < 4))) {
                timingValue = R.string.sleep_good;
            } else if (midSleepTime >= 0 && midSleepTime <= 3) {
                timingValue = R.string.sleep_optimal;
            }

            binding.sleepQuality.tvTimingValue.setText(timingValue);
        }
    }

    /**
     * The nap section becomes visible on every emission, even when the list is empty.
     */
    private void renderSleepNap(List<SleepEntity> mSleepNapList) {
        binding.sleepNap.rlNap.setVisibility(View.VISIBLE);
        Logger.log("renderSleepNap: " + mSleepNapList);
        napAdapter.setList(mSleepNapList);
    }

    /**
     * Unlike the bo chart, the hrv and heart-rate charts become visible before the data is passed
     * on.
     */
    private void renderSleepHrvChart(List<EntryGroup<Float>> hrvEntries) {
        binding.sleepHrv.hrvChart.setVisibility(View.VISIBLE);
        hrvLineChartDelegate.showData(hrvEntries);
    }

    private void renderSleepHeartRateChart(List<EntryGroup<Float>> heartRates) {
        binding.sleepHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        hrLineChartDelegate.showData(heartRates);
    }

    /**
     * The bo section is only made visible when the delegate reports that it drew data; it is never
     * hidden here.
     */
    private void renderSleepBoChart(List<EntryGroup<Float>> boEntries) {
        if (boLineChartDelegate.showBoData(boEntries)) {
            binding.sleepBloodOxygen.rlSleepBloodOxygen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * timeGap is in minutes, negative for early and positive for late. Values under 30 minutes
     * either way give the "near" text; otherwise the gap is split into hours and minutes. For
     * example -95 gives "1 h 35 min" early, and exactly 30 gives "0 h 30 min" behind.
     */
    private String getBodyClockGapStr(int timeGap) {
        if (Math.abs(timeGap) < 30) {
            return getString(R.string.sleep_according_to_lastest_record_time_near, "");
        } else {
            String showStr = "";
            if (timeGap < 0) {
                int gap = Math.abs(timeGap);
                int hours = gap / 60;
                int minutes = gap % 60;

                showStr = hours + " " + getContext().getResources().getString(R.string.sleep_hour) + " " + minutes + " " + getContext().getResources().getString(R.string.sleep_min);
                return getString(R.string.sleep_according_to_lastest_record_time_early, showStr);
            } else {
                int hours = timeGap / 60;
                int minutes = timeGap % 60;

                showStr = hours + " " + getContext().getResources().getString(R.string.sleep_hour) + " " + minutes + " " + getContext().getResources().getString(R.string.sleep_min);
                return getString(R.string.sleep_according_to_lastest_record_time_behind, showStr);
            }
        }
    }

    //如果不支持gomore的功能隐藏入睡规律
    private void chronotypeHideForNoGomore(SleepClock sleepClock) {
        // The quality block and the body-clock card are shown or hidden together from the same
        // isGomore flag.
        if (!sleepClock.isGomore()) {
            binding.sleepQuality.llSleepQualityGomore.setVisibility(View.GONE);
            binding.sleepBodyClock.cardSleepBodyClock.setVisibility(View.GONE);
        } else {
            binding.sleepQuality.llSleepQualityGomore.setVisibility(View.VISIBLE);
            binding.sleepBodyClock.cardSleepBodyClock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the recommended sleep window and the last recorded bedtime on the clock chart.
     * Visibility is set first, so a clock without the isGomore flag hides the card before the
     * early return.
     */
    private void renderSleepBodyClockChart(SleepClock sleepClock) {

        chronotypeHideForNoGomore(sleepClock);

        if (!sleepClock.isGomore()) {
            return;
        }

        int nowRecommendedTime = sleepClock.getRecommendTime();

        Logger.log("renderSleepBodyClockChart sleepClock " + JsonUtils.toJson(sleepClock));

        // The recommended time is a whole hour on today's date, and the window runs 30 minutes
        // either side of it; for example 22 gives 21:30 to 22:30.
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, nowRecommendedTime);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        cal.add(Calendar.MINUTE, -30);
        Date naSleepTime = cal.getTime();

        // The add is 60 rather than 30 because cal already sits 30 minutes before the recommended
        // hour.
        cal.add(Calendar.MINUTE, 60);
        Date nowWakeTime = cal.getTime();

        String sleepTimePattern = getContext().getString(R.string.home_item_time_a_format);
        binding.sleepBodyClock.tvStartSleepTime.setText(DateUtils.format(naSleepTime, sleepTimePattern));
        binding.sleepBodyClock.tvEndSleepTime.setText(DateUtils.format(nowWakeTime, sleepTimePattern));
        binding.sleepBodyClock.sleepAlignmentInfo.setVisibility(View.VISIBLE);

        int timeGapRecommendTime = sleepClock.getGapBetweenRecommend();
        String gapStr = getBodyClockGapStr(timeGapRecommendTime);

        // The last sleep start is in minutes of the day; for example 1395 gives 23:15 today.
        int lastSleepStartHour = sleepClock.getLastSleepStart();
        int lastSleepHours = lastSleepStartHour / 60;
        int lastSleepMin = lastSleepStartHour % 60;

        Calendar cal2 = Calendar.getInstance();
        Date sleepDate = new Date();
        cal2.setTime(sleepDate);
        cal2.set(Calendar.HOUR_OF_DAY, lastSleepHours);
        cal2.set(Calendar.MINUTE, lastSleepMin);
        cal2.set(Calendar.SECOND, 0);
        Date lastDate = cal2.getTime();

        int minuteGap = DateUtils.getMinuteGap(naSleepTime.getTime(), lastDate.getTime());

        String praiseStr = "";
        // An inclusive gap of 0 to 60 minutes, as returned by DateUtils.getMinuteGap, picks the
        // stronger praise text.
        if (minuteGap >= 0 && minuteGap <= 60) {
            praiseStr = getContext().getResources().getString(R.string.sleep_praise_awesome);
        } else {
            praiseStr = getContext().getResources().getString(R.string.sleep_praise_greatly);
        }

        binding.sleepBodyClock.sleepAlignmentInfo.setText(getContext().getResources().getString(R.string.sleep_according_to_lastest_record_desc, gapStr));
        String lastRecordDescStr = getContext().getResources().getString(R.string.sleep_las_record_desc, DateUtils.format(lastDate, sleepTimePattern));

        binding.sleepBodyClock.optimalBedtimeInfo.setText(lastRecordDescStr + praiseStr);
        // last sleep
        binding.sleepBodyClock.clockProgressChart.setLastDaySleepStart(sleepClock.getLastSleepStart() * 0.25f);
        binding.sleepBodyClock.clockProgressChart.setLastProgress(sleepClock.getLastSleepLength() * 0.25f);
        // recommend sleep
        binding.sleepBodyClock.clockProgressChart.setRecommendSleepStart(sleepClock.getRecommendTime() * 15f);
        binding.sleepBodyClock.clockProgressChart.setRecommendProgress(SleepClock.recommendSleepLength * 0.25f);
        // update
        binding.sleepBodyClock.clockProgressChart.invalidate();

    }

    /**
     * Every observer is tied to the view lifecycle, so the events only reach the page while its
     * view exists.
     */
    private void registerEvent() {
        // A new sleep list reloads both view models: refreshData reloads the day summary and
        // refreshPage reloads the detailed sections.
        RingApplication.eventViewModel.sleepListEvent.observe(getViewLifecycleOwner(), bleStateEnum -> {
            refreshData(getDate());
            refreshPage();
        });

        // A null event value is ignored; any other value reloads the detailed sections only.
        RingApplication.eventViewModel.timingHrvEvent.observe(getViewLifecycleOwner(), (TimingHrvEntity sportDataEntity) -> {
            if (sportDataEntity == null) {
                return;
            }
            refreshPage();
        });

        RingApplication.eventViewModel.timingHeartRateEvent.observe(getViewLifecycleOwner(), (TimingHeartRateEntity deviseRealTimeEntity) -> {
            if (deviseRealTimeEntity == null) {
                return;
            }
            refreshPage();
        });

        RingApplication.eventViewModel.goalsChanged.observe(getViewLifecycleOwner(), personTarget -> refreshPage());

        // A date selected elsewhere only scrolls the content back to the top here; it does not
        // change the stored date.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), date -> binding.nsvContent.scrollTo(0, 0));

        //监听体温开关
        RingApplication.eventViewModel.temperatureSystemEvent.observe(getViewLifecycleOwner(), s -> {
            // A unit change in Settings reloads only the temperature section.
            sleepStaticsViewModel.showSleepTemp(getDate());
        });
    }

    /**
     * xLineMax sets the chart's maximum value; initBinding passes 32 for the early-sleep and
     * less-sleep charts and 35 for the get-up chart.
     */
    private void initSameAgeGroupChart(CrpBarChart chart, int xLineMax) {
        chart.setup(7);
        chart.setMaxValue(xLineMax);
        chart.initStyle();
        chart.setXAxisLineColor(R.color.sleep_main);
        chart.setXAxisLineWidth(1);
    }

    /**
     * The empty state passes -1, which skips the highlight, and shows the blank text followed by a
     * percent sign in the comparison sentence.
     */
    private void renderEmptyGetUpEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());

        String value = getString(R.string.data_blank) + "%";
        String content = getString(R.string.sleep_get_up_early, value);
        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(content);
    }

    private void renderEmptySleepEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());

        String value = getString(R.string.data_blank) + "%";
        String content = getString(R.string.sleep_sleep_early, value);
        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(content);
    }

    private void renderEmptySleepLessSameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());

        String value = getString(R.string.data_blank) + "%";
        String content = getString(R.string.sleep_less_sleep, value);
        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(content);
    }

    private void getSameAgeGroupChartData() {
        sleepStaticsViewModel.getSleepEarlyLiveData().observe(getViewLifecycleOwner(), sleepEarlyBean -> {
        });
        sleepStaticsViewModel.getGetUpEarlyLiveData().observe(getViewLifecycleOwner(), sleepEarlyBean -> {
        });

        sleepStaticsViewModel.getLessSleepLiveData().observe(getViewLifecycleOwner(), sleepEarlyBean -> {
        });
    }

    /**
     * A negative value only draws the proportions with no highlighted bar; a null chart is skipped
     * without error.
     */
    private void setSameAgeGroupChartData(CrpBarChart chart, int value, List<Float> proportion) {
        int barFillColor = ContextCompat.getColor(requireContext(), R.color.sleep_main_33);
        int barBorderColor = ContextCompat.getColor(requireContext(), R.color.sleep_main);
        int[] fillColorArray = new int[]{barFillColor};
        if (chart != null) {
            chart.setChartData(false, fillColorArray, barBorderColor, 0.25f, proportion);
            if (value >= 0) {
                chart.setHighLightValue(value);
            }
        }
    }

    private void renderChronotype(SleepChronotypeInfo sleepChronotypeInfo) {
        binding.sleepChronotype.rlSleepChronotype.setVisibility(View.VISIBLE);
        binding.sleepChronotype.tvSleepChronotype.setText(sleepChronotypeInfo.getType());
        binding.sleepChronotype.tvSleepChronotypeDescription.setText(sleepChronotypeInfo.getDescription());
    }

    /**
     * A decoded gender of 0 picks the female text, and any other value keeps the male text; all
     * three comparison charts share the same sentence.
     */
    private void setUserGender() {
        String male = getString(R.string.unit_full_male);
        String genderStr = male;

        if (GenderSettings.decodeGender() == 0) {
            genderStr = getString(R.string.unit_full_female);
        }

        String tips = getString(R.string.sleep_compare_male_users_content, genderStr);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(tips);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(tips);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(tips);
    }

    /**
     * Reloads only the statics view model for the stored date, after updating the gender text.
     */
    private void refreshPage() {
        setUserGender();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    /**
     * The description only changes when the quality is positive; the number shows blank for zero
     * or below, while the progress ring always gets the raw value.
     */
    private void setSleepQuality(int sleepQuality) {
        String blankStr = getString(R.string.data_blank);

        if (sleepQuality > 0) {
            binding.sleepQuality.tvQuality.setText(SleepDataUtil.getSleepQualityDescription(requireContext(), sleepQuality));
        }

        String qualityStr = sleepQuality > 0 ? String.valueOf(sleepQuality) : blankStr;
        binding.sleepQuality.tvQualityValue.setText(qualityStr);

        binding.sleepQuality.circlesProgressChart.setBar1Progress(sleepQuality);
    }

    /**
     * Called both with the day total and with a touched ribbon bar's duration, so the same two
     * text views show either one.
     */
    private void setTodaySleepTime(int minutes) {

        Logger.log("setTodaySleepTime: " + minutes);

        SleepViewBinder.bindTotalSleepTimeView(minutes
                , binding.included.tvSleepTimeHour
                , binding.included.tvSleepTimeMinute);
    }

    /**
     * The header date line is replaced by the bar's start and end joined with a dash while the
     * cursor is down.
     */
    private void updateSleepDate(ColorsRibbonEntry bar) {
        String startTime = bar.getStartTime();
        String endTime = bar.getEndTime();
        String sleepTime = startTime + "-" + endTime;
        setDateText(sleepTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_day_statistics;
    }

    /**
     * Falls back to the current time when the fragment has no arguments. If the arguments exist
     * but have no "extra_date" entry, this returns null.
     */
    protected Date getDate() {
        Bundle args = getArguments();
        if (args != null) {
            return (Date) args.getSerializable("extra_date");
        }
        return new Date();
    }

    /**
     * Stores the date before loading, so that later getDate calls, such as those in refreshPage
     * and in the event handlers, use the same day.
     */
    public void refreshData(Date date) {
        setArguments(date);
        if (sleepDayViewModel != null) {
            sleepDayViewModel.getSleepStatisticsData(date);
        }
    }

    /**
     * Replaces the whole argument bundle, which then holds only the date.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    @Override
    protected void initViewModel() {
        // Both view models are built directly with the application context and are not obtained
        // from a ViewModelProvider.
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void initBinding() {
        // The date text is set before the ribbon cursor exists, and onDisTouch sets it again when
        // a touch ends.
        setStatisticsDate(getDate());
        initRibbonChart();

        initTipsBtnListener();
        initSleepNap();
        initSleepRatio();
        initHeartRateChartInSleep();
        initHrvChartInSleep();
        initActivityChart();
        initLastSevenTrendChart();
        initSleepBoChart();

        // The three comparison charts start empty here and take the current gender text before any
        // data is loaded.
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);

        renderEmptySleepEarlySameAgeChart();
        renderEmptyGetUpEarlySameAgeChart();
        renderEmptySleepLessSameAgeChart();

        setUserGender();
        registerEvent();
    }

    private void setStatisticsDate(Date date) {
        String dateStr = DateUtils.format(date, getString(R.string.global_date_format));
        setDateText(dateStr);
    }

    private void renderSleepAvgHeartRateText(String avg) {
    }

    private void renderSleepAvgHrvText(String avg) {
    }

    /**
     * The view models are bound to the layout first, then each observer is attached, and only
     * after that does each view model start its load for getDate.
     */
    @Override
    protected void loadData() {

        binding.setSleepViewModel(sleepStaticsViewModel);
        binding.setSleepDayViewModel(sleepDayViewModel);

        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), sleepMinutes -> setTodaySleepTime((int) sleepMinutes.floatValue()));

        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), sleepMinutes -> SleepViewBinder.bindTotalSleepTimeView(sleepMinutes
                , binding.included.tvSleepHour
                , binding.included.tvSleepMinute));

        // Nap time only ever makes its rows visible; a zero value leaves their visibility
        // unchanged.
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), sleepMinutes -> {
            if (sleepMinutes > 0) {
                binding.included.llSleepTime.setVisibility(View.VISIBLE);
                binding.included.llAvgNap.setVisibility(View.VISIBLE);
            }
            SleepViewBinder.bindTotalSleepTimeView(sleepMinutes
                    , binding.included.tvNapHour
                    , binding.included.tvNapMinute);
        });

        sleepDayViewModel.getStartSleepTime().observe(getViewLifecycleOwner(), sleepStartTime -> {
            binding.tvFallAsleepTime.setText(sleepStartTime);
        });

        sleepDayViewModel.getEndSleepTime().observe(getViewLifecycleOwner(), sleepEndTime -> {
            binding.tvWakeUpTime.setText(sleepEndTime);
        });

        // These segments are the same list that the cursor reads back in onChange to find the
        // touched bar.
        sleepDayViewModel.getSleepRibbonList().observe(getViewLifecycleOwner(), ribbonEntries -> {
            binding.colorsRibbonChart.setSegments(ribbonEntries);
        });

        sleepDayViewModel.getSleepStatisticsData(getDate());

        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), quality -> setSleepQuality(quality.intValue()));

        sleepStaticsViewModel.getSleepActionsLiveData().observe(getViewLifecycleOwner(), actions -> binding.sleepActivityStatus.chartSleepStatus.setSegments(actions));

        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(), this::renderSleepHeartRateChart);
        sleepStaticsViewModel.getSleepAverageHeartRateData().observe(getViewLifecycleOwner(), this::renderSleepAvgHeartRateText);

        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(), this::renderSleepHrvChart);
        sleepStaticsViewModel.getSleepAverageHrvData().observe(getViewLifecycleOwner(), this::renderSleepAvgHrvText);
        sleepStaticsViewModel.getSleepMaxHrvData().observe(getViewLifecycleOwner(), maxHrv -> binding.sleepHrv.tvHeartRateHighest.setText(maxHrv));
        sleepStaticsViewModel.getSleepMinHrvData().observe(getViewLifecycleOwner(), minHrv -> binding.sleepHrv.tvHeartRateLowest.setText(minHrv));

        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), this::renderSleepAnalysis);

        // One start time and one end time fill the activity, heart-rate and hrv sections alike.
        sleepStaticsViewModel.getStartSleepTime().observe(getViewLifecycleOwner(), sleepStartTime -> {
            binding.sleepActivityStatus.tvStartSleepTime.setText(sleepStartTime);
            binding.sleepHeartRate.tvStartSleepTime.setText(sleepStartTime);
            binding.sleepHrv.tvStartSleepTime.setText(sleepStartTime);
        });

        sleepStaticsViewModel.getEndSleepTime().observe(getViewLifecycleOwner(), sleepEndTime -> {
            binding.sleepActivityStatus.tvStopSleepTime.setText(sleepEndTime);
            binding.sleepHeartRate.tvStopSleepTime.setText(sleepEndTime);
            binding.sleepHrv.tvStopSleepTime.setText(sleepEndTime);
        });

        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(getViewLifecycleOwner(), this::renderTempChartInSleep);

        sleepStaticsViewModel.getSleepBloodOxygenListData().observe(getViewLifecycleOwner(), this::renderSleepBoChart);
        sleepStaticsViewModel.getNapSleepLiveData().observe(getViewLifecycleOwner(), this::renderSleepNap);
        sleepStaticsViewModel.getChronotypeLiveData().observe(getViewLifecycleOwner(), this::renderChronotype);
        sleepStaticsViewModel.getSleepClockLiveData().observe(getViewLifecycleOwner(), this::renderSleepBodyClockChart);

        // The header's sleep-time row is hidden or shown by the device setting here; a positive
        // nap time can make it visible again later.
        if (!GoMoreSettings.isGoMoreSupported()) {
            binding.included.llSleepTime.setVisibility(View.GONE);
        } else {
            binding.included.llSleepTime.setVisibility(View.VISIBLE);
        }

        // The statics load starts before the trend observers are attached, so the trend and
        // comparison data arrive through getSleepSevenTrendsData and getSameAgeGroupChartData.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
        getSleepSevenTrendsData();
        getSameAgeGroupChartData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
