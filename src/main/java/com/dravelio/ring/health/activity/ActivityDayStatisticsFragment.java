/*
 * Day variant of the top statistics panel. It supplies a 24-slot hour axis, the day's date text
 * and an ActivityDayTopStatisticsViewModel, and refreshes its values when the shared
 * activityEntityEvent carries a record for this fragment's day. Tapping a bar reads the stored
 * timing steps for the day and shows the value at that bar's position.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.track.util.JsonUtils;
import app.repository.TimingStepsRepository;
import app.util2.DateUtils;

public class ActivityDayStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void onBarSelected(int position) {
        // The day's timing steps are reloaded and parsed on every tap, and the bar position is
        // used directly as an index into that list.
        TimingStepsRepository timingStepsRepository = new TimingStepsRepository();
        TimingStepsEntity timingStepsEntity = timingStepsRepository.findByDate(getDate());
        // With no stored timing steps, both the step value and the date text are blanked.
        if (timingStepsEntity == null) {
            binding.tvStepsValue.setText(R.string.data_blank);
            binding.tvDate.setText(R.string.data_blank);
        }else {
            List<Integer> timingSteps = JsonUtils.fromJsonList(timingStepsEntity.getSteps() ,Integer[].class);
            // A position beyond the end of the stored list shows a blank instead of throwing.
            if (position >= timingSteps.size()) {
                binding.tvStepsValue.setText(R.string.data_blank);
            }else {
                Integer step = timingSteps.get(position);
                // Null or zero steps show the blank placeholder rather than 0.
                if (step != null && step > 0) {
                    binding.tvStepsValue.setText(String.valueOf(step));
                }else {
                    binding.tvStepsValue.setText(R.string.data_blank);
                }
            }
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = new ActivityDayTopStatisticsViewModel();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        RingApplication.eventViewModel.activityEntityEvent.observe(getViewLifecycleOwner(),activity -> onEntityUpdated(activity));
    }

    private void onEntityUpdated(ActivityEntity activityEntity) {
        // Records for any other day are ignored, so an update for another date cannot overwrite
        // this page's values.
        if (activityEntity == null || !DateUtils.isSameDay(activityEntity.getDate() ,getDate()) ) {
            return;
        }
        updateValues(activityEntity);
    }

    @Override
    protected int getCalendarOffsetField() {
        // Uses Calendar.HOUR as the offset field for the day view.
        return Calendar.HOUR;
    }

    @Override
    protected void setupChart() {
        binding.tvTotalStepsTitle.setText(R.string.activity_today_steps_title);
    }

    @Override
    protected XAxis.Position getXLabelPosition() {
        return XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE;
    }

    @Override
    protected float getBarRadius() {
        return 1.0f;
    }

    @Override
    protected boolean isWeekView() {
        return false;
    }

    @Override
    protected int getXAxisLineCount() {
        return 5;
    }

    @Override
    protected void showDateText() {
        String format = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(getDate(), format));
    }

    @Override
    public List<String> getXLabels() {
        List<String> xLabels = new ArrayList<>();
        // 24小时
        for (int i = 0; i < 24;i++){
            xLabels.add("");
        }
        // Only indexes 0, 6, 12 and 18 get hour labels, and the last slot (index 23) shows 24. All
        // other slots keep empty strings.
        xLabels.set(0, "00");
        xLabels.set(6, "06");
        xLabels.set(12, "12");
        xLabels.set(18, "18");
        xLabels.set(23, "24");
        return xLabels;
    }
}
