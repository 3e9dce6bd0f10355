/*
 * Shows one stored heart-rate record by id, with a chart of up to seven recent readings beside it.
 * loadData reads the id from the arguments. showHeartRateRecord then fetches the record, fills the
 * date, value and unit text, positions and colors the segmented slider, and loads the recent
 * readings anchored at that record's date. setupSliderBar must run before a real value reaches
 * updateSlider, because it fills the thresholds and segmentColors fields that updateSliderColor
 * reads. A missing record shows a blank value, the current date and the -1 slider value.
 */
package com.dravelio.ring.health.heartrate;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBinding;
import com.nova.ring.R;

import chartformatter.HeartRateLabelFormatter;

import app.track.util.DateFormatUtils;

import app.data.store.DateViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import heartrate.ChartValues;

import app.repository.HeartRateRepository;

public class OnceHeartRateStatisticsFragment extends BaseDbFragment<FragmentOnceHeartRateBinding> {
    HeartRateViewModel heartRateViewModel;

    private void loadFromArguments() {
        // With no arguments the id is -1, while arguments lacking "extra_id" give Bundle's default
        // of 0; the int widens to the long parameter of showHeartRateRecord.
        int id = getArguments() != null ? getArguments().getInt("extra_id") : -1;
        showHeartRateRecord(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_once_heart_rate;
    }

    @Override
    protected void initViewModel() {
        heartRateViewModel = getViewModelProvider().get(HeartRateViewModel.class);
    }

    @Override
    protected void initBinding() {
        binding.includedLayoutData.tvTypeName.setText(R.string.heart_rate_title);
        //最近7次记录
        binding.hearRateLastSevenTime.tvTrendTitle.setText(R.string.heart_rate_last_seven_times_record_title);
        setupLastSevenChart();
        setupSliderBar();
    }

    /** chart 最近7次 */
    private void setupLastSevenChart() {
        binding.hearRateLastSevenTime.chartLastSevenTimes.setVisibility(View.VISIBLE);
        // Seven bar slots, matching the seven slots loadLastSevenRecords fills.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setup(7);
    }


    /**
     * Builds the colored segments on hrSliderBar and moves its slider; thresholds and
     * segmentColors stay null until setupSliderBar assigns them.
     */
    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();
    float[] thresholds;//阈值数组
    int[] segmentColors;//分段着色数组


    private void setupSliderBar() {
        binding.hrSliderBar.setSegmentTextColor(ContextCompat.getColor(requireContext(),R.color.assist_12_black));
        thresholds = ChartValues.getAxisValues();
        segmentColors = ChartValues.getChartColors(requireContext());
        binding.hrSliderBar.setScalePositions(ChartValues.getDefaultRange());
        segmentBarProxy.createBarView(binding.hrSliderBar, thresholds, segmentColors);
        // Starts with the -1 no-value marker; updateSliderColor returns early for it, so the sign
        // keeps its default color until a record is shown.
        updateSlider(-1);
    }

    /** chart 最近7次 */
    private void showLastSevenChart(List<Float> datalist, Date[] datas) {
        // Bars are scaled against a fixed top of 150, whatever the readings are.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMaxValue(150f);

        int barColor = ContextCompat.getColor(requireContext(), R.color.function_heart_1_main);
        int[] chartColors = new int[]{barColor};
        // The formatter gets the plotted values and the marker gets the dates array, both indexed
        // by the same slot, so a bar's label and its marker date refer to one record.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisValueFormatter(new HeartRateLabelFormatter(datalist));
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineColor(R.color.transparent);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineWidth(2);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisTextColor(R.color.assist_5_white_50);
        binding.hearRateLastSevenTime.chartLastSevenTimes.initXAxis();

        String dateFormat = DateFormatUtils.getDateFormat(requireContext());
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), datas, dateFormat, barColor));
        binding.hearRateLastSevenTime.chartLastSevenTimes.showData(false, chartColors, barColor, 0.25f, datalist);
    }

    private void updateSlider(int heartRateValue) {
        segmentBarProxy.setSlider(binding.hrSliderBar, heartRateValue, true);
        updateSliderColor(heartRateValue, segmentColors, thresholds);
    }

    /**
     * 根据分段颜色数组和阈值数组，计算slider标记的颜色
     *
     * @param sliderValue 当前slider的实际值
     * @param segmentColors 分段颜色数组
     * @param thresholds 阈值数组
     */
    private void updateSliderColor(int sliderValue, int[] segmentColors, float[] thresholds) {

        // -1 is the no-value marker from setupSliderBar and from showHeartRateRecord when no
        // record exists, so the sign color is left unchanged.
        if (sliderValue == -1) {
            return;
        }


        // A value below the first threshold matches no range and keeps index 0. A value equal to a
        // threshold belongs to the range that starts at it.
        int index = 0;
        // Example with thresholds {40, 60, 100} and four colors: 70 matches [60, 100) and picks
        // index 1, 100 takes the last-threshold branch and picks index 3, and 30 matches nothing
        // and stays at 0. There is no break after a match, so if several ranges matched, the last
        // one would win.
        for (int i = 0; i < thresholds.length; i++) {

            // 大于或等于最后一个阈值时，归为最高段
            if (i + 1 == thresholds.length && sliderValue >= thresholds[i]) {
                // At or above the last threshold the color is always the last one in segmentColors,
                // whatever the length of thresholds.
                index = segmentColors.length - 1;
                break;
            }

            // 落在两个阈值之间（含下端，不含上端）
            if (sliderValue >= thresholds[i] && sliderValue < thresholds[i + 1]) {
                index = i;
            }
        }


        int color = segmentColors[index];
        binding.hrSliderBar.setValueSignColor(color);
    }


    /** 加载最近7次记录 */
    private void loadLastSevenRecords(Date currentDate) {

        HeartRateRepository heartRateRepository = new HeartRateRepository();
        // Up to seven records anchored at the shown record's date; when nothing comes back, the
        // chart is never filled.
        List<HeartRateEntity> entityList = heartRateRepository.loadRecentAfter(currentDate, 7);

        if (entityList == null || entityList.isEmpty()) {
            return;
        }

        int taskCount = 7;
        float[] dataXaxis = new float[taskCount];
        Date[] dateData = new Date[taskCount];

        for (int i = 0; i < entityList.size(); i++) {
            // Slots fill from the end: record 0 goes to slot 6 and record 1 to slot 5. With three
            // records, slots 0 to 3 keep 0 and a null date, and the filled bars take the last
            // slots.
            int index=6-i;
            HeartRateEntity lastSevenRecord = entityList.get(i);
            // The reading is cut to a whole number before it is stored as a float.
            dataXaxis[index] = lastSevenRecord.getHeartRate().intValue();
            dateData[index] = lastSevenRecord.getDate();
        }

        //填充数据，将float[]转换为List<float>
        List<Float> floatList = new ArrayList<>();
        // All seven slots are copied, zero-filled ones included, so the chart always receives
        // exactly seven values.
        for (int i = 0; i < taskCount; i++) {
            floatList.add(dataXaxis[i]);
        }
        showLastSevenChart(floatList, dateData);
    }

    public void showHeartRateRecord(long id) {
        // 按id读取记录，找不到时显示空数据
        HeartRateRepository heartRateRepository = new HeartRateRepository();
        HeartRateEntity record = heartRateRepository.findById(id);

        String heartValue;
        Date date;
        int heartRateValue;

        if (record == null) {
            heartValue = getString(R.string.data_blank);
            // Without a record, the current time is used both for the date text and as the anchor
            // for the recent-readings query.
            date = new Date();
            heartRateValue = -1;
        } else {
            date = record.getDate();
            heartRateValue = record.getHeartRate();
            heartValue = String.valueOf(heartRateValue);
        }

        DateViewHelper.setDateText(requireContext(), binding.includedLayoutData.tvDate, date);
        binding.includedLayoutData.tvDataPartOneValue.setText(heartValue);
        binding.includedLayoutData.tvDataPartOneUnit.setText(R.string.heart_rate_unit);

        updateSlider(heartRateValue);

        loadLastSevenRecords(date);
    }


    @Override
    protected void loadData() {
        loadFromArguments();
    }
}
