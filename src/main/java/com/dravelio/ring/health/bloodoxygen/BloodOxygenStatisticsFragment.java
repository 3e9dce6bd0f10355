/*
 * Shows one blood oxygen record: a gauge, the value with its unit and date, and a chart of the
 * seven most recent readings. The flow runs through initViewModel, initBinding (static view
 * setup), then loadData. loadData observes BloodOxygenViewModel and asks it for the record named
 * by extra_id, or the latest one. Each entity delivered updates the gauge and text, then reloads
 * the seven-reading chart relative to that entity's date.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBinding;
import com.dravelio.ring.health.WearReminderActivity;
import com.nova.ring.R;

import chart.DateAxisValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.BloodOxygenRepository;

import app.data.store.DateViewHelper;

import app.track.util.DateFormatUtils;

public class BloodOxygenStatisticsFragment extends BaseDbFragment<FragmentBloodOxygenStatisticsBinding> {

    private BloodOxygenViewModel viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(BloodOxygenViewModel.class);
    }

    private void observeLatest() {
        long id = -1;
        // The id stays -1, meaning latest, only when there are no arguments at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("extra_id");
        }
        // The observer is bound to the view lifecycle, so deliveries stop when the view is
        // destroyed. It is registered before the load so the result reaches this fragment.
        viewModel.getLiveEntity().observe(getViewLifecycleOwner(), this::showEntity);
        viewModel.loadEntity(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_oxygen_statistics;
    }

    @Override
    protected void loadData() {
        observeLatest();
    }

    @Override
    protected void initBinding() {
        setupViews();
    }


    private void setupViews() {
        binding.includedLayoutData.tvTypeName.setText(R.string.blood_oxygen_title);
        binding.viewLastSevenTimeRecord.tvTrendTitle.setText(R.string.blood_oxygen_in_the_7_times);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        // The chart is sized for seven points to match the seven slots built in
        // loadLastSevenTimes.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.assist_3_white_10);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.getXAxis().setTextColor(requireContext().getResources().getColor(R.color.assist_5_white_50));
        binding.boDisplayView.setBottomTextColor(R.color.assist_5_white_50);

        String[] arrays = getResources().getStringArray(R.array.bo_percent_array);
        binding.boDisplayView.setBottomText(arrays);
        String unit = getString(R.string.percent_unit);
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
        // Shows today's date until a record arrives. showEntity then replaces it with the record's
        // own date.
        DateViewHelper.setDateText(requireActivity(), binding.includedLayoutData.tvDate, new Date());
        binding.tvWearReminder.setOnClickListener(this::onWearReminderClick);
        //更改背景色
        binding.viewLastSevenTimeRecord.rlLastWeekSleepTrend.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.shape_blood_ox_desc_bg));
    }


    private void showEntity(BloodOxygenEntity entity) {
        // The seven-reading window is anchored at the shown record's date, not at today.
        DateViewHelper.setDateText(requireActivity(), binding.includedLayoutData.tvDate, entity.getDate());
        showLatestValue(entity);
        loadLastSevenTimes(entity.getDate());
    }


    private void onWearReminderClick(View view) {
        Intent intent = new Intent(requireActivity(), WearReminderActivity.class);
        startActivity(intent);
    }

    private void showLatestValue(BloodOxygenEntity entity) {
        binding.boDisplayView.setValue(entity.getBloodOxygen(), true);
        String unit = getString(R.string.percent_unit);
        binding.includedLayoutData.tvDataPartOneValue.setText(String.valueOf(entity.getBloodOxygen()));
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
    }

    private void showSevenTimesChart(List<Float> values, Date[] dates) {
        // The Y axis is fixed at 80 to 100 percent. Readings outside that band are not rescaled.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(100f);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMinValue(80f);
        int color = ContextCompat.getColor(requireContext(), R.color.main_1);
        int[] colorList = {color};
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new DateAxisValueFormatter(values));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.transparent);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        // The chart is refreshed after axis styling and before data and marker are applied.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.refresh();
        String format = DateFormatUtils.getDateTimeFormat(requireContext());
        // The marker gets the same date array, so tapping slot i can show the date of the value in
        // slot i. Empty slots have null dates.
        MeasureDateMarkerView measureDateMarkerView = new MeasureDateMarkerView(requireContext(), dates, format, color);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(measureDateMarkerView);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showData(false, colorList, color, 0.25f, values);
    }

    private void loadLastSevenTimes(Date today) {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        List<BloodOxygenEntity> lastEntityList = repository.loadRecent(today, 7);
        // With no readings the method returns early, and the chart keeps whatever it showed
        // before.
        if (lastEntityList == null || lastEntityList.isEmpty()) {
            return;
        }
        int total = 7;
        float[] values = new float[total];
        Date[] date = new Date[total];
        for (int i = 0; i < lastEntityList.size(); i++) {
            // Slots fill from the right: entry 0 goes to slot 6, entry 1 to slot 5. Three readings
            // fill slots 6, 5 and 4, and slots 0 to 3 stay 0 with null dates.
            int dataIndex = total - 1 - i;
            BloodOxygenEntity entity = lastEntityList.get(i);
            float v = entity.getBloodOxygen();
            values[dataIndex] = v;
            date[dataIndex] = entity.getDate();
        }
        List<Float> value = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            value.add(values[i]);
        }
        showSevenTimesChart(value, date);
    }

}
