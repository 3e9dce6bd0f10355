/*
 * Month variant of the top statistics panel. It shows per-day units, the month's first-to-last
 * date range as text and a day axis with sparse labels, and uses
 * ActivityMonthTopStatisticsViewModel for the data.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityMonthStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void setupChart() {
        // The headline is an average, so every unit label is given per day.
        binding.tvTotalStepsTitle.setText(R.string.unit_average);
        binding.tvStepsUnit.setText(R.string.activity_unit_steps_day);
        binding.tvDistanceUnit.setText(R.string.activity_unit_km_day);
        binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
        binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
    }

    @Override
    protected int getCalendarOffsetField() {
        // Uses Calendar.DATE as the offset field for the month view.
        return Calendar.DATE;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = new ActivityMonthTopStatisticsViewModel();
    }

    @Override
    protected XAxis.Position getXLabelPosition() {
        return XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE;
    }

    @Override
    protected float getBarRadius() {
        return 1f;
    }

    @Override
    protected boolean isWeekView() {
        return true;
    }

    @Override
    protected int getXAxisLineCount() {
        return 7;
    }

    @Override
    protected void showDateText() {
        // Uses one format for both ends of the month range, joined by a hyphen.
        String startFormat = getString(R.string.year_month_day_format);
        Date start = DateUtils.getStartOfMonth(getDate()).getTime();
        Date end = DateUtils.getEndOfMonth(getDate()).getTime();
        String text = DateUtils.format(start, startFormat) + "-" + DateUtils.format(end, startFormat);
        binding.tvDate.setText(text);
    }

    @Override
    protected List<String> getXLabels() {
        List<String> xLabels = new ArrayList<>();
        // 1个月
        int days = DateUtils.getDaysInMonth(getDate());
        for (int i = 1; i < days; i++) {
            if (i == 1 || i % 5 == 0) {
                // Day 30 stays blank, so a 31-day month ends with 25, blanks, then 31. A 30-day
                // month never reaches 30 in this loop and gets its label from the final add.
                xLabels.add(i != 30 ? i + "" : "");
            }else {
                xLabels.add("");
            }
        }
        // Adding the last day outside the loop gives exactly days entries in total.
        xLabels.add(days + "");
        return xLabels;
    }

}
