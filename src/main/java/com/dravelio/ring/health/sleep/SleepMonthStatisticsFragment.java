/*
 * Shows one month of sleep as a bar chart with day-of-month labels, a month date-range header and
 * a monthly average, filling in the hooks of BaseSleepStatisticsFragment. Data comes from SleepDao
 * for the month that contains getDate(), and the same grouped list drives both the average and the
 * bars. Touching a bar shows that day's total and selected date. Lifting the touch, or an app-wide
 * "Sleep" progress event, reloads the whole month through refreshData.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;

import app.util2.DateUtils;

import chartview.BarCursorView;

import app.device.settings.GoMoreSettings;

import logger.Logger;

public class SleepMonthStatisticsFragment extends BaseSleepStatisticsFragment {

    /**
     * Tells the base class to use Calendar.DATE as the calendar field for this view.
     */
    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DATE;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // The observer is bound to the view lifecycle, so LiveData drops it when the view is
        // destroyed. Only the value "Sleep" triggers a reload; any other value is only logged.
        RingApplication.eventViewModel.todayProgressComplete.observe(getViewLifecycleOwner(), loadDataVMUIModel -> {
            Logger.debug("eventViewModel.isHrComplete:" + loadDataVMUIModel.equals("Sleep") + "/" + loadDataVMUIModel);
            if (loadDataVMUIModel.equals("Sleep")) {
                refreshData(getDate());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The sleep-time row is shown only when GoMore is supported, and it is set again on every
        // load.
        if (!GoMoreSettings.isGoMoreSupported()) {
            binding.included.llSleepTime.setVisibility(View.GONE);
        } else {
            binding.included.llSleepTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds exactly one label per day of the month, so the label count matches the number of
     * daily bars.
     */
    private List<String> getXLabelList() {
        List<String> xLabelList = new ArrayList<>();
        int currentMonthDayCount = DateUtils.getDaysInMonth(getDate());
        // Label day 1 and every fifth day; the last day is always labelled
        for (int day = 1; day < currentMonthDayCount; day++) {
            if (day == 1 || day % 5 == 0) {
                // Day 30 is reached inside the loop only in 31-day months. Blanking it keeps "30"
                // and "31" from sitting side by side; for example, a 31-day month gets labels 1,
                // 5, 10, 15, 20, 25, then blanks up to "31".
                if (day == 30) {
                    xLabelList.add("");
                    continue;
                }
                xLabelList.add("" + day);
            } else {
                xLabelList.add("");
            }
        }
        // The last day is added after the loop, which stops one short. A 28-day month therefore
        // ends with "25", two blanks, then "28".
        xLabelList.add("" + currentMonthDayCount);
        return xLabelList;
    }

    @Override
    protected void showDateText() {
        String dateFormat = getString(R.string.year_month_day_format);
        // The header spans the first to the last day of the month containing getDate(). Both ends
        // use the same format and are joined by "-".
        Date startDate = DateUtils.getMonthStart(getDate()).getTime();
        Date endDate = DateUtils.getMonthEnd(getDate()).getTime();
        String dateText = DateUtils.formatDate(startDate, dateFormat) + "-" + DateUtils.formatDate(endDate, dateFormat);
        binding.included.tvDate.setText(dateText);
    }

    @Override
    protected void showSleepData() {
        // The records come grouped as a list of lists, one inner list per bar. The average and the
        // bar entries are both derived from this single query.
        List<List<SleepEntity>> sleepEntityList = SleepDao.getInstance().getMonthSleepList(getDate());

        updateAverageSleepTime(sleepEntityList);

        List entryList = SleepDataUtil.getColorsBarSleepList(sleepEntityList);
        List<String> xLabelList = getXLabelList();
        List<String> yLabelList = SleepDataUtil.getSleepColorsBarYLabelList();
        int yMaxValue = SleepDataUtil.getSleepColorsBarMaxValue();
        binding.sleepTrendChart.getXAxis().setLabelColor(R.color.assist_5_white_50);
        binding.sleepTrendChart.getYAxis().setLabelColor(R.color.assist_5_white_50);
        binding.sleepTrendChart.setBarWidth(5);
        binding.sleepTrendChart.setBarCorner(1);
        binding.sleepTrendChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.sleepTrendChart.getXAxis().setAxisLineColor(ContextCompat.getColor(getContext(), R.color.assist_3_white_10));
        binding.sleepTrendChart.getYAxis().setGridLineColor(ContextCompat.getColor(getContext(), R.color.assist_3_white_10));
        // The x axis uses 7 lines, while the y axis gets one line per y label so the grid lines up
        // with the labels.
        binding.sleepTrendChart.setXAxisLineCount(7);
        binding.sleepTrendChart.setYAxisLineCount(yLabelList.size());
        binding.sleepTrendChart.getYAxis().setLabelMargin(2.7f);
        // The y scale is fixed by SleepDataUtil rather than taken from the data, so every month
        // shares the same height.
        binding.sleepTrendChart.setMaxValue(yMaxValue);
        binding.sleepTrendChart.setNoDataStringId(R.string.page_no_data);
        binding.sleepTrendChart.setAxisLabels(xLabelList, yLabelList);
        binding.sleepTrendChart.setData(entryList);
        BarCursorView cursorView = new BarCursorView();
        cursorView.setLineColor(R.color.assist_6_white_70);
        cursorView.setLineStyle(0);
        binding.sleepTrendChart.setCursorView(cursorView);
        // The position indexes entryList, whose element for that bar is itself a list. Its colored
        // segments are summed into one night's minutes for display, and the selected date is then
        // updated from the same index.
        cursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int position) {
                List dayEntryList = (List) entryList.get(position);
                int nightTotalMinutes = SleepDataUtil.getTotalSleepTimeForColorsBar(dayEntryList);
                renderOneDaySleepTime(nightTotalMinutes);
                updateSelectedDate(position);
            }

            @Override
            public void onDisTouch() {
                // Releasing the cursor reloads the month, which replaces the single-day figures
                // with the month-level values again.
                refreshData(getDate());
            }
        });
    }

}
