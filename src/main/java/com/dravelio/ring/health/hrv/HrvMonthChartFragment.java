/*
 * Draws one month of timed HRV readings as a line chart with one point per day, inside a page
 * supplied by BaseHrvChartFragment. loadChartData gets the month's records through
 * getMonthHrvData, which turns each record's three stored numbers into a RangeValues slot for its
 * day. It then plots each day's maximum, while the day values and minimums set the vertical range
 * and the three y labels. getValueAt reads back from chartPoints, so it returns 0 until
 * loadChartData has filled them.
 */
package com.dravelio.ring.health.hrv;

import app.data.store.HrvUtils;
import app.mapper.ArrayUtils;
import app.repository.TimingHrvRepository;
import app.track.util.JsonUtils;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.nova.ring.R;
import heartrate.RangeValues;
import app.util2.DateUtils;
import chartdata.ChartEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HrvMonthChartFragment extends BaseHrvChartFragment {
    /**
     * Replaced on each loadChartData and read by getValueAt; empty until the chart is first
     * loaded.
     */
    List<ChartEntry> chartPoints = new ArrayList<>();

    private List<String> getXLabelList() {
        List<String> xValue = new ArrayList<>();
        int maxDays = DateUtils.getDaysInMonth(getDate());
        // Label day 1 and every fifth day; day 30 is skipped so it does not crowd the last day's label
        for (int i = 1; i < maxDays; i++) {
            if (i == 1 || i % 5 == 0) {
                if (i != 30) {
                    xValue.add(i + "");
                } else {
                    xValue.add("");
                }
            } else {
                xValue.add("");
            }
        }
        // The month's last day is always the final label. A 31-day month gives 31 entries (1, 5,
        // 10, 15, 20, 25, a blank at 30, then 31), and a 28-day month ends with 25, blanks, then
        // 28.
        xValue.add(maxDays + "");
        return xValue;
    }
    private int getDayIndex(Date date) {
        // Converts the 1-based day of the month to a 0-based slot, so the 1st goes to slot 0 and
        // the 31st to slot 30.
        return DateUtils.getDayOfMonth(date) - 1;
    }

    /**
     * Builds top, middle and bottom labels, each truncated toward zero; for max 65 and min 20 the
     * middle is 42.5 and shows as 42.
     */
    private List<String> getYLabelList(float maxVale, float minValue){
        List<String> yYalue = new ArrayList<>();
        yYalue.add(((int) (maxVale)) + "");
        float middleValue = (maxVale + minValue) / 2;
        yYalue.add(((int) (middleValue)) + "");
        yYalue.add(((int) (minValue)) + "");
        return yYalue;
    }
    /**
     * Returns one slot per day, left null where no record exists. A later record for the same day
     * overwrites an earlier one. The day's stored points are reduced to [minimum, maximum,
     * average].
     */
    private RangeValues[] getMonthHrvData(Date date) {
        TimingHrvRepository repository = new TimingHrvRepository();
        List<TimingHrvEntity> entityList = repository.listByMonth(date);

        int maxDays = DateUtils.getDaysInMonth(date);

        RangeValues[] rangeValues = new RangeValues[maxDays];

        for (TimingHrvEntity entity : entityList) {
            Date entityDate = entity.getDate();
            int index = getDayIndex(entityDate);
            // Stops at the first record whose day lies past the month's slot count; records after
            // it in the list are not read.
            if(rangeValues.length <= index){
                break;
            }

            // Each record stores its numbers as a JSON array: element 0 becomes the minimum,
            // element 1 the value and element 2 the maximum, so the array needs at least three
            // elements.
            Integer[] hrvValues = JsonUtils.fromJsonArray(entity.getHrvStr(), Integer[].class);
            int hrvArray[] = ArrayUtils.toIntArray(hrvValues);
            RangeValues rangeValue = new RangeValues();
            rangeValue.setValue(hrvArray[1]);
            rangeValue.setMinimum(hrvArray[0]);
            rangeValue.setMaximum(hrvArray[2]);

            rangeValues[index] = rangeValue;

        }
        return rangeValues;
    }

    @Override
    protected void loadChartData() {
        // The range starts inverted so real data narrows it: maxValue rises from 0 and minValue
        // falls from 220.
        float maxValue = 0;
        float minValue = 220.f;
        List<String> xValue = new ArrayList<>();
        List<Float> average = new ArrayList<>();
        RangeValues[] rangeValuesArray = getMonthHrvData(getDate());

        for (int i = 0; i < rangeValuesArray.length; i++) {
            RangeValues rv = rangeValuesArray[i];
            float value = 0;
            float min = 0;
            float max = 0;
            // A day with no record keeps value, min and max at 0.
            if (rv != null) {
                value = rangeValuesArray[i].getValue();
                min = rangeValuesArray[i].getMinimum();
                max = rangeValuesArray[i].getMaximum();
            }

            // When a day's value equals its minimum, the minimum counts as 0. A day with no record
            // also gives 0, so either case pulls the chart's lower bound down to 0.
            if(value == min){
                min = 0;
            }

            // The plotted series takes each day's maximum, one entry per day in order, so list
            // position equals day index.
            average.add(max);

            if (maxValue < value) {
                maxValue = value;
            }

            if (minValue > min) {
                minValue = min;
            }
        }

        computeAverage(average);

        int maxDays = DateUtils.getDaysInMonth(getDate());

        for (int i = 1; i < maxDays; i++) {
            if (i == 1 || i % 5 == 0) {
                if (i != 30) {
                    xValue.add(i + "");
                }
            }
        }

        xValue.add(maxDays + "");

        if(average.size() < 0){
            return;
        }

        binding.lineChart.setMaxValue(maxValue);
        binding.lineChart.setMinValue(minValue);

        List<String> notNumXValue = getXLabelList();
        List<String> yValue = getYLabelList(maxValue, minValue);
        // Seven vertical grid lines are used whatever the month's length.
        binding.lineChart.setXAxisLineCount(7);
        // One horizontal line per y label, which makes three.
        binding.lineChart.setYAxisLineCount(yValue.size());
        binding.lineChart.setNoDataStringId(R.string.page_no_data);
        binding.lineChart.setAxisLabels(notNumXValue, yValue);
        chartPoints = HrvUtils.toColoredEntries(average, R.color.heart_rate_main);
        // setData is only called when toColoredEntries produced at least one entry.
        if (chartPoints.size() > 0) {
            binding.lineChart.setData(chartPoints, true);
        }
    }

    @Override
    protected float getValueAt(int index) {
        // Covers calls made before loadChartData and indexes past the last entry; both give 0.
        if (chartPoints.size() == 0 || index >= chartPoints.size()) {
            return 0;
        }
        return chartPoints.get(index).getValue();
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected boolean isDailyMode() {
        return false;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Puts x labels at the end of each line, while the week chart centres them in the grid
        // cells.
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
    }

    @Override
    protected void showDate(Date date) {
        String dateStr = DateUtils.format(
                date, getString(R.string.global_date_format));
        binding.viewDataFieldMainData.tvDate.setText(dateStr + "");
    }

    @Override
    protected void showDateText() {
        String showDateFormatStr = getString(R.string.year_month_day_format);

        // The header shows the month's first and last day joined by a dash, both in the
        // year-month-day format.
        Date startDate = DateUtils.getMonthStart(getDate()).getTime();
        Date endDate = DateUtils.getMonthEnd(getDate()).getTime();

        binding.viewDataFieldMainData.tvDate.setText(
                DateUtils.format(startDate, showDateFormatStr) + "-" +
                        DateUtils.format(endDate, showDateFormatStr));
    }
}
