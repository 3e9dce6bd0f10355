/*
 * Day view of the HRV chart. It plots 48 half-hour readings for the page date as a line and shows
 * the stored daily average as the headline value. The touch cursor shows the half-hour window of
 * the touched point. Because isDailyMode returns true, cursor moves go to onCursorMoved rather
 * than to the base class's date change.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.databinding.FragmentHrvChartStatisticsBinding;
import com.nova.ring.R;

import chartdata.ChartBarData;

import app.util2.DateUtils;

import chartdata.ChartEntry;

import app.data.store.HrvUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.TimingHrvRepository;

import app.device.settings.TimeFormatSettings;

public class HrvDayChartFragment extends BaseHrvChartFragment {

    protected String[] timeLabels;
    private List<ChartEntry> hrvPoints = new ArrayList<>();

    /** 获取x轴label */
    private List<String> getXLabelList() {
        // Five labels for the hours 00 to 24, which also set five grid lines.
        List<String> labels = new ArrayList<>();
        labels.add("00");
        labels.add("06");
        labels.add("12");
        labels.add("18");
        labels.add("24");
        return labels;
    }


    /** 根据最大最小值计算y轴上的labels */
    private List<String> buildYLabels(float max,float min){
        List<String> yLabels = new ArrayList<>();
        // This is half the span, which equals the midpoint only while min is 0: max 220 and min 0
        // give the labels 220, 110 and 0.
        float mValue=(max-min)/2;
        yLabels.add((int)max + "");
        yLabels.add((int)mValue + "");
        yLabels.add((int)min + "");
        return yLabels;
    }



    /** 加载图表数据 */
    @Override
    protected void loadChartData() {

        List<ChartBarData<String>> barDatas = new ArrayList<>();
        // Defaults used when no array exists for the date, giving a 0 to 220 axis.
        float max=220f;
        float min=0f;
        float[] hrvArray = HrvUtils.getHrvArray(getDate());
        //没有数据时使用默认数据
        if (hrvArray != null) {
            // With data, both bounds restart at 0, so min only drops below 0 for negative
            // readings, and max becomes the largest reading.
            max=0;
            min=0;
            // Reads exactly 48 entries, one per half hour, matching the 30-minute windows in
            // onCursorMoved.
            for (int i = 0; i < 48; i++) {
                List<ChartBarData.ChartPoint> values = new ArrayList<>();
                values.add(new ChartBarData.ChartPoint(hrvArray[i], R.color.heart_rate_main, R.color.hrv_main_h));

                float mValue = 0;

                if (hrvArray[i]!=0){
                    mValue+=hrvArray[i];
                }

                barDatas.add(new ChartBarData<>("" + i, values, (int) mValue));

                if (max<hrvArray[i]){
                    max=hrvArray[i];
                }
                if (min>hrvArray[i]){
                    min=hrvArray[i];
                }
            }
        }

        List<Float> precessedData = new ArrayList<>();
        TimingHrvRepository timingHrvRepository = new TimingHrvRepository();
        // The headline value comes from the stored daily average, not from the plotted points; a
        // missing entry gives 0, which computeAverage skips.
        TimingHrvEntity timingHrvEntity = timingHrvRepository.findByDate(getDate());
        float average=0f;
        if (timingHrvEntity!=null){
            average=timingHrvEntity.getAverage();
        }
        precessedData.add(average);

        //计算平均
        computeAverage(precessedData);

        binding.lineChart.setMaxValue(max);
        binding.lineChart.setMinValue(min);


        List<String> chartXLabel = getXLabelList();
        List<String> chartYLabel = buildYLabels(max, min);

        binding.lineChart.setXAxisLineCount(chartXLabel.size());
        binding.lineChart.setYAxisLineCount(chartYLabel.size());
        binding.lineChart.setNoDataStringId(R.string.page_no_data);

        binding.lineChart.setAxisLabels(chartXLabel, chartYLabel);

        hrvPoints = HrvUtils.toChartEntries(barDatas);
        // setData is skipped for an empty list, leaving the no-data text set above as the chart's
        // configured message.
        if (hrvPoints.size() > 0) {
            binding.lineChart.setData(hrvPoints, true);
        }


    }

    @Override
    protected float getValueAt(int atIndex) {
        // An empty list or an out-of-range index gives 0, which the base class shows as blank.
        if (hrvPoints.size() == 0 || atIndex >= hrvPoints.size()) {
            return 0;
        }
        return hrvPoints.get(atIndex).getValue();
    }


    @Override
    protected int getCalendarOffsetField() {
        // Only read by updateSelectedDate, which this class never reaches because isDailyMode is
        // true.
        return 0;
    }

    @Override
    protected boolean isDailyMode() {
        return true;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        timeLabels = requireContext().getResources().getStringArray(R.array.chart_day_times);
        binding.lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
    }

    @Override
    protected void onCursorMoved(int barIndex) {
        Date date = DateUtils.startOfDay(getDate());

        // Bar 3, for example, spans 01:30 to 02:00 from the start of the page's day.
        Date nextDate = DateUtils.addMinutes(date, barIndex * 30);
        Date endDate = DateUtils.addMinutes(date, (barIndex + 1) * 30);


        String format = getString(R.string.home_item_time_format);
        // The twelve-hour setting swaps in the home_item_time_a_format pattern for both ends of
        // the window.
        if (TimeFormatSettings.isTwelveHourFormat(requireContext())) {
            format = getString(R.string.home_item_time_a_format);
        }
        String startTime = DateUtils.formatDate(nextDate, format);
        String endTime = DateUtils.formatDate(endDate, format);
        binding.viewDataFieldMainData.tvDate.setText(String.format("%s-%s", startTime, endTime));
    }

    /** 显示时间文本 */
    @Override
    protected void showDateText() {
        showDate(getDate());
    }
}
