/*
 * Draws one week of heart-rate data as a line chart with seven daily points. loadChartData gets a
 * per-weekday array of minimum, maximum and average from buildWeeklyStats and turns each day's
 * average into a chart entry. It sets the vertical range and three Y labels, and takes its weekday
 * labels from a shared helper. getValueAt reads values back from entries by position, and
 * showDateText shows the week as a first-day to last-day span.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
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

public class HeartRateWeekChartFragment extends BaseHeartRateChartFragment {
  /**
   * Filled by loadChartData with one entry per weekday; index i is weekday slot i.
   */
  private final List<ChartEntry> entries = new ArrayList<>();
  protected int[] weekLabelIds;

  @Override
  protected void initBinding() {
    super.initBinding();
    weekLabelIds = new int[] {
        R.string.unit_week_abbr_1,
        R.string.unit_week_abbr_2,
        R.string.unit_week_abbr_3,
        R.string.unit_week_abbr_4,
        R.string.unit_week_abbr_5,
        R.string.unit_week_abbr_6,
        R.string.unit_week_abbr_7
    };
  }

  @Override
  protected int getCalendarOffsetField() {
    return Calendar.DAY_OF_WEEK;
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
    String dateFormat = getString(R.string.year_month_day_format);
    Date beginningOfWeek = DateUtils.getWeekStart(getDate()).getTime();
    Date endOfWeek = DateUtils.getWeekEnd(getDate()).getTime();

    String startDate = DateUtils.format(beginningOfWeek, dateFormat);
    String endDate = DateUtils.format(endOfWeek, dateFormat);
    String date = startDate + "-" + endDate;

    binding.viewDataFieldMainData.tvDate.setText(date);
  }

  @Override
  protected void loadChartData() {
    List<Float> averageList = new ArrayList<>();

    RangeValues[] weekly = buildWeeklyStats(getDate());

    // Starting the maximum at 220 and the minimum at 0 keeps the axis at least 0 to 220. A day
    // widens it only by going above 220 or below 0. Example: a week peaking at 180 is still drawn
    // against 220.
    float maxValue = 220f;
    float minValue = 0f;
    for (RangeValues stat : weekly) {
      float averageValue = 0f;
      float maxValToday = 0f;
      float minValToday = 0f;

      if (stat != null) {
        maxValToday = stat.getMaximum();
        minValToday = stat.getMinimum();
        averageValue = stat.getValue();
      }

      // When the maximum and minimum are equal, as on an empty day where both are 0, that day's
      // minimum is set to 0.
      if (maxValToday == minValToday) {
        minValToday = 0;
      }

      averageList.add(averageValue);
      // Empty days still get a 0 entry, so the chart always receives seven points.
      entries.add(new ChartEntry(R.color.heart_rate_main, averageValue));

      if (maxValue < maxValToday) {
        maxValue = maxValToday;
      }
      if (minValue > minValToday) {
        minValue = minValToday;
      }
    }

    updateAverage(averageList);

    binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID);
    binding.lineChart.setMaxValue(maxValue);
    binding.lineChart.setMinValue(minValue);

    List<String> xValues = getXLabelList();
    List<String> yValues = buildYLabels(maxValue, minValue);
    // One more grid line than there are labels gives each label its own cell, matching the
    // centre-of-grid label position set above.
    binding.lineChart.setXAxisLineCount(xValues.size() + 1);
    binding.lineChart.setYAxisLineCount(yValues.size());
    binding.lineChart.setNoDataStringId(R.string.page_no_data);
    binding.lineChart.setAxisLabels(xValues, yValues);
    binding.lineChart.setData(entries, true);
  }

  private List<String> getXLabelList() {
    return SleepDataUtil.getWeekLabelList(requireContext());
  }

  private List<String> buildYLabels(float maxValue, float minValue) {
    List<String> labels = new ArrayList<>();
    int step = 2;
    labels.add("" + (int) maxValue);
    // The middle label is the midpoint of the range: max 220 and min 0 give 110.
    labels.add("" + (int) ((maxValue + minValue) / step));
    labels.add("" + (int) minValue);
    return labels;
  }

  private int dayIndex(Date date) {
    // Turns the 1-based day of the week into a 0-based array slot.
    return DateUtils.getDayOfWeek(date) - 1;
  }

  private RangeValues[] buildWeeklyStats(Date anyDayOfWeek) {
    // Fetches the stored records for the week that contains the given date.
    List<TimingHeartRateEntity> list = new TimingHeartRateRepository().queryWeek(anyDayOfWeek);

    final int numberOfDays = 7;
    RangeValues[] weekly = new RangeValues[7];

    for (TimingHeartRateEntity entity : list) {
      int i = dayIndex(entity.getDate());
      // Stops at the first record whose slot falls outside the seven days and ignores any records
      // after it.
      if (numberOfDays <= i) {
        break;
      }

      Integer[] allHeartRate = JsonUtils.fromJson(entity.getHeartRate(), Integer[].class);
      // Going by the setters below, the result holds the minimum at index 0, the maximum at 1 and
      // the average at 2.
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
