/*
 * Base fragment for the sleep statistics page of a period: it sets up the charts, subscribes to a
 * shared sleep view model and draws each result as it arrives. initBinding configures the chart
 * views and creates the line-chart delegates, and registers app-wide events. loadData attaches the
 * LiveData observers and only then asks the view model for data for getDate(), so every result has
 * a handler in place. The chosen date lives in the fragment arguments under "extra_date", and
 * refreshData swaps it and redraws. Subclasses supply showSleepData, showDateText and
 * getCalendarOffsetField, and call updateAverageSleepTime to fill the protected averages that
 * renderAverageSleepTime shows.
 */
package com.dravelio.ring.health.sleep;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;
import com.dravelio.lib.chartwidgets.gridchart.GapColorsBarChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.provider.entity.SleepClock;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import temperature.TemperatureAxisLabels;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.DateUtils;

import chartdata.EntryGroup;

import app.device.settings.GenderSettings;
import app.device.settings.TemperatureSettings;
import app.device.settings.TimingTemperatureSettings;

public abstract class BaseSleepStatisticsFragment extends BaseDbFragment<FragmentSleepPeriodStatisticsBinding> {

    /**
     * Created in initHeartRateChartInSleep, initHrvChartInSleep and initSleepBoChart during
     * initBinding and used by the render methods, so data must not be rendered before initBinding
     * has run.
     */
    private LineChartDelegate hrLineChartDelegate;
    private LineChartDelegate hrvLineChartDelegate;
    private LineChartDelegate boLineChartDelegate;

    /**
     * Average durations in minutes, passed to the minute-based bind calls. They start at 0, are
     * set only by updateAverageSleepTime and are read by renderAverageSleepTime.
     */
    protected int averageSleepTime = 0;
    protected int averageLongSleepTime = 0;
    protected int averageNapSleepTime = 0;
    /**
     * Null until initViewModel runs; loadData, registerEvent and refreshPage all dereference it.
     */
    SleepStaticsViewModel sleepStaticsViewModel = null;


    /**
     * 和同年龄组比较
     */
    private void getSameAgeGroupChartData(){

        sleepStaticsViewModel.getSleepEarlyLiveData().observe(getViewLifecycleOwner(),data ->{
        });

        sleepStaticsViewModel.getGetUpEarlyLiveData().observe(getViewLifecycleOwner(),data ->{
        });

        sleepStaticsViewModel.getLessSleepLiveData().observe(getViewLifecycleOwner(),data ->{
        });
    }

    /**
     * 获取近7天趋势数据
     */
    @SuppressLint("ResourceType")
    private void getSleepSevenTrendsData(){
        GapColorsBarChart chart = binding.sleepLastWeekSleepTrend.sleepTrendChart;
        chart.setNoDataStringId(R.string.page_no_data);
        List<String> xAxis = SleepDataUtil.getSleepSevenTrendsXLabelList(getDate());
        // One more grid line than labels, so seven day labels give eight vertical lines that frame
        // each label slot.
        chart.setXAxisLineCount(xAxis.size() + 1);
        chart.setXAxisLabel(xAxis);

        chart.setLineColor(ContextCompat.getColor(getContext(), R.color.assist_4_white_15));
        List<String> yAxis = SleepDataUtil.getSleepColorsBarYLabelList();
        chart.setYAxisLineCount(yAxis.size());
        chart.setYAxisLabel(yAxis);
        chart.setMaxValue(SleepDataUtil.getSleepColorsBarMaxValue());
        // The raw list of the last seven nights is converted into colored bar segments on every
        // emission.
        sleepStaticsViewModel.getLastSevenSleepLiveData().observe(getViewLifecycleOwner(), list -> {
            chart.setData(SleepDataUtil.getColorsBarSleepList(list));
        });

        sleepStaticsViewModel.getSleepSevenTrendsLiveData().observe(getViewLifecycleOwner(),data ->{
        });
    }

    private void hideForNoGomore(SleepClock sleepClock) {
        // Both branches set all four views, so a reused view shows the right state whichever
        // SleepClock came last.
        if (!sleepClock.isGomore()){
            binding.sleepQuality.llSleepQualityGomore.setVisibility(View.GONE);
            binding.included.llAvgNap.setVisibility(View.GONE);
            binding.included.sleepNap.setVisibility(View.GONE);
            binding.included.cardSleepView1.setVisibility(View.GONE);
        }else {
            binding.sleepQuality.llSleepQualityGomore.setVisibility(View.VISIBLE);
            binding.included.llAvgNap.setVisibility(View.VISIBLE);
            binding.included.sleepNap.setVisibility(View.VISIBLE);
            binding.included.cardSleepView1.setVisibility(View.VISIBLE);
        }
    }

    private void initActivityChart() {
        binding.sleepActivityStatus.chartSleepStatus.setNoDataStringId(R.string.page_no_data);
        binding.sleepActivityStatus.chartSleepStatus.setXAxisLineTxtInterval(20);
        binding.sleepActivityStatus.chartSleepStatus.getXAxis().setLabelColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.getYAxis().setLabelColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.setGapLabelTxtColorRes(R.color.assist_5_white_50);
        binding.sleepActivityStatus.chartSleepStatus.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        binding.sleepActivityStatus.chartSleepStatus.setXAxisLineCount(2);
        binding.sleepActivityStatus.chartSleepStatus.setYAxisLineCount(4);
        binding.sleepActivityStatus.chartSleepStatus.setNoDataStringId(R.string.page_no_data);
        // Empty axis labels until the view model emits segments through setSegments in loadData.
        binding.sleepActivityStatus.chartSleepStatus.setAxisLabels(new ArrayList<>(), new ArrayList<>());
    }

    private void initHeartRateChartInSleep() {
        hrLineChartDelegate = new LineChartDelegate(binding.sleepHeartRate.heartRateChart);
    }

    private void initHrvChartInSleep() {
        hrvLineChartDelegate = new LineChartDelegate(binding.sleepHrv.hrvChart);
    }

    private void initLastSevenTrendChart(){
        BaseGridChart chart = binding.sleepLastWeekSleepTrend.sleepTrendChart;
        chart.getXAxis().setLabelColorRes(R.color.assist_5_white_50);
        chart.getYAxis().setLabelColorRes(R.color.assist_5_white_50);
        chart.getYAxis().setLabelOffset(2.7f);
    }

    private void initSameAgeGroupChart(CrpBarChart chart, int maxValue) {
        // The maximum value (32 or 35, passed from initBinding) caps the bar scale for each
        // comparison chart.
        chart.setup(7);
        chart.setMaxValue(maxValue);
        chart.initStyle();
        chart.setXAxisLineColor(R.color.sleep_main);
        chart.setXAxisLineWidth(1);
    }

    private void initSleepBoChart() {
        // The reference value is inserted into the localized format string rather than built by
        // concatenation.
        String tips = getString(R.string.sleep_blood_oxygen_reference_value,"90%");
        binding.sleepBloodOxygen.tvBloodOxygenReference.setText(tips);

        boLineChartDelegate = new LineChartDelegate(binding.sleepBloodOxygen.bloodOxygenChart);
    }

    private void initSleepRatio() {
        // Each reference range is inserted into the same localized "reference value" format
        // string.
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference_value, "20%-60%"));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_reference_value, "<55%"));
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_reference_value, "10%-30%"));
        binding.sleepRatio.pcSleepRatio.initStyle();
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    private void initTempChartInSleep(List<Float> tempList) {
        // The section is hidden unless timed temperature is enabled, but the chart is still set up
        // either way.
        binding.sleepTemperature.llSleepTemperature.setVisibility(TimingTemperatureSettings.isTimingTemperatureEnabled() ? View.VISIBLE : View.GONE);
        // The range is derived from the temperatures themselves, and its two ends drive the Y
        // labels below.
        float[] tempRange = TemperatureSettings.computeChartRange(tempList);

        SimpleBarChart chart = binding.sleepTemperature.temperatureChart;
        chart.getXAxis().setLabelColorRes(R.color.assist_5_white_50);
        chart.getYAxis().setLabelColorRes(R.color.assist_5_white_50);
        chart.setNoDataStringId(R.string.page_no_data);
        chart.setBarWidth(10F);
        chart.setBarRadii(1F);
        chart.setMaxValue(3F);
        chart.setBarColor(R.color.sleep_10_temp);

        List<String> xAxis = TemperatureAxisLabels.getXAxisLabels(getDate());
        List<String> yAxis = TemperatureAxisLabels.getYAxisLabels(tempRange[0], tempRange[1]);
        // The first label that starts with "±" marks the zero row and becomes the zero index; if
        // no label has the sign, no zero index is set.
        for (int i = 0; i < yAxis.size(); i++) {
            if (yAxis.get(i).startsWith("±")) {
                chart.setYAxisZeroIndex(i);
                break;
            }
        }
        // As with the trend chart, X grid lines are one more than the labels.
        chart.setXAxisLineCount(xAxis.size() + 1);
        chart.setYAxisLineCount(yAxis.size());
        chart.updateAxisLabels(xAxis, yAxis);
        chart.setValues(tempList);
        TemperatureSettings.setUnitLabel(binding.sleepTemperature.tvTempUnit);
    }

    /**
     * 初始化提示按钮监听器
     */
    private void initTipsBtnListener() {
        // Each tips button opens its own explanation dialog on the hosting activity.
        binding.sleepQuality.viewTips.setOnClickListener(v -> SleepQualityTipsDialog.show(requireActivity()));
        binding.sleepTemperature.viewTips.setOnClickListener(v -> SleepTemperatureTipsDialog.show(requireActivity()));
        binding.sleepHeartRate.viewTips.setOnClickListener(v -> SleepHeartRateTipsDialog.show(requireActivity()));
        binding.sleepBloodOxygen.viewTips.setOnClickListener(v -> SleepBloodOxygenTipsDialog.show(requireActivity()));
    }

    /**
     * Refreshes the gender text, then asks the view model to reload. The results come back through
     * the observers set in loadData, not through a return value.
     */
    private void refreshPage() {
        setUserGender();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
    }

    private void registerEvent() {
        // A changed sleep list first re-renders the subclass data for the current date and then
        // reloads the view model data.
        RingApplication.eventViewModel.sleepListEvent.observe(getViewLifecycleOwner(), clockLabels -> {
            refreshData(getDate());
            refreshPage();
        });
        RingApplication.eventViewModel.timingHrvEvent.observe(getViewLifecycleOwner(), hrvEntity -> {
            // Null HRV or heart-rate emissions are ignored, so only real new readings trigger a
            // reload.
            if (hrvEntity == null) {
                return;
            }
            refreshPage();
        });
        RingApplication.eventViewModel.timingHeartRateEvent.observe(getViewLifecycleOwner(), heartRateEntity -> {
            if (heartRateEntity == null) {
                return;
            }
            refreshPage();
        });
        RingApplication.eventViewModel.syncFinished.observe(getViewLifecycleOwner(), success -> {
            refreshPage();
        });
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), syncDate -> {
            // Picking another date returns the scroll view to the top; the data itself is reloaded
            // through other paths.
            binding.nsvContent.scrollTo(0,0);
        });
        RingApplication.eventViewModel.temperatureSystemEvent.observe(getViewLifecycleOwner(), unit -> {
            // A change of temperature unit only re-requests the temperature series, not the whole
            // page.
            sleepStaticsViewModel.showSleepTemp(getDate());
        });
    }

    /**
     * 没有睡眠数据,和同年龄组比较柱状图显示-
     */
    private void renderEmptyGetUpEarlySameAgeChart() {
        // A highlight of -1 is below the ">= 0" check in setSameAgeGroupChartData, so no bar is
        // highlighted; the percent text shows the blank marker followed by "%".
        setSameAgeGroupChartData(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, -1, new ArrayList<>());
        String label = getString(R.string.data_blank);
        String percent = getString(R.string.sleep_get_up_early, label + "%");
        binding.sleepViewGetUpChart.tvGetUpComparedPercent.setText(percent);
    }

    /**
     * 没有睡眠数据,和同年龄组比较柱状图显示-
     */
    private void renderEmptySleepEarlySameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, -1, new ArrayList<>());
        String label = getString(R.string.data_blank);
        String percent = getString(R.string.sleep_sleep_early, label + "%");
        binding.sleepViewEarlyChart.tvSleepEarlyComparedPercent.setText(percent);
    }

    /**
     * 没有睡眠数据,和同年龄组比较柱状图显示-
     */
    private void renderEmptySleepLessSameAgeChart() {
        setSameAgeGroupChartData(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, -1, new ArrayList<>());
        String label = getString(R.string.data_blank);
        String percent = getString(R.string.sleep_less_sleep, label + "%");
        binding.sleepViewSleepLessChart.tvSleepLessComparedPercent.setText(percent);
    }

    private void renderSleepAnalysis(SleepAnalysisBean sleepAnalysisBean) {

        // All three values are reset to the blank marker first, so a field the new bean lacks does
        // not keep the previous bean's value.
        binding.sleepQuality.tvEfficiencyValue.setText(R.string.data_blank);
        binding.sleepQuality.tvLatencyValue.setText(R.string.data_blank);
        binding.sleepQuality.tvTimingValue.setText(R.string.data_blank);
        SleepViewBinder.bindTotalSleepTimeView(sleepAnalysisBean.getTotalSleepTime(),
                binding.sleepQuality.tvBedTimeHour,
                binding.sleepQuality.tvBedTimeMin);

        int efficiencyValue = sleepAnalysisBean.getEfficiencyValue();
        // Only positive efficiency and latency replace the blank marker; zero or negative leaves
        // it.
        if (efficiencyValue > 0) {
            binding.sleepQuality.tvEfficiencyValue.setText(String.valueOf(efficiencyValue));
        }
        int fallAsleepTime = sleepAnalysisBean.getFallAsleepTime();
        if (fallAsleepTime > 0) {
            binding.sleepQuality.tvLatencyValue.setText(String.valueOf(fallAsleepTime));
        }

        float sleepMidTime = sleepAnalysisBean.getSleepMidTime();
        // A negative mid-time leaves the timing text blank.
        if (sleepMidTime >= 0) {
            // The mid-time is in minutes and is turned into hours. For example, 150 gives 2.5 and
            // is optimal, 1410 gives 23.5 and is good, and 1200 gives 20.0 and is poor. The bounds
            // are exclusive for "good": 1380 (23.0) is poor and 240 (4.0) is poor, while 180 (3.0)
            // is optimal.
            float sleepMidHour = sleepMidTime / 60f;
            int stringId;
            if ((sleepMidHour > 23 && sleepMidHour < 24) || (sleepMidHour > 3 && sleepMidHour < 4)) {
                stringId = R.string.sleep_good;
            } else if (sleepMidHour >= 0 && sleepMidHour <= 3) {
                stringId = R.string.sleep_optimal;
            } else {
                stringId = R.string.sleep_poor;
            }
            binding.sleepQuality.tvTimingValue.setText(stringId);
        }
    }

    private void renderSleepAvgHeartRateText(String text) {
    }

    private void renderSleepAvgHrvText(String text) {
    }

    private void renderSleepBoChart(List<EntryGroup<Float>> sleepBoList) {
        // The section is made visible before drawing, so a section hidden earlier shows again once
        // data arrives.
        binding.sleepBloodOxygen.rlSleepBloodOxygen.setVisibility(View.VISIBLE);
        boLineChartDelegate.showBoData(sleepBoList);
    }


    /**
     * 设置显示时间
     */
    private void renderSleepDate(Date date) {
        // The localized date pattern string decides the display format.
        String format = getString(R.string.global_date_format);
        binding.included.tvDate.setText(DateUtils.format(date, format));
    }

    private void renderSleepHeartRateChart(List<EntryGroup<Float>> sleepHeartRateList) {
        binding.sleepHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        hrLineChartDelegate.showData(sleepHeartRateList);
    }

    private void renderSleepHrvChart(List<EntryGroup<Float>> sleepHrvList) {
        binding.sleepHrv.hrvChart.setVisibility(View.VISIBLE);
        hrvLineChartDelegate.showData(sleepHrvList);
    }

    /***
     * 渲染睡眠占比
     * @param sleepRatioArray sleepRatioArray
     */
    private void renderSleepRatio(int[] sleepRatioArray) {
        // The array is expected in the order restful, light, REM. With fewer than three entries
        // every row shows zero time and zero percent.
        if (sleepRatioArray.length < 3) {
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour,
                    binding.sleepRatio.tvRestfulMinute,
                    binding.sleepRatio.tvRestfulPercent,
                    binding.sleepRatio.tvRestfulPercentNoData,
                    0,
                    0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour,
                    binding.sleepRatio.tvLightMinute,
                    binding.sleepRatio.tvLightPercent,
                    binding.sleepRatio.tvLightPercentNoData,
                    0,
                    0);
            SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour,
                    binding.sleepRatio.tvRemMinute,
                    binding.sleepRatio.tvRemPercent,
                    binding.sleepRatio.tvRemPercentNoData,
                    0,
                    0);
            return;
        }
        int restful = sleepRatioArray[0];
        int light = sleepRatioArray[1];
        int rem = sleepRatioArray[2];

        int restfulPercent;
        int lightPercent;
        int remPercent;
        // Restful is truncated, and the last category takes the remainder so the three percentages
        // always add up to 100. For example, 100, 200 and 50 give a total of 350: restful 28
        // (28.57), light 57 (57.14) and REM 100 - 28 - 57 = 15. When REM is 0, light takes the
        // remainder and REM ends at 0.
        float totalSleep = restful + light + rem;
        restfulPercent = (int) ((restful * 100f) / totalSleep);
        if (rem == 0) {//没有REM时，浅睡占剩余百分比
            lightPercent = 100 - restfulPercent;
        } else {
            lightPercent = (int) ((light * 100f) / totalSleep);
        }
        remPercent = 100 - restfulPercent - lightPercent;

        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRestfulHour,
                binding.sleepRatio.tvRestfulMinute,
                binding.sleepRatio.tvRestfulPercent,
                binding.sleepRatio.tvRestfulPercentNoData,
                restful,
                restfulPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvLightHour,
                binding.sleepRatio.tvLightMinute,
                binding.sleepRatio.tvLightPercent,
                binding.sleepRatio.tvLightPercentNoData,
                sleepRatioArray[1],
                lightPercent);
        SleepTimeCalculator.showSleepTime(binding.sleepRatio.tvRemHour,
                binding.sleepRatio.tvRemMinute,
                binding.sleepRatio.tvRemPercent,
                binding.sleepRatio.tvRemPercentNoData,
                sleepRatioArray[2],
                remPercent);
    }

    /**
     * 设置和同年龄组比较数据
     * @param chart 图表
     */
    private void setSameAgeGroupChartData(CrpBarChart chart, int highLightValue, List<Float> xAxisValues) {
        // The unselected bars use the translucent variant of the main sleep color and the
        // highlighted bar uses the full color.
        int colorPressed = ContextCompat.getColor(requireContext(), R.color.sleep_main_33);
        int colorSelected = ContextCompat.getColor(requireContext(), R.color.sleep_main);
        int[] chartColors = {colorPressed};
        // A null chart is ignored; a highlight is applied only for values of 0 or more.
        if (chart != null) {
            chart.setBarData(false, chartColors, colorSelected, 0.25f, xAxisValues);
            if (highLightValue >= 0) {
                chart.setHighLightValue(highLightValue);
            }
        }
    }

    private void setSleepQuality(int sleepQuality) {
        String blank = getString(R.string.data_blank);
        // Only positive scores get a text description and a number; 0 or below shows the blank
        // marker.
        if (sleepQuality > 0) {
            binding.sleepQuality.tvQuality.setText(SleepDataUtil.getSleepQualityDescription(requireContext(), sleepQuality));
        } else {
            binding.sleepQuality.tvQuality.setText(blank);
        }

        String qualityStr = sleepQuality > 0 ? String.valueOf(sleepQuality) : blank;
        binding.sleepQuality.tvQualityValue.setText(qualityStr);

        // The progress ring always receives the raw score, including 0.
        binding.sleepQuality.circlesProgressChart.setBar1Progress(sleepQuality);
    }

    /**
     * 设置和同年龄组比较界面的用户性别
     */
    private void setUserGender() {
        String male = getString(R.string.unit_full_male);
        String content = getString(R.string.sleep_compare_male_users_content,
                GenderSettings.decodeGender() == 0 ? getString(R.string.unit_full_female) : male);
        binding.sleepViewEarlyChart.tvSleepEarlySameAgeGender.setText(content);
        binding.sleepViewGetUpChart.tvGetUpSameAgeGender.setText(content);
        binding.sleepViewSleepLessChart.tvSleepLessSameAgeGender.setText(content);
    }


    /**
     * 获取传入的日期
     * @return Date
     */
    protected Date getDate() {
        // A missing arguments bundle or a missing "extra_date" entry falls back to the current
        // time at each call.
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            return new Date();
        }
        return date;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_period_statistics;
    }

    @Override
    protected void initBinding() {
        binding.included.tvTitle.setText(R.string.sleep_average);
        binding.included.avgSleep.setText(R.string.sleep_avg_sleep);
        binding.included.avgNap.setText(R.string.sleep_avg_nap);
        // The delegates are created here, before loadData can render into them. The comparison
        // charts are configured first and then filled with empty placeholder data and blank
        // percentages until real data arrives.
        initTipsBtnListener();
        initHeartRateChartInSleep();
        initHrvChartInSleep();
        initActivityChart();
        initSleepRatio();
        initLastSevenTrendChart();
        initSleepBoChart();
        initSameAgeGroupChart(binding.sleepViewEarlyChart.chartSleepEarlySameGroupCompared, 32);
        initSameAgeGroupChart(binding.sleepViewGetUpChart.chartGetUpSameGroupCompared, 35);
        initSameAgeGroupChart(binding.sleepViewSleepLessChart.chartSleepLessSameGroupCompared, 32);

        renderEmptySleepEarlySameAgeChart();
        renderEmptyGetUpEarlySameAgeChart();
        renderEmptySleepLessSameAgeChart();
        setUserGender();
        registerEvent();
    }

    @Override
    protected void initViewModel() {
        // The view model is built directly with the application context each time this runs.
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext()) ;
    }

    @Override
    protected void loadData() {

        // Subclass data, date text and averages are drawn first from the current fields, which may
        // still be 0. The request to the view model comes last, after every observer below is
        // registered.
        showSleepData();

        showDateText();
        renderAverageSleepTime();
        binding.setSleepViewModel(sleepStaticsViewModel);
        //显示睡眠占比
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(),list ->{
            renderSleepRatio(list);
        });
        //显示睡眠质量
        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(),sleepQuality ->{
            // The emitted quality is cast to int before display.
            setSleepQuality((int) sleepQuality);
        });

        sleepStaticsViewModel.getSleepActionsLiveData().observe(getViewLifecycleOwner(),data ->{
            binding.sleepActivityStatus.chartSleepStatus.setSegments(data);
        });

        sleepStaticsViewModel.getSleepHeartRateListData().observe(getViewLifecycleOwner(),data ->{
            renderSleepHeartRateChart(data);
        });

        sleepStaticsViewModel.getSleepAverageHeartRateData().observe(getViewLifecycleOwner(),avgHeartRate -> {
            renderSleepAvgHeartRateText(avgHeartRate);
        });

        sleepStaticsViewModel.getSleepHrvListData().observe(getViewLifecycleOwner(),data ->{
            renderSleepHrvChart(data);
        });

        sleepStaticsViewModel.getSleepAverageHrvData().observe(getViewLifecycleOwner(),avgHrv -> {
            renderSleepAvgHrvText(avgHrv);
        });

        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), sleepAnalysisBean -> {
            renderSleepAnalysis(sleepAnalysisBean);
        });

        sleepStaticsViewModel.getStartSleepTime().observe(getViewLifecycleOwner(),startTime -> {
            // The same start time label appears in the activity, heart rate and HRV sections.
            binding.sleepActivityStatus.tvStartSleepTime.setText(startTime);
            binding.sleepHeartRate.tvStartSleepTime.setText(startTime);
            binding.sleepHrv.tvStartSleepTime.setText(startTime);
        });

        sleepStaticsViewModel.getEndSleepTime().observe(getViewLifecycleOwner(),endTime -> {
            binding.sleepActivityStatus.tvStopSleepTime.setText(endTime);
            binding.sleepHeartRate.tvStopSleepTime.setText(endTime);
            binding.sleepHrv.tvStopSleepTime.setText(endTime);
        });


        // Each emission rebuilds the whole temperature chart, including labels, range and
        // visibility.
        sleepStaticsViewModel.getLastSevenTempInSleepLiveData().observe(getViewLifecycleOwner(), tempList -> {
            initTempChartInSleep(tempList);
        });

        // Each clock emission toggles the views shown only for isGomore clocks.
        sleepStaticsViewModel.getSleepClockLiveData().observe(getViewLifecycleOwner(), sleepClock -> {
            hideForNoGomore(sleepClock);
        });


        sleepStaticsViewModel.getSleepBloodOxygenListData().observe(getViewLifecycleOwner(), data ->{
            renderSleepBoChart(data);
        });

        // These attach more observers for the trend and comparison sections before the data
        // request that follows.
        getSleepSevenTrendsData();
        getSameAgeGroupChartData();
        sleepStaticsViewModel.getSleepStatisticsData(getDate());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped after the view is gone. Observers tied to getViewLifecycleOwner
        // are removed with the view and do not run against it.
        binding = null;
    }

    public void refreshData(Date date) {
        // Not added means no view or arguments to update, so the call does nothing.
        if(!isAdded()){
            return;
        }
        // The new date replaces the arguments, so later getDate calls, including the reload in
        // refreshPage, use it. The view model itself is not asked to reload here.
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);

        showSleepData();
        showDateText();
        renderAverageSleepTime();
    }

    /**
     * 渲染平均睡眠时长
     */
    protected void renderAverageSleepTime() {
        // Shows all, main-sleep-only and nap averages from the fields set by
        // updateAverageSleepTime.
        renderOneDaySleepTime(averageSleepTime);
        renderaverageSleepTimeExcNap(averageLongSleepTime);
        renderaverageSleepNapTime(averageNapSleepTime);
    }

    /**
     * 渲染一天睡眠时长
     */
    protected void renderOneDaySleepTime(int allMinutes) {
        SleepViewBinder.bindTotalSleepTimeView(allMinutes,
                binding.included.tvSleepTimeHour,
                binding.included.tvSleepTimeMinute);
    }

    /**
     * 显示小睡时间
     */
    protected void renderaverageSleepNapTime(int minutes) {
        SleepViewBinder.bindTotalSleepTimeView(minutes,
                binding.included.tvNapHour,
                binding.included.tvNapMinute);
    }

    /**
     * 渲染总共睡眠时间，不包括小睡
     */
    protected void renderaverageSleepTimeExcNap(int minutes) {
        SleepViewBinder.bindTotalSleepTimeView(minutes,
                binding.included.tvSleepHour,
                binding.included.tvSleepMinute);
    }

    /**
     * Called at the start of loadData and again by refreshData once the new date is stored.
     */
    protected abstract void showSleepData();

    /**
     * Stores the date the same way refreshData does but draws nothing, so it can be used before
     * the fragment is added.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    /**
     * 更新平均睡眠时长
     */
    protected void updateAverageSleepTime(List<List<SleepEntity>> sleepList) {
        // An empty or null list resets all three averages before returning.
        if (sleepList == null || sleepList.isEmpty()) {
            averageSleepTime = 0;
            averageLongSleepTime = 0;
            averageNapSleepTime = 0;
            return;
        }
        // Each inner list is one day. The running totals only take in a day once it is known to
        // hold sleep, and the valid counters give the divisors.
        int sleepAllTime = 0;
        int sleepExcNapTime = 0;
        int averageNapSleepsValid = 0;
        int averageSleepsValid = 0;
        int napTime = 0;
        for (List<SleepEntity> itemEntity : sleepList) {
            if (itemEntity == null || itemEntity.isEmpty()) {
                continue;
            }
            // The day's sums start from the running totals, so the day's own share is the
            // difference from them.
            int tempSleepExcNapTime = sleepExcNapTime;
            int tempNapTime = napTime;
            for (SleepEntity sleepEntity : itemEntity) {
                if (sleepEntity == null) {
                    continue;
                }
                // Null or zero nap values add nothing to the nap total.
                if(sleepEntity.getNapTime() != null && sleepEntity.getNapTime().intValue() != 0){
                    tempNapTime += sleepEntity.getNapTime();
                }
                // The all-sleep total takes nap plus deep, light and REM straight away; nap-only
                // days are taken back out below.
                sleepAllTime += ((sleepEntity.getNapTime() != null ? sleepEntity.getNapTime() : 0) + sleepEntity.getDeep() + sleepEntity.getLight() + sleepEntity.getRem());
                tempSleepExcNapTime += (sleepEntity.getDeep() + sleepEntity.getLight() + sleepEntity.getRem());
            }
            // A day whose rows hold no sleep at all (the sync's empty row) is no night.
            if (tempSleepExcNapTime == sleepExcNapTime && tempNapTime == napTime) {
                continue;
            }
            if(tempSleepExcNapTime == sleepExcNapTime){
                // 全天只有小睡，排除
                sleepAllTime -= (tempNapTime - napTime);
            }
            // Only days with a nap count toward the nap average, while every day kept here counts
            // toward the other two.
            if(tempNapTime != napTime){
                averageNapSleepsValid++;
            }
            averageSleepsValid++;
            sleepExcNapTime = tempSleepExcNapTime;
            napTime = tempNapTime;
        }
        // For example, day A has deep 120, light 200, REM 60 and nap 30, and day B has 100, 250
        // and 50 with no nap. This gives averageSleepTime 810/2 = 405, averageLongSleepTime 780/2
        // = 390 and averageNapSleepTime 30/1 = 30. Integer division drops the fraction.
        if (averageSleepsValid != 0) {
            averageSleepTime = sleepAllTime / averageSleepsValid;
            averageLongSleepTime = sleepExcNapTime / averageSleepsValid;
        } else {
            averageSleepTime = 0;
            averageLongSleepTime = 0;
        }
        if (averageNapSleepsValid != 0) {
            averageNapSleepTime = napTime / averageNapSleepsValid;
        } else {
            averageNapSleepTime = 0;
        }
    }

    /**
     * 更新选中的日期
     */
    protected void updateSelectedDate(int date) {
        // The date is a copy of getDate, so the stored arguments stay unchanged.
        Calendar date2 = Calendar.getInstance();
        date2.setTime(getDate());
        // Only an exact match with Locale.CHINESE starts weeks on Sunday; every other locale
        // starts on Monday.
        if (Locale.getDefault().equals(Locale.CHINESE)) {
            date2.setFirstDayOfWeek(Calendar.SUNDAY);
        } else {
            date2.setFirstDayOfWeek(Calendar.MONDAY);
        }
        // The incoming index is zero-based and the calendar field is one-based. For DAY_OF_MONTH
        // an index of 4 selects day 5, and for DAY_OF_WEEK an index of 0 selects Calendar.SUNDAY
        // (1).
        date2.set(getCalendarOffsetField(), date + 1);
        if (date == 0 && getCalendarOffsetField() == Calendar.DAY_OF_WEEK) {//周偏移为0时退回一周
            date2.add(Calendar.WEEK_OF_YEAR, -1);
        }
        // Only the displayed date text changes; no data is reloaded.
        renderSleepDate(date2.getTime());
    }

    /**
     * Called from loadData and refreshData to draw the header date text for the current period.
     */
    protected abstract void showDateText();

    /**
     * Supplies the Calendar field that updateSelectedDate sets from the selected index.
     */
    protected abstract int getCalendarOffsetField();
}
