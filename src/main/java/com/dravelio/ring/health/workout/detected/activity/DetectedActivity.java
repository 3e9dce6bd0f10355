/*
 * Lets the user review and correct a workout the ring detected before it is kept. initViewModel
 * loads the stored record named by the "timeStamp" extra into DetectedProfileViewModel.
 * initBinding reads that view model to wire the list, buttons and icon and to draw the summary, so
 * it needs the view model filled first. Tapping a time row opens a time picker whose result goes
 * through applyTime, which accepts a new start or end only if the workout stays longer than one
 * minute and no longer than three hours. Tapping the type row opens a picker handled by
 * applyWorkoutType, and Confirm writes the edited record back before returning to the main screen.
 */
package com.dravelio.ring.health.workout.detected.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityWorkoutDetectedMainBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;
import com.dravelio.ring.health.workout.detected.DetectedProfileViewModel;
import com.dravelio.ring.health.workout.detected.adapter.DetectedProfileAdapter;
import com.dravelio.ring.health.workout.detected.dialog.WorkoutDetectedTipsDialog;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

import app.repository.WorkOutRecordsRepository;

import logger.Logger;

import dialog.DetectedDeleteDialog;
import dialog.TimeSelectDialog2;
import dialog.WorkoutSelectDialog;

import app.util2.DateUtils;
import util.StatusBarHelper;
import util.ToastHelper;

public class DetectedActivity extends BaseVbActivity<ActivityWorkoutDetectedMainBinding>
        implements View.OnClickListener, OnItemClickListener {

    private final String logTag = "DetectedActivity.Class";
    private final DetectedProfileAdapter adapter = new DetectedProfileAdapter();
    private DetectedProfileViewModel viewModel;
    /**
     * Three hours in milliseconds, 10,800,000, the longest duration applyTime accepts.
     */
    private final int maxDurationMillis = 60 * 60 * 1000 * 3;
    /**
     * One minute in milliseconds; an edited duration must be strictly longer than this.
     */
    private final int minDurationMillis = 60 * 1000;

    /**
     * Maps a name resource, as stored by setWorkoutNameRes, to its icon: walking and running have
     * their own images, and any other name falls back to the generic active image.
     */
    public static int getTrainingIconRes(int trainingNameRes) {
        switch (trainingNameRes) {
            case R.string.training_walking: {
                return R.drawable.img_training_walk;
            }
            case R.string.training_running: {
                return R.drawable.img_training_run;
            }
        }
        return R.drawable.img_training_being_active;
    }

    /**
     * Training type 0 maps to walking and 1 to running; any other value is shown as being active.
     */
    public static int getTrainingNameRes(int trainingType) {
        switch (trainingType) {
            case 0:
                return R.string.training_walking;
            case 1:
                return R.string.training_running;
        }
        return R.string.workout_detected_being_active;
    }

    /**
     * Observes a freshly built row list; because that LiveData already holds its value, the
     * adapter receives the rows immediately.
     */
    private void observeProfile() {
        viewModel.getProfileList(this)
                .observe(this, adapter::setList);
    }

    /**
     * The end minus start difference is in milliseconds and is rounded up to whole minutes, e.g.
     * 90,000 gives 2 and exactly 60,000 gives 1. Calories are cast to int, so 12.9 shows as 12.
     */
    private void refreshSummary() {
        Long startTime = viewModel.getStartTime();
        Long endTime = viewModel.getEndTime();
        long durationSeconds = endTime - startTime;
        // 向上取整到最接近的分钟
        int durationMinutes = (int) Math.ceil( durationSeconds / (60.0 * 1000));
        binding.tvTotalTimes.setText(String.valueOf(durationMinutes));
        binding.tvCalories.setText(String.valueOf((int) (viewModel.getCalories().floatValue())));

        binding.tvMedium.setText(getIntensityText());

        // The date line comes from the record's timestamp, not from the start time, so editing the
        // start time does not change it.
        Date date = new Date(viewModel.getTimeStamp());
        binding.tvTime.setText(DateUtils.format(date, getResources().getString(R.string.year_month_day_format)));
    }

    private void startActivityOf(Class activityClass) {
        startActivity(new Intent(DetectedActivity.this, activityClass));
    }

    private void onRecordingChanged(Boolean isRecording) {
        refreshSummary();
    }


    /**
     * Keeps the day of dateStart and replaces its hour and minute with those from an "H:mm"
     * string, with seconds set to zero; for example, "07:05" gives 07:05:00 on that day. Text
     * without a colon throws ArrayIndexOutOfBoundsException.
     */
    public static Date stringToDate(Long dateStart, String timeStr) {
        Logger.debug("TAG", "StringToDate: " + timeStr);
        String[] timeParts = timeStr.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateStart));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);  // 设置秒数为0

        Date result = calendar.getTime();
        System.out.println("String 转换为 Date：" + result);
        return result;
    }

    /**
     * Converts "H:mm" to minutes since midnight, e.g. "01:30" gives 90.
     */
    public static Long timeToMinutes(String timeStr) {
        String[] timeParts = timeStr.split(":");
        Long hours = Long.parseLong(timeParts[0]);
        Long minutes = Long.parseLong(timeParts[1]);

        return hours * 60 + minutes;
    }

    // save workout data in database
    private void saveWorkout() {
        Long startTime = viewModel.getStartTime();
        Long endTime = viewModel.getEndTime();

        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        // Intensity is derived at save time from the edited start and end, not read from the
        // stored record.
        String intensity = getIntensityText();
        // The record to update is keyed by the timestamp. It is written before navigating away,
        // and the saved event is posted last so that observers see the stored data.
        // A kind picked on this screen is from the workout table (WorkOutTrainingType), and named
        // from it; the record keeps it as its training id to tell it from the ring's types.
        boolean picked = viewModel.getWorkoutNameRes() != getTrainingNameRes(viewModel.getTrainingType());
        repository.updateRecord(viewModel.getTimeStamp(),
                new Date(startTime),
                new Date(endTime), viewModel.getTrainingType(), picked ? viewModel.getTrainingType() : null,
                2,
                intensity
        );

        startActivityOf(MainActivity.class);

        RingApplication.eventViewModel.detectedTime.setValue(1L);
    }

    private void showDeleteDialog() {
        Dialog dialog = new DetectedDeleteDialog(this, viewModel);
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    private void showTimePicker(DetectedProfileBean.InfoType infoType, int hours, int minutes) {
        new TimeSelectDialog2(this, infoType).setInitialTime(hours, minutes).setListener(this::applyTime).show();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DetectedProfileBean dpb = (DetectedProfileBean) adapter.getData().get(position);
        DetectedProfileBean.InfoType infoType = dpb.getType();
        // Only the time rows hold "HH:mm" text; the type row's value is an int resource, so it
        // must not reach the String cast. For example, "08:45" opens the picker at hour 8, minute
        // 45.
        if (infoType != DetectedProfileBean.InfoType.Workout) {
            String durationTime = (String) dpb.getValue();
            Logger.info("DetectedProfileBean: " + infoType);
            String[] parts = durationTime.split(":");
            String traingStartHour = parts[0].trim();
            String traingStartMin = parts[1].trim();
            showTimePicker(infoType, Integer.parseInt(traingStartHour),
                    Integer.parseInt(traingStartMin));
        } else {
            new WorkoutSelectDialog(this).setListener(this::applyWorkoutType).show();
        }
    }

    @Override
    protected void initBinding() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvDetectedItem.setLayoutManager(manager);
        binding.rvDetectedItem.setHasFixedSize(true);
        binding.rvDetectedItem.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        binding.tvConfirm.setOnClickListener(v -> saveWorkout());

        binding.tvDelete.setOnClickListener(v -> showDeleteDialog());
        binding.ivWorkoutDetectedTipsActivity.setOnClickListener(v -> WorkoutDetectedTipsDialog.show(DetectedActivity.this));

        Logger.debug(logTag, "initBinding: dev" + viewModel.getTrainingType());
        binding.ivImgs.setImageDrawable(ContextCompat.getDrawable(this, getTrainingIconRes(viewModel.getWorkoutNameRes())));
        refreshSummary();
    }

    @Override
    protected void initViewModel() {
        // A missing extra gives 0, which is passed to the lookup unchanged.
        long timeStamp = getIntent().getLongExtra("timeStamp", 0L);
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity workoutDB = repository.findByStartTime(timeStamp);

        viewModel = getViewModelProvider().get(DetectedProfileViewModel.class);
        // Start and end are truncated to whole seconds (90,750 becomes 90,000), so the minute
        // rounding and the limits in applyTime work on second-aligned values.
        viewModel.setStartTime((workoutDB.getStartDate().getTime() / 1000) * 1000);
        viewModel.setEndTime((workoutDB.getEndDate().getTime() / 1000) * 1000);
        // The name resource is derived from the ring's type, so right after loading, the picked
        // check in saveWorkout is false.
        viewModel.setWorkoutNameRes(getTrainingNameRes(workoutDB.getTrainingType()));
        viewModel.setCalories(workoutDB.getCalories());
        viewModel.setStep(workoutDB.getStep());
        viewModel.setTimeStamp(workoutDB.getTimeStamp());
        viewModel.setTrainingType(workoutDB.getTrainingType());

    }

    @Override
    protected void loadData() {
        observeProfile();

        // The summary is recomputed each time the time picker confirms. The value itself is ignored.
        RingApplication.eventViewModel.timeSelected.observe(this, this::onRecordingChanged);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Total bpm is divided by the duration in whole minutes, rounded up, to get an average; e.g.
     * 6,000 over 50 minutes gives 120, which is medium. The bands are up to 49 inactive, 50–99
     * little, 100–149 medium and 150 or more high.
     */
    public String getIntensityText() {
        int bpm = viewModel.getTotalBpm();
        Long startTime = viewModel.getStartTime();
        Long endTime = viewModel.getEndTime();

        long durationSeconds = endTime - startTime;
        // 向上取整到最接近的分钟
        int durationMinutes = (int) Math.ceil( durationSeconds / (60.0 * 1000));

        // Returning here avoids a division by zero when start equals end. The later division is
        // integer, so 5,990 over 60 minutes gives 99, which is little.
        if (durationMinutes == 0) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        }

        int avgBpm = bpm / durationMinutes;

        if (avgBpm <= 49) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        } else if (avgBpm <= 99) {
            return getResources().getString(R.string.workout_detected_intensity_little);
        } else if (avgBpm <= 149) {
            return getResources().getString(R.string.workout_detected_intensity_medium);
        } else {
            return getResources().getString(R.string.workout_detected_intensity_high);
        }
    }

    @Override
    protected void setActionBar() {
        // Lets the layout extend under the status bar and past the screen bounds before
        // StatusBarHelper styles the bar.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        StatusBarHelper.setupStatusBar(DetectedActivity.this);
    }

    /**
     * The picked hour and minute replace those of the current value on its own calendar day, so
     * the date part is never changed here.
     */
    public void applyTime(DetectedProfileBean.InfoType infoType, Long hour, Long minute) {
        Calendar calendar = Calendar.getInstance();

        switch (infoType) {
            case StartTime:
                calendar.setTime(new Date(viewModel.getStartTime()));
                calendar.set(Calendar.HOUR_OF_DAY, hour.intValue());
                calendar.set(Calendar.MINUTE, minute.intValue());
                calendar.set(Calendar.SECOND, 0);
                Long sTime = calendar.getTimeInMillis();
                // 设置时间
                if (viewModel.getEndTime() - sTime > minDurationMillis &&
                        viewModel.getEndTime() - sTime <= maxDurationMillis) //workout adjustment in app <= 3 hours
                {
                    viewModel.setStartTime(sTime);
                } else {
                    ToastHelper.show(DetectedActivity.this, getString(R.string.workout_detected_max_time_alert));
                }
                break;
            case EndTime:
                calendar.setTime(new Date(viewModel.getEndTime()));
                calendar.set(Calendar.HOUR_OF_DAY, hour.intValue());
                calendar.set(Calendar.MINUTE, minute.intValue());
                calendar.set(Calendar.SECOND, 0);
                Long eTime = calendar.getTimeInMillis();
                // 设置时间
                Date sDate = new Date();
                if (eTime - viewModel.getStartTime() > minDurationMillis &&
                        eTime <= sDate.getTime() &&
                        eTime - viewModel.getStartTime() <= maxDurationMillis) { // limit workout duration
                    viewModel.setEndTime(eTime);
                } else {
                    ToastHelper.show(DetectedActivity.this, getString(R.string.workout_detected_max_time_alert));
                }
                break;
            default:
                break;
        }

        // Rows are rebuilt whether or not the pick was accepted, so a rejected pick redraws the
        // old value.
        observeProfile();
    }


    public void applyWorkoutType(int trainingTypeNameRes, int trainingType) {
        // A zero resource means no type was chosen, so the draft is left as it is.
        if (trainingTypeNameRes == 0)
            return;

        viewModel.setWorkoutNameRes(trainingTypeNameRes);
        viewModel.setTrainingType(trainingType);

        observeProfile();

        // The icon follows the name resource, so a chosen type other than walking or running shows
        // the generic image.
        binding.ivImgs.setImageDrawable(ContextCompat.getDrawable(DetectedActivity.this, getTrainingIconRes(viewModel.getWorkoutNameRes())));

    }

}
