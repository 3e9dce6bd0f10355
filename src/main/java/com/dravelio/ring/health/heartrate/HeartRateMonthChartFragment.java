/*
 * Draws one month of heart-rate data as a line chart with one point per calendar day.
 * loadChartData gets a per-day array of minimum, maximum and average from buildDailyStats. It
 * turns each day's average into an entry in entries and derives the chart's vertical range and
 * three Y labels from the extremes. getValueAt later reads values back from the same entries list
 * by position, and showDateText shows the month as a first-day to last-day span.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mapper.ArrayUtils;

import app.repository.TimingHeartRateRepository;

import app.util2.JsonUtils;

import heartrate.RangeValues;

import app.util2.DateUtils;

import chartdata.ChartEntry;

public class HeartRateMonthChartFragment extends BaseHeartRateChartFragment {

    /**
     * Filled by loadChartData in day order, so index i belongs to day i+1 of the month; getValueAt
     * reads from it.
     */
    List<ChartEntry> entries = new ArrayList<>();

    @Override
    protected void initBinding() {
        super.initBinding();
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected float getValueAt(int position) {
        // Before any load, and for positions past the filled entries, the value reads as 0.
        if (entries.size() == 0) {
            return 0f;
        }
        if (position < entries.size()) {
            return entries.get(position).getValue();
        }
        return 0;
    }

    @Override
    protected boolean isDayView() {
        return false;
    }

    @Override
    protected void showDateText() {
        String dateStringMonthYear = getString(R.string.year_month_day_format);
        Date beginningOfMonth = DateUtils.getMonthStart(getDate()).getTime();
        Date endOfMonth = DateUtils.getMonthEnd(getDate()).getTime();

        String startDate = DateUtils.format(beginningOfMonth, dateStringMonthYear);
        String endDate = DateUtils.format(endOfMonth, dateStringMonthYear);
        String date = startDate + "-" + endDate;

        binding.viewDataFieldMainData.tvDate.setText(date);
    }


    @Override
    protected void loadChartData() {
        List<Float> averageList = new ArrayList<>();

        RangeValues[] weekly = buildDailyStats(getDate());

        float maxValue = 0f;
        // The minimum starts high and the maximum at 0, but a day without data contributes 0 to
        // both, so one empty day drops the floor to 0. Example: days ranging from 60 to 110 plus
        // one empty day give a chart range of 0 to 110.
        float minValue = 220f;
        for (int i = 0; i < weekly.length; i++) {
            RangeValues stat = weekly[i];
            float averageValue = 0f;
            float maxValToday = 0f;
            float minValToday = 0f;

            if (stat != null) {
                maxValToday = stat.getMaximum();
                minValToday = stat.getMinimum();
                averageValue = stat.getValue();
            }
            // Empty days still get a 0 entry, keeping one point per day so positions line up with
            // days of the month.
            averageList.add(averageValue);
            entries.add(new ChartEntry(R.color.heart_rate_main, averageValue));

            if (maxValue < maxValToday) {
                maxValue = maxValToday;
            }
            if (minValue > minValToday) {
                minValue = minValToday;
            }
        }

        updateAverage(averageList);

        binding.lineChart.setMaxValue(maxValue);
        binding.lineChart.setMinValue(minValue);

        List<String> xValues = getXLabelList();
        List<String> yValues = buildYLabels(maxValue, minValue);
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.lineChart.setXAxisLineCount(7);
        binding.lineChart.setYAxisLineCount(yValues.size());
        binding.lineChart.setNoDataStringId(R.string.page_no_data);
        binding.lineChart.setAxisLabels(xValues, yValues);
        binding.lineChart.setData(entries, true);
    }

    private List<String> getXLabelList() {
        List<String> xValues = new ArrayList<String>();
        Date curTime = getDate();
        int numOfDays = DateUtils.getDaysOfMonth(curTime);

        // Labels day 1 and every multiple of 5, blanks the rest and always ends with the month's
        // last day. For 31 days the loop covers 1 to 30 and yields 1, 5, 10, 15, 20, 25, a blank
        // at 30, then 31. For 30 days it stops at 29 and then appends 30.
        for (int i = 1; i < numOfDays; i++) {
            if (i == 1 || i % 5 == 0) {
                xValues.add(i != 30 ? "" + i : "");
            } else {
                xValues.add("");
            }
        }
        xValues.add(numOfDays + "");

        return xValues;
    }

    private int dayIndex(Date date) {
        // Turns the 1-based day of the month into a 0-based array slot.
        return DateUtils.getDayOfMonth(date) - 1;
    }

    private List<String> buildYLabels(float maxValue, float minValue) {
        List<String> labels = new ArrayList<>();
        int step = 2;
        labels.add("" + (int) maxValue);
        // The middle label is the midpoint of the range: max 120 and min 40 give 80. The int casts
        // drop any fraction.
        labels.add("" + (int) ((maxValue + minValue) / step));
        labels.add("" + (int) minValue);
        return labels;
    }

    private RangeValues[] buildDailyStats(Date anyDayOfMonth) {
        // Fetches the stored records for the month that contains the given date; each record's
        // heart-rate field is a JSON array of readings.
        List<TimingHeartRateEntity> list = new TimingHeartRateRepository().queryMonth(anyDayOfMonth);

        final int numberOfDays = DateUtils.getDaysOfMonth(anyDayOfMonth);
        RangeValues[] weekly = new RangeValues[numberOfDays];

        for (TimingHeartRateEntity entity : list) {
            int i = dayIndex(entity.getDate());
            // Stops at the first record whose day falls outside the array and ignores any records
            // after it.
            if (numberOfDays <= i) {
                break;
            }
            Integer[] allHeartRate = JsonUtils.fromJson(entity.getHeartRate(), Integer[].class);
            // Going by the setters below, the result holds the minimum at index 0, the maximum at
            // 1 and the average at 2.
            int[] heartRate = ArrayUtils.getMinMaxAverage(allHeartRate);
            RangeValues stat = new RangeValues();
            stat.setMaximum(heartRate[1]);
            stat.setMinimum(heartRate[0]);
            stat.setValue(heartRate[2]);
            // Days without a record stay null and are drawn as 0. A later record for the same day
            // overwrites an earlier one.
            weekly[i] = stat;
        }

        return weekly;
    }
}
