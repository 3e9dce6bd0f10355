/*
 * Shows one stress record in detail: a header with value, unit and date, the host activity's
 * background, a segmented slider coloured by stress band, and a line chart of up to seven recent
 * records ending at that record's date. initBinding draws an empty seven-point chart; loadData
 * then picks the record by the "extra_id" argument, or the latest record when there are no
 * arguments, and fills everything in. When no record is found, the header shows a blank value,
 * today's date and stress -1, and the chart stays empty.
 */
package com.dravelio.ring.health.stress;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.FragmentStressStatisticsBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.nova.ring.R;

import chartformatter.HeartRateLabelFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stresslevel.NumberFormatter;

import app.repository.StressRepository;

import app.track.util.DateFormatUtils;

import app.data.store.DateViewHelper;

public class StressStatisticsFragment extends BaseVbFragment<FragmentStressStatisticsBinding> {

    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();
    @Override
    protected void initBinding() {
        binding.tvLastSevenRecordsTitle.setText(getString(R.string.stress_last_seven_times_records, 7));
        initChart();
    }
    @Override
    protected void loadData() {
        loadRecord(getRecordId());
        binding.stressSliderBar.setSegmentTextColor(ContextCompat.getColor(requireContext(), R.color.stress_1_relaxed_0));
    }

    protected int getRecordId() {
        // Bundle.getInt returns 0 for a missing key, so arguments without "extra_id" lead to
        // getById(0) rather than the latest record.
        return getArguments() != null ? getArguments().getInt("extra_id") : -1;
    }

    private void initChart() {
        setupLastSevenChart();
    }

    private void loadRecord(int recordId) {
        StressRepository stressRepository = new StressRepository();
        StressEntity record;
        if (recordId == -1) {
            record = stressRepository.getLatest();
        } else {
            record = stressRepository.getById(recordId);
        }
        updateHeader(record);
        if (null != record) {
            loadLastSevenRecords(record.getDate());
        }
    }

    private void loadLastSevenRecords(Date lastDate) {
        StressRepository stressRepository = new StressRepository();
        List<StressEntity> recentRecords = stressRepository.getRecentRecords(lastDate, 7);
        if ((null != recentRecords) && (!recentRecords.isEmpty())) {
            // Values are laid out right to left: the list's first element goes to slot 6 and later
            // ones move left. With three records, slots 6, 5 and 4 are filled, while slots 0 to 3
            // keep 0 and a null date.
            float[] data = new float[7];
            Date[] dataDate = new Date[7];
            int index = 0;
            for (int i = 0; i < recentRecords.size(); ++i) {
                index = 6 - i;
                StressEntity healthRecord = recentRecords.get(i);
                data[index] = healthRecord.getStress();
                dataDate[index] = healthRecord.getDate();
            }
            List<Float> dataFloat = new ArrayList<>();
            for (int i = 0; i < 7; ++i) {
                dataFloat.add(data[i]);
            }
            showLastSevenChart(dataFloat, dataDate);
        }
    }

    public void setupLastSevenChart() {
        // Seven points on a 0 to 100 scale, drawn with an empty value list so the axis appears
        // before any record is loaded.
        binding.lastSevenTimeRecordChart.setup(7);
        binding.lastSevenTimeRecordChart.setMaxValue(100);
        binding.lastSevenTimeRecordChart.setXAxisLineColor(R.color.assist_3_white_10);
        binding.lastSevenTimeRecordChart.setXAxisLineWidth(1);
        binding.lastSevenTimeRecordChart.setXAxisTextColor(R.color.assist_5_white_50);
        binding.lastSevenTimeRecordChart.initXAxis();
        int lineColor = ContextCompat.getColor(requireActivity(), R.color.assist_1_white);
        int[] highLightColors = new int[]{lineColor};
        List<Float> xLabels = new ArrayList<>();
        binding.lastSevenTimeRecordChart.setXAxisValueFormatter(new HeartRateLabelFormatter(xLabels));
        binding.lastSevenTimeRecordChart.showData(false, highLightColors, lineColor, 0.25f, xLabels);
    }

    public void showLastSevenChart(List<Float> data, Date[] dataDate) {
        int lineColor = ContextCompat.getColor(requireActivity(), R.color.assist_1_white);
        int[] highLightColors = new int[]{lineColor};

        // The label formatter is rebuilt from the values being shown. The marker gets the matching
        // dates array, which holds null for any slot left unfilled.
        binding.lastSevenTimeRecordChart.setXAxisValueFormatter(new HeartRateLabelFormatter(data));
        String pattern = DateFormatUtils.getDatePattern(requireContext());
        binding.lastSevenTimeRecordChart.setMarkerView(new MeasureDateMarkerView(requireContext(), dataDate, pattern, lineColor));
        binding.lastSevenTimeRecordChart.showData(false, highLightColors, lineColor, 0.25f, data);
    }

    public void updateHeader(StressEntity stressEntity) {
        String stressValue;
        Date timeFormat;
        int stress;

        // Only the branch with a record makes the unit view visible; without one its visibility is
        // left untouched.
        if (null == stressEntity) {
            stressValue = getString(R.string.data_blank);
            timeFormat = new Date();
            stress = -1;
        } else {
            timeFormat = stressEntity.getDate();
            stress = stressEntity.getStress();
            stressValue = String.valueOf(stress);
            String stressUnit = NumberFormatter.getUnit(requireContext(), stressEntity.getStress());
            binding.tvStressUnit.setVisibility(View.VISIBLE);
            binding.tvStressUnit.setText(stressUnit);
        }

        DateViewHelper.setDateText(requireActivity(), binding.tvDate, timeFormat);
        // The host must be a BandDataStatisticsActivity for the cast below. Without a record, -1
        // is passed both to it and to the slider.
        binding.tvStressValue.setText(stressValue);
        ((BandDataStatisticsActivity) requireActivity()).updateStressBackground(stress);
        updateSlider(stress);
    }
    private void updateSliderColor(int stressValue, int[] stressBarColorList, float[] stressBarValueList) {
        // -1 stands for no record, and the marker colour is then left as it was.
        if (stressValue == -1) {
            return;
        }
        int resultIndex = 0;
        float valueLeft;
        float valueRight;
        // Finds the first band whose bounds strictly enclose the value and uses its colour. A
        // value above the last bound takes the last colour, and any other value, including one
        // exactly on a bound, keeps colour 0. For example, with bounds 0, 30 and 60, a value of 45
        // picks colour 1, 70 picks the last colour and 30 picks colour 0.
        for (int i = 0; i < stressBarValueList.length; ) {
            // 最后一个分段没有右边界
            if (i + 1 == stressBarValueList.length) {
                if (stressValue > stressBarValueList[i]) {
                    resultIndex = stressBarColorList.length - 1;
                }
                break;
            }
            valueLeft = stressBarValueList[i];
            valueRight = stressBarValueList[i + 1];
            if ((stressValue > valueLeft) && (stressValue < valueRight)) {
                resultIndex = i;
                break;
            }
            ++i;
        }
        binding.stressSliderBar.setValueSignColor(stressBarColorList[resultIndex]);
    }

    private void updateSlider(int stressValue) {
        float[] stressBarValueList = NumberFormatter.getSliderBounds();
        int[] stressBarColorList = NumberFormatter.getSliderColors(requireActivity());
        // The bar is rebuilt from NumberFormatter's bounds and colours on every call, before the
        // slider is placed and recoloured, so its segments match the bounds that updateSliderColor
        // searches.
        segmentBarProxy.createBarView(binding.stressSliderBar, stressBarValueList, stressBarColorList);
        segmentBarProxy.setSlider(binding.stressSliderBar, stressValue, true);
        updateSliderColor(stressValue, stressBarColorList, stressBarValueList);
    }

}
