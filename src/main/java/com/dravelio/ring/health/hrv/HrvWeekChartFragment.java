/*
 * Draws one week of timed HRV readings as a seven-point line chart, one point per weekday, inside
 * a page supplied by BaseHrvChartFragment. loadChartData gets the week's records through
 * getWeekHrvData, which turns each record's three stored numbers into a RangeValues slot. It then
 * plots each day's maximum, while the day values and minimums set the vertical range and the three
 * y labels. getValueAt answers from the last plotted entries.
 */
package com.dravelio.ring.health.hrv;

import app.data.store.HrvUtils;
import app.mapper.ArrayUtils;
import app.repository.TimingHrvRepository;
import app.track.util.JsonUtils;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;
import heartrate.RangeValues;
import app.util2.DateUtils;
import chartdata.ChartEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HrvWeekChartFragment extends BaseHrvChartFragment {
    private List<ChartEntry> chartPoints = new ArrayList<>();
    protected int[] weekLabelResIds;

    private List<String> getXLabelList() {
        // The number of these labels also sets the number of vertical grid lines in loadChartData.
        return SleepDataUtil.getWeekLabelList(requireContext());
    }

    private int getDayIndex(Date date) {
        // Subtracts 1 from DateUtils' day-of-week number, so day 1 lands in slot 0 and day 7 in
        // slot 6.
        return DateUtils.getDayOfWeek(date) - 1;
    }

    /**
     * Top, middle and bottom labels truncated toward zero; for max 70 and min 0 they read 70, 35,
     * 0.
     */
    private List<String> getYLabelList(float maxVale, float minValue) {
        List<String> yYalue = new ArrayList<>();
        yYalue.add(((int) (maxVale)) + "");
        float middleValue = (maxVale + minValue) / 2;
        yYalue.add(((int) (middleValue)) + "");
        yYalue.add(((int) (minValue)) + "");
        return yYalue;
    }

    /**
     * Returns seven slots, left null where no record exists. A later record for the same day
     * overwrites an earlier one. The day's stored points are reduced to [minimum, maximum,
     * average].
     */
    private RangeValues[] getWeekHrvData(Date date) {
        TimingHrvRepository repository = new TimingHrvRepository();
        List<TimingHrvEntity> entityList = repository.listByWeek(date);
        RangeValues[] rangeValues = new RangeValues[7];

        for (TimingHrvEntity entity : entityList) {
            Date entityDate = entity.getDate();
            int index = getDayIndex(entityDate);
            // Stops at the first record whose slot is past 6; records after it in the list are not
            // read.
            if (rangeValues.length <= index) {
                break;
            }

            // Element 0 of the stored JSON array becomes the minimum, element 1 the value and
            // element 2 the maximum, so at least three elements are needed.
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
        // The range starts inverted so real data narrows it: minValue falls from 220 and maxValue
        // rises from 0.
        float minValue = 220.f;
        float maxValue = 0;
        List<Float> averageList = new ArrayList<>();
        RangeValues[] rangeValuesArray = getWeekHrvData(getDate());

        for (RangeValues rv : rangeValuesArray) {
            float value = 0;
            float min = 0;
            float max = 0;

            // A weekday with no record contributes 0 to the series and pulls minValue to 0.
            if (rv != null) {
                value = rv.getValue();
                min = rv.getMinimum();
                max = rv.getMaximum();
            }

            // Position in averageList equals the weekday slot, and the day's maximum, not its
            // value, is what gets plotted.
            averageList.add(max);

            if (maxValue < value) {
                maxValue = value;
            }

            // Unlike the month chart, a minimum equal to the value is kept, so a week with a
            // record every day can have a lower bound above 0.
            if (minValue > min) {
                minValue = min;
            }
        }

        computeAverage(averageList);

        if (averageList.size() == 0) {
            return;
        }

        binding.lineChart.setMaxValue(maxValue);
        binding.lineChart.setMinValue(minValue);

        List<String> valueList = getXLabelList();
        List<String> yValue = getYLabelList(maxValue, minValue);
        // One more vertical line than there are labels, so each label has its own cell: seven
        // labels give eight lines.
        binding.lineChart.setXAxisLineCount(valueList.size() + 1);
        binding.lineChart.setYAxisLineCount(yValue.size());
        binding.lineChart.setNoDataStringId(R.string.page_no_data);
        binding.lineChart.setAxisLabels(valueList, yValue);
        chartPoints = HrvUtils.toColoredEntries(averageList, R.color.heart_rate_main);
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
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected boolean isDailyMode() {
        return false;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        weekLabelResIds = new int[]{
                R.string.unit_week_abbr_1,
                R.string.unit_week_abbr_2,
                R.string.unit_week_abbr_3,
                R.string.unit_week_abbr_4,
                R.string.unit_week_abbr_5,
                R.string.unit_week_abbr_6,
                R.string.unit_week_abbr_7
        };
        // Centres labels inside grid cells, which fits the label-count-plus-one line count set in
        // loadChartData.
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID);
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

        // The header shows the week's start and end dates joined by a dash, both in the
        // year-month-day format.
        Date startDate = DateUtils.getWeekStart(getDate()).getTime();
        Date endDate = DateUtils.getWeekEnd(getDate()).getTime();

        binding.viewDataFieldMainData.tvDate.setText(
                DateUtils.format(startDate, showDateFormatStr) +
                        "-" + DateUtils.format(endDate, showDateFormatStr));
    }
}
