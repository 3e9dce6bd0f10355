/*
 * Shows one day's sleep detail in a data-bound layout fed by two view models, one for day totals
 * and the ribbon chart, one for stage ratio, quality, analysis and naps. initBinding sets up the
 * static parts, initViewModel builds the view models, and loadData binds them, registers LiveData
 * observers and then requests statistics for the date from getDate, so it relies on initViewModel
 * having run first. Touching the ribbon chart's cursor swaps the header date and duration for the
 * touched segment, and releasing it reloads the day data to restore them. The date travels in the
 * arguments under "extra_date", written by setArguments(Date) and read by getDate.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.provider.entity.SleepClock;
import com.dravelio.ring.databinding.FragmentSleepDetailBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;
import chartview.BarCursorView;
import chartdata.EntryGroup;
import app.device.settings.GoMoreSettings;
import logger.Logger;

public class SleepDetailFragment extends BaseDbFragment<FragmentSleepDetailBinding> {

    private SleepDayViewModel sleepDayViewModel;
    SleepStaticsViewModel sleepStaticsViewModel = null;

    SleepNapAdapter napAdapter;

    /**
     * Falls back to the current time when there are no arguments or no "extra_date" entry; each
     * such call builds a new Date, so two calls can differ by a few milliseconds.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        } else {
            Date date = (Date) getArguments().getSerializable("extra_date");
            if (date == null) {
                return new Date();
            } else {
                return date;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    protected void setActionBar() {
    }

    /**
     * The host must be a BandDataStatisticsActivity, since the cast fails with a
     * ClassCastException under any other activity; the title then shows the fragment's date.
     */
    @Override
    protected void initBinding() {
        ((BandDataStatisticsActivity) requireActivity()).postDateTitle(getDate(), 0);
        initSleepRatio();
        initSleepNap();

        binding.sleepQualityView.viewTips.setOnClickListener(v -> SleepQualityTipsDialog.show(requireActivity()));

        binding.sleepNap.viewTips.setOnClickListener(v -> SleepNapTipsDialog.show(requireActivity()));
    }

    @Override
    protected void initViewModel() {
        // A new pair of view models is built each time this runs, from the application context
        // rather than the fragment, so they belong to this fragment instance only.
        sleepStaticsViewModel = new SleepStaticsViewModel((Application) RingApplication.getAppContext());
        sleepDayViewModel = new SleepDayViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        binding.setSleepDayViewModel(sleepDayViewModel);
        binding.setSleepViewModel(sleepStaticsViewModel);
        binding.setSleepDayViewModel(sleepDayViewModel);
        setStatisticsDate(getDate());
        initRibbonChart();
        sleepStaticsViewModel.getSleepRatio().observe(getViewLifecycleOwner(), s -> {
            // The array holds deep, light and REM minutes in that order; with fewer than three
            // entries all three rows are shown as zero minutes and zero percent.
            if (s.length < 3) {
                SleepTimeCalculator.showSleepTime(
                        binding.sleepRatio.tvRestfulHour,
                        binding.sleepRatio.tvRestfulMinute,
                        binding.sleepRatio.tvRestfulPercent,
                        binding.sleepRatio.tvRestfulPercentNoData,
                        0, 0);
                SleepTimeCalculator.showSleepTime(
                        binding.sleepRatio.tvLightHour,
                        binding.sleepRatio.tvLightMinute,
                        binding.sleepRatio.tvLightPercent,
                        binding.sleepRatio.tvLightPercentNoData,
                        0, 0);
                SleepTimeCalculator.showSleepTime(
                        binding.sleepRatio.tvRemHour,
                        binding.sleepRatio.tvRemMinute,
                        binding.sleepRatio.tvRemPercent,
                        binding.sleepRatio.tvRemPercentNoData, 0, 0);
                return;
            }

            int deepMinutes = s[0];
            int lightMinutes = s[1];
            int remMinutes = s[2];
            int totalSleep = deepMinutes + lightMinutes + remMinutes;
            // Percentages are truncated, and REM takes whatever is left so the three add up to
            // 100; e.g. 90 deep, 200 light, 60 REM gives total 350, deep 25 (25.7), light 57
            // (57.1), REM 100-25-57=18.
            int deepPercent = (int) (100f * deepMinutes / totalSleep);
            int lightPercent = 0;
            // Without REM, light takes the remainder so light plus deep is exactly 100 and REM
            // comes out as 0.
            if (remMinutes == 0) {
                lightPercent = 100 - deepPercent;
            } else {
                lightPercent = (int) (100f * lightMinutes / totalSleep);
            }
            int remPercent = 100 - deepPercent - lightPercent;

            SleepTimeCalculator.showSleepTime(
                    binding.sleepRatio.tvRestfulHour,
                    binding.sleepRatio.tvRestfulMinute,
                    binding.sleepRatio.tvRestfulPercent,
                    binding.sleepRatio.tvRestfulPercentNoData,
                    deepMinutes, deepPercent);
            SleepTimeCalculator.showSleepTime(
                    binding.sleepRatio.tvLightHour,
                    binding.sleepRatio.tvLightMinute,
                    binding.sleepRatio.tvLightPercent,
                    binding.sleepRatio.tvLightPercentNoData,
                    s[1], lightPercent);
            SleepTimeCalculator.showSleepTime(
                    binding.sleepRatio.tvRemHour,
                    binding.sleepRatio.tvRemMinute,
                    binding.sleepRatio.tvRemPercent,
                    binding.sleepRatio.tvRemPercentNoData,
                    s[2], remPercent);
        });

        sleepStaticsViewModel.getSleepQuality().observe(getViewLifecycleOwner(), v -> setSleepQuality((int) v));
        // The clock value only decides whether the GoMore quality block is visible.
        sleepStaticsViewModel.getSleepClockLiveData().observe(getViewLifecycleOwner(), this::hideForNoGomore);

        // A finished sleep sync reloads only the ratio, quality, analysis and nap data; the day
        // totals and ribbon are not requested again here.
        RingApplication.eventViewModel.sleepSyncFinished.observe(getViewLifecycleOwner(), moSyncSleepEventLiveData -> {
            sleepStaticsViewModel.getSleepStatisticsData(getDate());//观察到了数据变化
        });

        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), this::renderSleepTime);
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), i -> SleepViewBinder.bindTotalSleepTimeView(i, binding.included.tvSleepHour, binding.included.tvSleepMinute));
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), integer -> {
            // The rows are only ever shown here, never hidden, so a zero nap time keeps whatever
            // visibility initSleepNap or an earlier value gave them.
            if (integer > 0){//小睡值大于0则显示小睡
                binding.included.llSleepTime.setVisibility(View.VISIBLE);
                binding.included.llAvgNap.setVisibility(View.VISIBLE);
            }
            SleepViewBinder.bindTotalSleepTimeView(integer, binding.included.tvNapHour, binding.included.tvNapMinute);
        });
        sleepDayViewModel.getStartSleepTime().observe(getViewLifecycleOwner(), s -> binding.tvFallAsleepTime.setText(s));
        sleepDayViewModel.getEndSleepTime().observe(getViewLifecycleOwner(), s -> binding.tvWakeUpTime.setText(s));

        sleepDayViewModel.getSleepRibbonList().observe(getViewLifecycleOwner(), list -> binding.colorsRibbonChart.setSegments(list));
        sleepStaticsViewModel.getSleepQualityMsgLiveData().observe(getViewLifecycleOwner(), this::renderSleepAnalysis);
        sleepStaticsViewModel.getNapSleepLiveData().observe(getViewLifecycleOwner(), this::renderSleepNap);

        // Requests are sent only after every observer is in place, and results reach the views
        // through those observers.
        sleepStaticsViewModel.getSleepStatisticsData(getDate());
        sleepDayViewModel.getSleepStatisticsData(getDate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers tied to getViewLifecycleOwner stop with the view, but any other callback that
        // touches binding after this point would hit null.
        binding = null;
    }

    /**
     * Writes the same header fields that setSleepTime writes for a touched segment, so the
     * observed day total and the cursor take turns owning them.
     */
    protected void renderSleepTime(int sleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.included.tvSleepTimeHour, binding.included.tvSleepTimeMinute);
    }

    /**
     * The nap row is shown only when GoMore is supported; the list is a vertical RecyclerView
     * whose adapter stays empty until renderSleepNap fills it.
     */
    private void initSleepNap() {
        if (!GoMoreSettings.isGoMoreSupported()){
            binding.included.llSleepTime.setVisibility(View.GONE);
        }else{
            binding.included.llSleepTime.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.sleepNap.rcvNap.setLayoutManager(layoutManager);
        napAdapter = new SleepNapAdapter();
        binding.sleepNap.rcvNap.setAdapter(napAdapter);
    }

    private void initSleepRatio() {
        // Reference ranges are fixed literals inserted into the shared format string, not computed
        // from the data.
        binding.sleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference_value, "20%-60%"));
        binding.sleepRatio.tvLightRef.setText(getString(R.string.sleep_reference_value, "<55%"));
        binding.sleepRatio.tvRemRef.setText(getString(R.string.sleep_reference_value, "10%-30%"));

        binding.sleepRatio.pcSleepRatio.initStyle();
        binding.sleepRatio.pcSleepRatio.setNoDataText("");
        binding.sleepRatio.pcSleepRatio.setHoleRadius(60f);
        binding.sleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.sleep_8_assist_20));
        binding.sleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    /**
     * Replaces any existing arguments with a bundle holding only the date under the key that
     * getDate reads.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    /**
     * The Y labels are the four stage names plus a trailing empty string, so the chart draws five
     * horizontal lines for four stages; the X axis gets no labels.
     */
    private void initRibbonChart() {
        binding.included.sleepNap.setVisibility(View.GONE);
        int[] chinese = new int[]{R.string.sleep_awake, R.string.sleep_eye_movement, R.string.sleep_light, R.string.sleep_restful};
        List<String> labels = new ArrayList<>();
        for (int value : chinese) {
            labels.add(getString(value));
        }
        labels.add("");
        binding.colorsRibbonChart.getXAxis().setLineColor(ContextCompat.getColor(getContext(), R.color.assist_4_white_15));
        binding.colorsRibbonChart.getYAxis().setLineColor(ContextCompat.getColor(getContext(), R.color.assist_4_white_15));
        binding.colorsRibbonChart.getXAxis().setLabelColorRes(R.color.assist_5_white_50);
        binding.colorsRibbonChart.getYAxis().setLabelColorRes(R.color.assist_5_white_50);

        binding.colorsRibbonChart.setGapLabelTxtColorRes(R.color.assist_5_white_50);
        binding.colorsRibbonChart.setXAxisLineTxtInterval(20);
        binding.colorsRibbonChart.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        binding.colorsRibbonChart.setXAxisLineCount(5);
        // one horizontal line per stage label
        binding.colorsRibbonChart.setYAxisLineCount(labels.size());
        binding.colorsRibbonChart.setNoDataStringId(R.string.page_no_data);
        binding.colorsRibbonChart.setAxisLabels(new ArrayList<>(), labels);
        binding.colorsRibbonChart.setGapRectColorRes(R.color.assist_2_white_7);

        BarCursorView barCursorView = new BarCursorView();
        barCursorView.setColorRes(R.color.assist_6_white_70);
        barCursorView.setOffset(0);

        binding.colorsRibbonChart.setCursorView(barCursorView);
        barCursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {

            @Override
            public void onChange(int index) {
                // Entries from all groups are flattened in group order, so the cursor index counts
                // across groups; with groups of 3 and 2 entries, index 4 is the second entry of
                // the second group.
                List<EntryGroup<ColorsRibbonEntry>> dataList = sleepDayViewModel.getSleepRibbonList().getValue();
                if (dataList == null) {
                    return;
                }
                List<ColorsRibbonEntry> list = new ArrayList<>();
                for (EntryGroup<ColorsRibbonEntry> colorsRibbonEntryEntryGroup : dataList) {
                    list.addAll(colorsRibbonEntryEntryGroup.getEntries());
                }
                ColorsRibbonEntry colorsRibbonEntry = list.get(index);
                // The header shows the segment's start and end labels and its duration instead of
                // the day's date and total.
                updateSleepDate(colorsRibbonEntry);

                int totalSleepTime = colorsRibbonEntry.getDuration();

                setSleepTime(totalSleepTime);
            }

            @Override
            public void onDisTouch() {
                // Releasing the cursor reloads the day data so the observers put back the day
                // total, and resets the header to the formatted date.
                sleepDayViewModel.getSleepStatisticsData(getDate());
                setStatisticsDate(getDate());
            }
        });
    }

    private void setSleepTime(int totalSleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(totalSleepTime, binding.included.tvSleepTimeHour, binding.included.tvSleepTimeMinute);
    }

    private void setDateText(String text) {
        binding.included.tvDate.setText(text);
    }

    private void updateSleepDate(ColorsRibbonEntry colorsRibbonEntry) {
        setDateText(colorsRibbonEntry.getStartLabel() + "-" + colorsRibbonEntry.getEndLabel());
    }

    private void setStatisticsDate(Date date) {
        setDateText(DateUtils.format(date, getString(R.string.global_date_format)));
    }

    private void renderSleepQuality(SleepEntity entity) {
        if (entity == null) {
            return;
        }

        // This bed-time total counts awake minutes along with deep, REM and light.
        int sleepTime = entity.getDeep() + entity.getRem() + entity.getLight() + entity.getAwake();
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.sleepQualityView.tvBedTimeHour, binding.sleepQualityView.tvBedTimeMin);
    }

    private void renderSleepAnalysis(SleepAnalysisBean sleepAnalysis) {
        // All three values are blanked first so a value from an earlier update does not linger
        // when the new one is missing.
        binding.sleepQualityView.tvEfficiencyValue.setText(R.string.data_blank);
        binding.sleepQualityView.tvLatencyValue.setText(R.string.data_blank);
        binding.sleepQualityView.tvTimingValue.setText(R.string.data_blank);

        int sleepTime = sleepAnalysis.getTotalSleepTime();
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.sleepQualityView.tvBedTimeHour, binding.sleepQualityView.tvBedTimeMin);
        if (sleepAnalysis.getEfficiencyValue() > 0) {
            binding.sleepQualityView.tvEfficiencyValue.setText(String.valueOf(sleepAnalysis.getEfficiencyValue()));
        }
        if (sleepAnalysis.getFallAsleepTime() > 0) {
            binding.sleepQualityView.tvLatencyValue.setText(String.valueOf(sleepAnalysis.getFallAsleepTime()));
        }
        // Mid-sleep minutes become hours: 23 to 24 or 3 to 4 (ends excluded) rates good, 0 to 3
        // inclusive rates optimal, everything else poor; e.g. 150 min is 2.5 h, optimal; 1410 min
        // is 23.5 h, good; 300 min is 5 h, poor.
        if (sleepAnalysis.getSleepMidTime() >= 0) {
            float sleepMidHour = sleepAnalysis.getSleepMidTime() / 60f;
            int timing;
            if ((sleepMidHour > 23f && sleepMidHour < 24f) || (sleepMidHour > 3f && sleepMidHour < 4f)) {
                timing = R.string.sleep_good;
            } else if (sleepMidHour >= 0 && sleepMidHour <= 3f) {
                timing = R.string.sleep_optimal;
            } else {
                timing = R.string.sleep_poor;
            }
            binding.sleepQualityView.tvTimingValue.setText(timing);
        }
    }

    private void renderSleepNap(List<SleepEntity> sleepEntityList) {
        // An empty or null list returns before anything changes, so the nap section keeps its
        // previous visibility and items.
        if (sleepEntityList == null || sleepEntityList.isEmpty()) {
            return;
        }
        binding.sleepNap.rlNap.setVisibility(View.VISIBLE);
        Logger.log("renderSleepNap: " + sleepEntityList);
        napAdapter.setList(sleepEntityList);
    }

    private void setSleepQuality(int quality) {
        // A quality of zero or below shows the blank value and leaves the description text as it
        // was, while the progress bar still gets the raw number.
        String quaString = getString(R.string.data_blank);
        if (quality > 0) {
            binding.sleepQualityView.tvQuality.setText(SleepDataUtil.getSleepQualityDescription(requireContext(), quality));
        }
        if (quality > 0) {
            quaString = String.valueOf(quality);
        }
        binding.sleepQualityView.tvQualityValue.setText(quaString);
        binding.sleepQualityView.circlesProgressChart.setBar1Progress(quality);
    }

    private void hideForNoGomore(SleepClock sleepClockBeans) {
        // Shows the GoMore quality block only when the clock data reports GoMore.
        if (!sleepClockBeans.isGomore()) {
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.GONE);
        } else {
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.VISIBLE);
        }
    }

}
