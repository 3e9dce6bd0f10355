/*
 * Base for HRV chart pages: it styles the line chart, shows an average HRV value with a date, and
 * reacts to the touch cursor. Subclasses supply data through loadChartData, getValueAt and
 * showDateText. isDailyMode decides whether a touched bar changes the shown date or calls
 * onCursorMoved. computeAverage stores the average that a cursor release brings back, and getDate
 * reads the page date packed by setArguments(Date).
 */
package com.dravelio.ring.health.hrv;

import android.os.Bundle;
import android.util.Log;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.databinding.FragmentHrvChartStatisticsBinding;
import com.nova.ring.R;

import chartview.BarCursorView;

import app.util2.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseHrvChartFragment extends BaseVbFragment<FragmentHrvChartStatisticsBinding> {

    private int selectedIndex = -1;// 选中的index
    private int averageValue = 0;

    @Override
    protected void initBinding() {
        binding.viewDataFieldMainData.tvDataType.setText(R.string.sleep_average_hrv);
        setupChart();
        showDateText();
    }

    /** 设置chartView样式 */
    private void setupChart() {
        binding.lineChart.getYAxis().setLineWidth(2.6f);

        binding.lineChart.getXAxis().setTextColorRes(R.color.assist_5_white_50);
        binding.lineChart.getYAxis().setTextColorRes(R.color.assist_5_white_50);

        float outerRadius = 8f;
        binding.lineChart.setCircleRadius(outerRadius);
        binding.lineChart.setInnerCircleRadius(3.5f);

        BarCursorView cursorView = new BarCursorView();
        cursorView.setCursorColor(R.color.assist_6_white_70);
        cursorView.setCursorOffset(0);
        binding.lineChart.setCursorView(cursorView);

        cursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int barIndex) {
                Log.d("barIndex", "barIndex=" + barIndex);

                // While the finger is down, the touched bar's value replaces the average; a 0 from
                // getValueAt shows as the blank text.
                int value = (int) getValueAt(barIndex);
                showAverageValue(value);

                if (!isDailyMode()) {
                    updateSelectedDate(barIndex);
                } else {
                    onCursorMoved(barIndex);
                }
            }

            @Override
            public void onDisTouch() {
                // On release, the stored average and the page date return.
                showAverageValue(averageValue);
                showDateText();
            }
        });
    }

    private void showAverageValue(int value) {
        binding.viewDataFieldMainData.tvDataPartOneUnit.setText(R.string.unit_hrv);
        // 0 counts as no data, both for an empty bar and for an average never computed.
        if (value == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
        } else {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(String.valueOf(value));
        }
    }

    private void updateSelectedDate(int barIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());

        // 子类提供使用哪个日历字段
        int field = getCalendarOffsetField();
        // The field value is one more than the bar index; for example, bar 0 sets day 1 when the
        // field is the day of month, and the rest of the page date is kept.
        calendar.set(field, barIndex + 1);

        showDate(calendar.getTime());
    }

    /** 子类决定用哪个 Calendar 字段 */
    protected abstract int getCalendarOffsetField();

    protected abstract boolean isDailyMode();

    /** bar index -> 值 的统一回调 */
    protected abstract float getValueAt(int atIndex);


    /** 加载图表数据 */
    protected abstract void loadChartData();

    protected void onCursorMoved(int barIndex) {
    }

    /** 显示时间文本 */
    protected abstract void showDateText();

    /** 从参数中读取日期，没有时使用当前时间 */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        // Without a stored date, a new Date is made on each call, so two calls can return slightly
        // different times.
        return date != null ? date : new Date();
    }

    protected void showDate(Date date) {
        String dateFormat = getString(R.string.global_date_format);
        String timeFormat = getString(R.string.home_item_time_format);

        String datePart = DateUtils.formatDate(date, dateFormat);
        String timePart = DateUtils.formatDate(date, timeFormat);

        binding.viewDataFieldMainData.tvDate.setText(datePart + "," + timePart);
    }

    /** 计算平均hrv */
    protected void computeAverage(List<Float> values){
        // An empty list returns without touching the view, leaving the last shown value.
        if (values.isEmpty()) {
            return;
        }

        int sum = 0;
        int count = 0;

        for (float value : values) {
            if (value>0){
                count++;
                // The running sum is cut to an int after each addition. For 50.7, 0 and 40.2, the
                // sum goes to 50 then 90, the count is 2 and the average is 45. Values of 0 or
                // less are skipped.
                sum = (int) (sum + value);
            }
        }

        // If no value is positive, averageValue keeps its earlier value, 0 at first, which shows
        // as blank.
        if (count != 0) {
            averageValue = sum / count;
        }
        showAverageValue(averageValue);
    }


    @Override
    protected void loadData() {
        loadChartData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private Disposable disposable;

    /**
     * Stores the date under the same key that getDate reads.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }
}
