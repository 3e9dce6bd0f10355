/*
 * Day page of the heart-rate chart. loadChartData takes the header average from the day's stored
 * TimingHeartRateEntity and the line from the HeartRateUtils series for the same date. It scales
 * the y axis to the series' lowest and highest values, then sets the data. A touched bar is read
 * as a 30-minute slot of the day and labelled in 12- or 24-hour time according to the device
 * setting.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.nova.ring.R;

import app.data.store.HeartRateUtils;
import app.device.settings.TimeFormatSettings;
import app.repository.TimingHeartRateRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import chartdata.ChartEntry;

public class HeartRateDayChartFragment extends BaseHeartRateChartFragment {

    protected String[] timeLabels;
    private List<ChartEntry> dataList = new ArrayList<>();

    /**
     * Fixed x-axis labels every six hours, five entries spanning 00 to 24.
     */
    private List<String> getXLabelList() {
        List<String> labels = new ArrayList<>();
        labels.add("00");
        labels.add("06");
        labels.add("12");
        labels.add("18");
        labels.add("24");
        return labels;
    }

    /**
     * Three labels from top to bottom: max, midpoint and min, each truncated; e.g. max 120 and min
     * 50 give 120, 85, 50.
     */
    private List<String> buildYLabels(float maxValue, float minValue) {
        List<String> yLabelList = new ArrayList<>();
        yLabelList.add(((int) maxValue) + "");
        float gap = maxValue - minValue;
        yLabelList.add(((int) (minValue + gap / 2)) + "");
        yLabelList.add(((int) minValue) + "");
        return yLabelList;
    }

    private void setupAxes(float maxValue, float minValue) {
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);

        binding.lineChart.setMaxValue(maxValue);
        binding.lineChart.setMinValue(minValue);

        List<String> xLabelList = getXLabelList();
        List<String> yLabelList = buildYLabels(maxValue, minValue);

        // one grid line per label
        binding.lineChart.setXAxisLineCount(xLabelList.size());
        binding.lineChart.setYAxisLineCount(yLabelList.size());

        binding.lineChart.setNoDataStringId(R.string.page_no_data);

        binding.lineChart.setAxisLabels(xLabelList, yLabelList);
    }


    /**
     * Orders entries by value so that Collections.max and min pick the highest and lowest
     * readings.
     */
    private static int compareByValue(ChartEntry o1, ChartEntry o2) {
        return Float.compare(o1.getValue(), o2.getValue());
    }

    @Override
    protected int getCalendarOffsetField() {
        return 0;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        timeLabels = requireContext().getResources().getStringArray(R.array.chart_day_times);
    }

    @Override
    protected void loadChartData() {
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity entity = repository.findByDate(getDate());
        // The entity's average is truncated and passed as a one-element list, so updateAverage
        // shows it as is. When no entity exists or the average is 0, the previous average is kept.
        float averageValue = 0;
        if(entity!=null) {
            averageValue = entity.getAverage().intValue();
        }
        List<Float> dataListFloat = new ArrayList<>();
        dataListFloat.add(averageValue);
        updateAverage(dataListFloat);

        // Decide the value range
        float maxValue = 220f, minValue = 0f;

        dataList = HeartRateUtils.getHeartRateChartData(getDate());

        if (dataList != null) {
            // The axis range follows the data: the largest and smallest entry values become max
            // and min.
            ChartEntry maxEntry = Collections.max(dataList, (o1, o2) -> compareByValue(o1, o2));
            ChartEntry minEntry = Collections.min(dataList, (o1, o2) -> compareByValue(o1, o2));

            maxValue = maxEntry.getValue();
            minValue = minEntry.getValue();
        }

        setupAxes(maxValue, minValue);
        binding.lineChart.setData(dataList, Boolean.TRUE);
    }

    @Override
    protected float getValueAt(int barIndex) {
        // An empty series or an index past its end yields 0, which the base class shows as blank.
        if (dataList.size() == 0 || barIndex >= dataList.size()) {
            return 0;
        }
        return dataList.get(barIndex).getValue();
    }

    @Override
    protected boolean isDayView() {
        return true;
    }

    @Override
    protected void showDateText() {
        updateDateLabel(getDate());
    }

    @Override
    protected void showRangeDate(int barIndex) {
        // each bar covers 30 minutes of the day
        Date date = DateUtils.getDayStart(getDate());
        // Bar n starts n*30 minutes after the start of the day and ends 30 minutes later, e.g. bar
        // 3 covers 01:30-02:00.
        Date startDate = DateUtils.addMinutes(date, barIndex * 30);
        Date endDate = DateUtils.addMinutes(date, (barIndex + 1) * 30);

        String strTimeFormat = getString(R.string.home_item_time_format);
        // The 12-hour pattern replaces the default time pattern when the device setting asks for
        // it.
        if (TimeFormatSettings.isTwelveHourFormat(requireContext())) {
            strTimeFormat = getString(R.string.home_item_time_a_format);
        }

        String startTime = DateUtils.format(startDate, strTimeFormat);
        String endTime = DateUtils.format(endDate, strTimeFormat);
        binding.viewDataFieldMainData.tvDate.setText(String.format("%s-%s", startTime, endTime));
    }
}
