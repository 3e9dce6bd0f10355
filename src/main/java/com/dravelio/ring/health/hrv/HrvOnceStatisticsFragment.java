/*
 * Shows a single HRV reading with its date, plus a seven-point chart of recent readings.
 * initBinding styles the chart with no data. loadData then shows the entry named by the "extra_id"
 * argument, or the latest one, and updateDisplay stores its date in selectedDate.
 * showLastSevenDays uses that date for its query, so the order in loadData matters: reversed, the
 * chart would be queried with the fragment's creation time instead of the shown reading's date.
 */
package com.dravelio.ring.health.hrv;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.store.DateViewHelper;
import app.repository.HrvRepository;
import app.track.util.DateFormatUtils;
import app.ui.hrv.ChartScale;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBinding;
import com.nova.ring.R;
import chartformatter.HeartRateLabelFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrvOnceStatisticsFragment extends BaseVbFragment<FragmentHrvOnceStatisticsBinding> {
    /**
     * Starts at the creation time. updateDisplay replaces it with the shown reading's date, or
     * with the current time when there is no reading.
     */
    private Date selectedDate = new Date();

    protected int getExtraId() {
        // Gives -1 only when the fragment has no arguments; a Bundle without the key returns 0
        // from getInt.
        return getArguments() != null ? getArguments().getInt("extra_id") : -1;
    }
    private void showLastSevenDays(Date date) {
        HrvRepository hrvRepository = new HrvRepository();
        // Requests seven records for the given date. The slot arithmetic below relies on the list
        // holding no more than seven.
        List<HrvEntity> hrvList = hrvRepository.loadRecent(date, 7);

        // With no records the method returns before drawing, which leaves the empty chart from
        // setupChart.
        if (hrvList == null || hrvList.isEmpty()) {
            return;
        }
        Date[] dages = new Date[7];
        int maxHrvRate = 0;
        float[] hrvDayData = new float[7];
        // Newest record goes to the last slot
        for (int i = 0; i < hrvList.size(); i++) {
            // List position i fills slot 6 - i. With three records, slots 6, 5 and 4 are filled,
            // and slots 0 to 3 keep HRV 0 and a null date.
            int dacyValueIndex = 6 - i;
            HrvEntity hrvEntity = hrvList.get(i);
            hrvDayData[dacyValueIndex] = hrvEntity.getHrv();
            dages[dacyValueIndex] = hrvEntity.getDate();

        }
        List<Float> yEntries = new ArrayList<>();
        for (int i = 0; i < hrvDayData.length; i++) {
            float currentRate = hrvDayData[i];
            // maxHrvRate holds the largest reading truncated to an int (57.9 becomes 57).
            // ChartScale.roundUpChartMax then turns it into the y-axis top.
            if (maxHrvRate < currentRate) {
                maxHrvRate = ((int) currentRate);
            }
            yEntries.add(currentRate);
        }
        int maxHrvValue = ChartScale.roundUpChartMax(maxHrvRate);
        drawChart(maxHrvValue, yEntries, dages);
    }

    private void showEntryById(int extraId) {
        HrvRepository hrvRepository = new HrvRepository();
        HrvEntity responseEntity;
        // -1 means no entry was named, so the newest stored entry is shown instead.
        if (extraId == -1) {
            responseEntity = hrvRepository.getLatest();
        } else {
            responseEntity = hrvRepository.findById(extraId);
        }
        // updateDisplay also handles a null entity.
        updateDisplay(responseEntity);
    }

    @Override
    protected void initBinding() {
        setupChart();
    }

    @Override
    protected void loadData() {
        int extraId = getExtraId();
        showEntryById(extraId);
        showLastSevenDays(selectedDate);
    }



    public void setupChart() {
        // Prepares seven points with an empty label list so the chart is styled before any data
        // arrives.
        binding.hrvLastSevenChart.setup(7);
        ArrayList<Float> xLabels = new ArrayList<>();
        binding.hrvLastSevenChart.setXAxisValueFormatter(new HeartRateLabelFormatter(xLabels));
        binding.hrvLastSevenChart.setXAxisLineColor(R.color.assist_3_white_10);
        binding.hrvLastSevenChart.setXAxisLineWidth(1);
        binding.hrvLastSevenChart.setXAxisTextColor(R.color.assist_5_white_50);
        binding.hrvLastSevenChart.applyStyle();

        int mainColorRes = R.color.function_heart_1_main;
        int color = ContextCompat.getColor(requireContext(), mainColorRes);
        int[] color2 = new int[]{color};
        binding.hrvLastSevenChart.setXAxisValueFormatter(new HeartRateLabelFormatter(xLabels));
        binding.hrvLastSevenChart.showData(
                false, color2, color, 0.25f, xLabels);
    }

    public void updateDisplay(HrvEntity hrvEntity) {
        String hrvValue;
        // With no entry, the value shows the blank placeholder and the chart's end date falls back
        // to now.
        if (hrvEntity == null) {
            hrvValue = requireContext().getString(R.string.data_blank);
            selectedDate = new Date();
        } else {
            selectedDate = hrvEntity.getDate();
            hrvValue = String.valueOf(hrvEntity.getHrv());
        }
        DateViewHelper.setDateText(requireContext(), binding.tvDate, selectedDate);
        binding.tvHrvValue.setText(hrvValue);
    }

    public void drawChart(int yMax,
                          List<Float> rateValue,
                          Date[] dateNumbers) {
        binding.hrvLastSevenChart.setVisibility(View.VISIBLE);
        binding.hrvLastSevenChart.setMaxValue(yMax);

        int mainColorRes = R.color.function_heart_1_main;
        int color = ContextCompat.getColor(requireContext(), mainColorRes);
        int[] color2 = new int[]{color};
        // The x-axis formatter is given the plotted values themselves.
        binding.hrvLastSevenChart.setXAxisValueFormatter(new HeartRateLabelFormatter(rateValue));

        String pattern = DateFormatUtils.getDatePattern(requireContext());
        // The marker receives the dates array, whose leading slots are null when fewer than seven
        // records were found.
        binding.hrvLastSevenChart.setMarkerView(
                new MeasureDateMarkerView(requireContext(), dateNumbers, pattern, color));
        binding.hrvLastSevenChart.showData(
                false, color2, color, 0.25f, rateValue);
    }
}
