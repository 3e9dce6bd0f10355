/*
 * Week view of the sleep statistics page: shows the date range of the week, a colour-stacked bar
 * per day, and the average sleep time, and lets the user scrub the bars to see one day's total. It
 * overrides hooks of BaseSleepStatisticsFragment (initBinding, loadData, showDateText,
 * showSleepData) and supplies DAY_OF_WEEK as the calendar field used for offsets. The page reloads
 * for its own date whenever the shared event model emits the "Sleep" info type.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import chartview.BarCursorView;
import logger.Logger;
import app.repository.SleepDao;
import app.device.settings.GoMoreSettings;
import app.device.settings.TimingTemperatureSettings;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepWeekStatisticsFragment extends BaseSleepStatisticsFragment {
    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Observing with the view lifecycle owner ties this observer to the fragment's view. Any
        // other info type string is logged and ignored.
        RingApplication.eventViewModel.infoTypeEvent.observe(getViewLifecycleOwner(), s -> {
            Logger.debug("eventViewModel.isHrComplete:" + s.equals("Sleep") + "/" + s);
            if (s.equals("Sleep")) {
                refreshData(getDate());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The sleep-time row is shown only when GoMore is supported, and the temperature section
        // only when timing temperature is enabled. Both are checked again on every load.
        if (!GoMoreSettings.isGoMoreSupported()) {
            binding.included.llSleepTime.setVisibility(View.GONE);
        } else {
            binding.included.llSleepTime.setVisibility(View.VISIBLE);
        }
        binding.sleepTemperature.llSleepTemperature.setVisibility(
                TimingTemperatureSettings.isTimingTemperatureEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showDateText() {
        String titleTimeFormat = getString(R.string.year_month_day_format);
        // Week start and week end are both derived from the fragment's date and joined with a
        // hyphen in the year-month-day format.
        Date start = DateUtils.getWeekStart(getDate()).getTime();
        Date end = DateUtils.getWeekEnd(getDate()).getTime();
        String dateText = DateUtils.format(start, titleTimeFormat) + "-" + DateUtils.format(end, titleTimeFormat);
        binding.included.tvDate.setText(dateText);
    }

    @Override
    protected void showSleepData() {
        // The per-day lists feed both the average and the bar entries, so a bar's index also
        // indexes entries in the touch listener below.
        List<List<SleepEntity>> colorsBarSleeps = SleepDao.getInstance().getWeekSleepLists(getDate());
        updateAverageSleepTime(colorsBarSleeps);
        List entries = SleepDataUtil.getColorsBarSleepList(colorsBarSleeps);

        List<String> xLabels = SleepDataUtil.getWeekLabelList(requireContext());
        List<String> yLabels = SleepDataUtil.getSleepColorsBarYLabelList();
        int maxValue = SleepDataUtil.getSleepColorsBarMaxValue();

        binding.sleepTrendChart.getXAxis().setTextColorRes(R.color.assist_5_white_50);
        binding.sleepTrendChart.getYAxis().setTextColorRes(R.color.assist_5_white_50);

        binding.sleepTrendChart.setBarCorner(2);
        // The x-axis gets one more line than it has labels.
        binding.sleepTrendChart.setXAxisLineCount(xLabels.size() + 1);
        binding.sleepTrendChart.getXAxis().setLineColor(ContextCompat.getColor(getContext(), R.color.assist_3_white_10));
        binding.sleepTrendChart.getYAxis().setLineColor(ContextCompat.getColor(getContext(), R.color.assist_3_white_10));
        binding.sleepTrendChart.setYAxisLineCount(yLabels.size());
        binding.sleepTrendChart.getYAxis().setLabelOffset(2.7f);
        binding.sleepTrendChart.setMaxValue(maxValue);
        binding.sleepTrendChart.setNoDataStringId(R.string.page_no_data);
        binding.sleepTrendChart.setAxisLabels(xLabels, yLabels);
        binding.sleepTrendChart.setData(entries);

        BarCursorView fitBarCursorView = new BarCursorView();
        fitBarCursorView.setBarColorRes(R.color.assist_6_white_70);
        fitBarCursorView.setCursorOffset(0);
        binding.sleepTrendChart.setCursorView(fitBarCursorView);

        // While the user touches the chart, the touched bar's day total is shown and the selected
        // date follows the bar index. Releasing reloads the whole page for the fragment's date,
        // which replaces the single-day text.
        fitBarCursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int barIndex) {
                // entries is an untyped list; each element is cast to a List holding one day's bar
                // segments.
                int currentSleepTime = SleepDataUtil.getTotalSleepTimeForColorsBar((List) entries.get(barIndex));
                // 每天的睡眠时间文本
                renderOneDaySleepTime(currentSleepTime);
                updateSelectedDate(barIndex);
            }

            @Override
            public void onDisTouch() {
                refreshData(getDate());
            }
        });
    }

}
