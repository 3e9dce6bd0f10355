/*
 * Configures the shared top-statistics screen for a one-week view. The overrides replace the
 * headings with per-day average units and supply the Sunday-to-Saturday-style week labels. They
 * swap in the week view model and show the title as the week's start and end dates joined by a
 * hyphen. The base fragment calls these hooks; this class only answers them and holds no state of
 * its own.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityWeekStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void setupChart() {
        // The headline figure on a week page is a daily average, so the title and every unit label
        // say "per day" instead of a total.
        binding.tvTotalStepsTitle.setText(R.string.unit_average);
        binding.tvStepsUnit.setText(R.string.activity_unit_steps_day);
        binding.tvDistanceUnit.setText(R.string.activity_unit_km_day);
        binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
        binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
    }

    @Override
    protected boolean isWeekView() {
        return true;
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected void initViewModel() {
        // The base setup runs first and the week view model then replaces whatever it assigned, so
        // this assignment must stay after the super call.
        super.initViewModel();
        viewModel = new ActivityWeekTopStatisticsViewModel();
    }

    @Override
    protected float getBarRadius() {
        return 2;
    }

    @Override
    protected void showDateText() {
        String forma = getString(R.string.year_month_day_format);
        // Both ends come from the same selected date, so any day inside a week produces the same
        // range text.
        Date startOfDate = DateUtils.getWeekStart(getDate()).getTime();
        Date endOfDate = DateUtils.getWeekEnd(getDate()).getTime();
        String startDate = DateUtils.format(startOfDate, forma);
        String endDate = DateUtils.format(endOfDate, forma);
        // Both halves use the same pattern, so the text reads start-end with no spaces around the
        // hyphen.
        String date = startDate + "-" + endDate;
        binding.tvDate.setText(date);
    }

    @Override
    protected List<String> getXLabels() {
        return SleepDataUtil.getWeekLabelList(requireContext());
    }

    @Override
    protected int getXAxisLineCount() {
        // Eight grid lines go with the seven weekday labels from getXLabels, which are placed by
        // the centre-of-grid position below.
        return 8;
    }

    @Override
    protected XAxis.Position getXLabelPosition() {
        return XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID;
    }
}
