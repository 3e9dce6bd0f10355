/*
 * Abstract base for a heart-rate chart page. initBinding sets up the line chart with a bar cursor.
 * loadData first lets the subclass fill the chart through loadChartData, then observes the view
 * model for zone-minute totals and heart-rate bounds for the same date. Touching a bar shows that
 * bar's value and either a time-span label (day view) or a date built from a Calendar field.
 * Releasing restores the stored averageValue and the subclass's date text. The page date comes
 * from the "extra_date" argument written by setArguments(Date), and subclasses supply data and
 * labels through the abstract hooks.
 */
package com.dravelio.ring.health.heartrate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.databinding.FragmentHeartRateChartStatisticsBinding;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.nova.ring.R;

import heartrate.HeartRateBounds;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import chartview.BarCursorView;

public abstract class BaseHeartRateChartFragment extends BaseVbFragment<FragmentHeartRateChartStatisticsBinding> {

    /**
     * Last average stored by updateAverage and shown again when the finger leaves the chart. It
     * stays 0 until updateAverage finds a positive sample, and showAverage renders 0 as the blank
     * placeholder.
     */
    private int averageValue = 0;
    HeartRateViewModel viewModel;

    /**
     * Registers each observer before starting its load, and both loads use getDate(), so
     * showTimingStats and showHeartRateRange render results for this page's date within this
     * fragment's lifecycle.
     */
    private void observeViewModel() {
        viewModel.getEntity().observe(this, this::showTimingStats);
        viewModel.loadEntity(getDate());

        viewModel.getStatistics().observe(this, this::showHeartRateRange);
        viewModel.loadStatistics(getDate());
    }

    private void setupChart() {
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.lineChart.getXAxis().setColor(R.color.assist_5_white_50);
        binding.lineChart.getYAxis().setColor(R.color.assist_5_white_50);
        binding.lineChart.getYAxis().setLabelOffset(2.6f);
        binding.lineChart.setCircleRadius(8f);
        binding.lineChart.setInnerCircleRadius(3.5f);

        BarCursorView barCursorView = new BarCursorView();
        barCursorView.setColor(R.color.assist_6_white_70);
        barCursorView.setMode(0);
        binding.lineChart.setCursorView(barCursorView);

        // While a bar is touched its value replaces the average; onDisTouch puts back averageValue
        // and the default date text.
        barCursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int barIndex) {
                Log.d("barIndex","barIndex="+barIndex);
                // The float value is truncated, so 72.8 is shown as 72, and a 0 value is shown as
                // the blank placeholder.
                int value = (int) getValueAt(barIndex);
                showAverage(value);

                // Other views turn the bar index into a calendar unit through updateSelectedDate,
                // while the day view labels the bar's time span through showRangeDate.
                if (!isDayView()) {
                    updateSelectedDate(barIndex);
                } else {
                    showRangeDate(barIndex);
                }
            }

            @Override
            public void onDisTouch() {
                showAverage(averageValue);
                showDateText();
            }
        });
    }

    private void setupZoneTips() {
        binding.ivHeartRateZoneTips.setOnClickListener(this::onZoneTipsClick);
    }

    private void onZoneTipsClick(View v) {
        HeartRateZoneDialog.show(requireActivity());
    }

    /**
     * Zero stands for no data and is shown as the blank string instead of "0"; the unit label is
     * set in both cases.
     */
    private void showAverage(int value) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.heart_rate_unit);
        if (value == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
            return;
        }
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(value));
    }

    @SuppressLint("SetTextI18n")
    private void showHeartRateRange(HeartRateBounds heartRateBounds) {
        // If either value is 0 it counts as missing and "--" is shown; otherwise it reads
        // lower-upper, e.g. 52-68. The sleep label uses the bounds and the day label uses the
        // limits.
        if (heartRateBounds.getUpperBound() == 0 || heartRateBounds.getLowerBound() == 0) {
            binding.tvSleepHeartRateRange.setText("--");
        } else {
            binding.tvSleepHeartRateRange.setText(heartRateBounds.getLowerBound() + "-" + heartRateBounds.getUpperBound());
        }

        if (heartRateBounds.getUpperLimit() == 0 || heartRateBounds.getLowerLimit() == 0) {
            binding.tvDayHeartRateRange.setText("--");
        } else {
            binding.tvDayHeartRateRange.setText(heartRateBounds.getLowerLimit() + "-" + heartRateBounds.getUpperLimit());
        }
    }

    private void showTimingStats(TimingHeartRateEntity entity) {
        binding.customHeartRateRange.setRangeData(entity);

        // Sum of the five zone counts, e.g. 30+20+10+5+0 = 65, which SleepTimeCalculator splits
        // into the hour and minute views.
        int totalMinutes = entity.getLightCount() + entity.getWeightCount() + entity.getAerobicCount()
                + entity.getAnaerobicCount() + entity.getMaxCount();

        SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, totalMinutes);
        // With no zone minutes, both time fields fall back to the blank placeholder.
        if (totalMinutes > 0) {
            SleepTimeCalculator.showSleepTime(binding.tvHeartRateHour, binding.tvHeartRateMinute, totalMinutes);
        } else {
            binding.tvHeartRateHour.setText(R.string.data_blank);
            binding.tvHeartRateMinute.setText(R.string.data_blank);
        }
    }

    /**
     * Bar indices start at 0 while the calendar unit is set to index+1. For example, bar 4 with a
     * day-of-month field gives the 5th of the page date's month; the field comes from the
     * subclass.
     */
    private void updateSelectedDate(int barIndex) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(getDate());
        int unitValue = barIndex + 1;
        instance.set(getCalendarOffsetField(), unitValue);
        updateDateLabel(instance.getTime());
    }

    /**
     * Falls back to the current time when there are no arguments or no "extra_date", so a fragment
     * created without setArguments(Date) shows today.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }

        Date date = (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    @Override
    protected void initBinding() {
        binding.viewDataFieldMainData.tvDataType.setText(R.string.heart_rate_type_avg_heart_rate);
        setupChart();
        showDateText();

        // The state description is shown only in the day view; INVISIBLE keeps its space in the
        // layout for other views.
        if (isDayView()) {
            binding.llHeartRateStateDescription.setVisibility(View.VISIBLE);
        } else {
            binding.llHeartRateStateDescription.setVisibility(View.INVISIBLE);
        }
        setupZoneTips();
    }

    @Override
    protected void initViewModel() {
        viewModel = new HeartRateViewModel();
    }

    @Override
    protected void loadData() {
        loadChartData();
        observeViewModel();
    }

    /**
     * The day view appends the time after a comma; other views show only the date. Both patterns
     * come from string resources.
     */
    protected void updateDateLabel(Date date) {
        String strDateFormat = getString(R.string.global_date_format);
        String strTimeFormat = getString(R.string.home_item_time_format);
        String strDate = DateUtils.format(date, strDateFormat);
        String strTime = DateUtils.format(date, strTimeFormat);

        StringBuilder builder = new StringBuilder();
        if (isDayView()) {
            builder.append(strDate).append(",").append(strTime);
        } else {
            builder.append(strDate);
        }

        binding.viewDataFieldMainData.tvDate.setText(builder);
    }

    /**
     * Does nothing by default; only the day view overrides it to label a bar's time span.
     */
    protected void showRangeDate(int barIndex) {

    }

    /**
     * Wraps the date in a Bundle under "extra_date", the key that getDate reads back.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    protected abstract void loadChartData();

    protected abstract void showDateText();

    protected abstract int getCalendarOffsetField();

    protected abstract float getValueAt(int barIndex);

    protected abstract boolean isDayView();

    /**
     * Averages only positive samples, e.g. [60, 0, 80] gives (60+80)/2 = 70, and the running total
     * is truncated to int at each addition. An empty list returns without touching the display,
     * and a list of only zeros keeps the previous averageValue.
     */
    protected void updateAverage(List<Float> dataList) {
        if (dataList.isEmpty()) {
            return;
        }

        int total = 0;
        int validSize = 0;
        for (float value : dataList) {
            if (value > 0) {
                validSize++;
                total = (int) (total + value);
            }
        }
        if (validSize != 0) {
            averageValue = total / validSize;
        }

        showAverage(averageValue);
    }
}
