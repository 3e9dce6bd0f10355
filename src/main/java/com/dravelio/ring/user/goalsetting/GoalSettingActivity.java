/*
 * Lets the user pick daily and training-day goals for steps, calories and active time from fixed
 * option lists, then stores them and sends them to the ring when the screen is left. initBinding
 * wires six add/reduce button pairs by goal-type code and wires the training-day switch. loadData
 * reads the stored goals into value fields and list positions and shows them. Each tap moves a
 * value one option up or down its list, and the time goals step through an hour list and a minute
 * list with carry and borrow. onBackPressed writes GoalSettings, pushes both goal sets to the ring
 * on an io thread, recomputes the current ActivityEntity completion ratios and posts a
 * goals-changed event.
 */
package com.dravelio.ring.user.goalsetting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;

import app.ble.service.RingBleManager;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarHolder;
import com.dravelio.ring.common.component.GoalSettingImageView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.databinding.ActivityGoalSettingBinding;
import com.nova.ring.R;

import app.repository.ActivityRepository;

import app.device.settings.GoalSettings;

import app.track.util.VibrationHelper;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import logger.Logger;

import notification.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the goal values being edited on screen. Stored settings are read in loadData and written
 * back in onBackPressed, so edits exist only in these fields until then.
 */
public class GoalSettingActivity extends BaseVbActivity<ActivityGoalSettingBinding> implements GoalSettingImageView.OnAddClickListener, GoalSettingImageView.OnReduceClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 单位：步
     */
    int stepsGoal;
    /**
     * Daily calorie goal, kept equal to an entry of caloriesGoalList by the add and reduce
     * handlers.
     */
    int caloriesGoal;
    /**
     * Set from the stored duration at load, but the daily time that gets saved is rebuilt from
     * hourPosition and minutePosition instead.
     */
    int timeGoal;
    /**
     * hourPosition and minutePosition are indexes into hourList and minuteList, and together they
     * are the live daily time value. The training pair indexes the training lists in the same way.
     */
    private int hourPosition = 0;
    private int minutePosition = 0;
    private int trainingHourPosition = 0;
    private int trainingMinutePosition = 0;

    /**
     * The daily option lists are filled once in initDailyGoalValues. The training lists stay empty
     * until loadTrainingDayGoals runs with the switch on.
     */
    List<Integer> stepsGoalList = new ArrayList<>();
    List<Integer> caloriesGoalList = new ArrayList<>();
    List<Integer> hourList = new ArrayList<>();
    List<Integer> minuteList = new ArrayList<>();
    List<Integer> trainingHourList = new ArrayList<>();
    List<Integer> trainingMinuteList = new ArrayList<>();
    /**
     * The training value fields stay 0 until loadTrainingDayGoals fills them. In that case
     * saveGoals sends and stores zeros if the switch is on without a reload.
     */
    int trainingStepsGoal;
    int trainingCaloriesGoal;
    int trainingTimeGoal;
    List<Integer> trainingStepsGoalList = new ArrayList<>();
    List<Integer> trainingCaloriesGoalList = new ArrayList<>();

    private void saveGoals() {
        // Daily time in minutes comes from the two daily positions, not from timeGoal. For
        // example, hour 1 and minute 30 give 1 * 60 + 30 = 90.
        int trainingHour = GoalSettingActivity.this.hourList.get(GoalSettingActivity.this.hourPosition);
        int trainingMinute = GoalSettingActivity.this.minuteList.get(GoalSettingActivity.this.minutePosition);
        int dailyTime = trainingHour * 60 + trainingMinute;
        GoalSettings.setUserGoals(this.stepsGoal, this.caloriesGoal, dailyTime);
        saveDailyGoals(this.stepsGoal, this.caloriesGoal, dailyTime);

        // Training goals are stored and sent only while the switch is on. Turning it off clears
        // the stored training-day goals and sends a disabled training-day config to the ring.
        if (binding.sbtnTrainingDay.isChecked()) {   //如果开启了训练日目标，就保存训练日目标值，否则清除

            // The training time is rebuilt the same way from the training positions. This needs
            // the training lists to be loaded, or get throws on an empty list.
            int trainingTime = trainingHourList.get(trainingHourPosition) * 60 + trainingMinuteList.get(trainingMinutePosition);
            saveTrainingDayGoals(trainingStepsGoal, trainingCaloriesGoal, trainingTime);
            GoalSettings.setTrainingDayGoals(trainingStepsGoal, trainingCaloriesGoal, trainingTime);
        } else {
            // With the switch off, the ring still receives a training config. saveTrainingDayGoals
            // reads the unchecked switch, so enable is false and the weekday mask is 0, and the
            // last loaded trainingTimeGoal is passed unchanged.
            saveTrainingDayGoals(trainingStepsGoal, trainingCaloriesGoal, trainingTimeGoal);
            GoalSettings.clearTrainingDayGoals();
        }
    }

    /**
     * GONE removes the training section from the layout, so it takes no space while the switch is
     * off.
     */
    private void setTrainingDayVisible(boolean isTrainingDay) {
        if (isTrainingDay) {
            binding.layoutExerciseDay.setVisibility(View.VISIBLE);
        } else {
            binding.layoutExerciseDay.setVisibility(View.GONE);
        }
    }

    private void bindTrainingDaySwitch() {
        binding.sbtnTrainingDay.setOnCheckedChangeListener(this::onTrainingDaySwitchChanged);
    }

    private void notifyUserInteraction() {
        VibrationHelper.getInstance().vibrate(this);
    }

    private void initView() {
        initGoalButtons();

    }

    /**
     * Builds a 7-bit weekday mask with bit 0 for Sunday up to bit 6 for Saturday. For example,
     * Monday and Wednesday give 2 + 8 = 10 and all days give 127. The double from Math.pow is
     * narrowed by the compound +=. The result is 0 whenever the switch is off, whatever boxes are
     * ticked.
     */
    private int getTrainingWeekdaysMask() {
        if (!binding.sbtnTrainingDay.isChecked()) {
            return 0;
        }
        int trainingDays = 0;
        if (binding.cbSunday.isChecked()) {
            trainingDays += Math.pow(2, 0);
        }
        if (binding.cbMonday.isChecked()) {
            trainingDays += Math.pow(2, 1);
        }
        if (binding.cbTuesday.isChecked()) {
            trainingDays += Math.pow(2, 2);
        }
        if (binding.cbWednesday.isChecked()) {
            trainingDays += Math.pow(2, 3);
        }
        if (binding.cbThursday.isChecked()) {
            trainingDays += Math.pow(2, 4);
        }
        if (binding.cbFriday.isChecked()) {
            trainingDays += Math.pow(2, 5);
        }
        if (binding.cbSaturday.isChecked()) {
            trainingDays += Math.pow(2, 6);
        }
        return trainingDays;
    }

    /**
     * Reads the stored daily goals into the value fields and positions and shows them. Unlike
     * loadTrainingDayGoals, it appends to the lists without clearing them, so it relies on running
     * once per screen.
     */
    private void initDailyGoalValues() {
        stepsGoalList.addAll(GoalSettings.getStepGoalOptions());
        // The assignment inside the call stores the saved step goal in stepsGoal, and
        // stepGoalToIndex turns it into the list index used for display.
        int stepPosition = GoalSettings.stepGoalToIndex(stepsGoal = GoalSettings.getUserGoalSteps());
        showDailySteps(stepsGoalList, stepPosition);


        caloriesGoalList.addAll(GoalSettings.getCalorieGoalOptions());
        int position = GoalSettings.calorieGoalToIndex(caloriesGoal = GoalSettings.getUserGoalCalories());    //初始化界面，否则界面不显示
        showCalories(caloriesGoalList, position);

        hourList.addAll(GoalSettings.getHourOptions());
        minuteList.addAll(GoalSettings.getMinuteOptions());

        // The stored duration in minutes is split into hour and minute and then mapped to list
        // indexes. For example, 90 gives hour 1 and minute 30.
        hourPosition = GoalSettings.hourToIndex((timeGoal = GoalSettings.getUserGoalDuration()) / 60);
        minutePosition = GoalSettings.minuteToIndex(timeGoal % 60);
        showDailyTime(hourList, hourPosition, minuteList, minutePosition);
    }


    /**
     * 所有的目标按钮都需要根据类型来。便于被点击时处理
     */

    private void initGoalButtons() {
        //home--------------------------------------------
        //steps
        binding.dailyGoal.ivGoalDailyStepsReduce.setGoalType(0);
        // Type 0, set just above, marks the daily steps pair. Codes 1 and 2 below are daily
        // calories and time, and 3 to 5 are the training-day versions. onAddClick and
        // onReduceClick switch on these codes, so a pair only works if both buttons carry the same
        // code.
        binding.dailyGoal.ivGoalDailyStepsReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.dailyGoal.ivGoalDailyStepsReduce.setOnReduceClickListener(this::onReduceClick);


        binding.dailyGoal.ivGoalDailyStepsAdd.setGoalType(0);
        binding.dailyGoal.ivGoalDailyStepsAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.dailyGoal.ivGoalDailyStepsAdd.setOnAddClickListener(this::onAddClick);

        //calories
        binding.dailyGoal.ivGoalDailyCaloriesReduce.setGoalType(1);
        binding.dailyGoal.ivGoalDailyCaloriesReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.dailyGoal.ivGoalDailyCaloriesReduce.setOnReduceClickListener(this::onReduceClick);

        binding.dailyGoal.ivGoalDailyCaloriesAdd.setGoalType(1);
        binding.dailyGoal.ivGoalDailyCaloriesAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.dailyGoal.ivGoalDailyCaloriesAdd.setOnAddClickListener(this::onAddClick);

        //times
        binding.dailyGoal.ivGoalDailyTimesReduce.setGoalType(2);
        binding.dailyGoal.ivGoalDailyTimesReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.dailyGoal.ivGoalDailyTimesReduce.setOnReduceClickListener(this::onReduceClick);

        binding.dailyGoal.ivGoalDailyTimesAdd.setGoalType(2);
        binding.dailyGoal.ivGoalDailyTimesAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.dailyGoal.ivGoalDailyTimesAdd.setOnAddClickListener(this::onAddClick);


        //exercise--------------------------------------------
        //训练日
        binding.trainingDayGoal.ivGoalDailyTrainingStepsReduce.setGoalType(3);
        // The training pairs act on the training lists and positions. While those are empty, the
        // bound checks in the handlers stop the step and calorie taps before any get.
        binding.trainingDayGoal.ivGoalDailyTrainingStepsReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.trainingDayGoal.ivGoalDailyTrainingStepsReduce.setOnReduceClickListener(this::onReduceClick);

        binding.trainingDayGoal.ivGoalDailyTrainingStepsAdd.setGoalType(3);
        binding.trainingDayGoal.ivGoalDailyTrainingStepsAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.trainingDayGoal.ivGoalDailyTrainingStepsAdd.setOnAddClickListener(this::onAddClick);

        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesReduce.setGoalType(4);
        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesReduce.setOnReduceClickListener(this::onReduceClick);

        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesAdd.setGoalType(4);
        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.trainingDayGoal.ivGoalDailyTrainingCaloriesAdd.setOnAddClickListener(this::onAddClick);

        binding.trainingDayGoal.ivGoalDailyTrainingTimesReduce.setGoalType(5);
        binding.trainingDayGoal.ivGoalDailyTrainingTimesReduce.setOperateType(GoalSettingImageView.OperateType.REDUCE);
        binding.trainingDayGoal.ivGoalDailyTrainingTimesReduce.setOnReduceClickListener(this::onReduceClick);

        binding.trainingDayGoal.ivGoalDailyTrainingTimesAdd.setGoalType(5);
        binding.trainingDayGoal.ivGoalDailyTrainingTimesAdd.setOperateType(GoalSettingImageView.OperateType.ADD);
        binding.trainingDayGoal.ivGoalDailyTrainingTimesAdd.setOnAddClickListener(this::onAddClick);


    }

    /**
     * The String argument is the trigger value from the Observable and is not read. The Bluetooth
     * call runs on the thread the caller subscribed on.
     */
    private static void pushDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo, String s) throws Exception {

        RingBleManager.getInstance().setDailyGoals(crpDailyGoalsInfo);
    }

    /**
     * Same as pushDailyGoals, but for the training-day info object.
     */
    private static void pushTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo, String s) throws Exception {
        RingBleManager.getInstance().setTrainingDayGoals(crpTrainingDayGoalsInfo);
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.goal_setting_title);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back_long);
    }


    /**
     * Listener for the training switch. It vibrates, shows or hides the section, and reloads the
     * training values. The reload returns at once when the switch is now off, so turning it off
     * keeps the values loaded before.
     */
    private void onTrainingDaySwitchChanged(CompoundButton compoundButton, boolean checked) {
        VibrationHelper.getInstance().vibrate(GoalSettingActivity.this);//振动
        setTrainingDayVisible(checked);
        loadTrainingDayGoals(); //进一步刷新训练日目标

    }

    /**
     * Shows the step option at the given index. The index must be valid for the list, or get
     * throws.
     */
    public void showTrainingSteps(List<Integer> trainingStepsGoalList, int position) {
        binding.trainingDayGoal.tvGoalDailyTrainingSteps.setText("" + (trainingStepsGoalList.get(position)));

    }

    /**
     * Sets the switch and the section visibility from the stored flag. It must run before
     * loadTrainingDayGoals, which skips loading when the switch is unchecked.
     */
    public void refreshTrainingDayState() {
        boolean enabled = GoalSettings.isTrainingDayEnabled();
        binding.sbtnTrainingDay.setCheckedNoEvent(enabled);
        setTrainingDayVisible(enabled);
    }

    /**
     * Both saves build the info object on the calling thread, then make the Bluetooth call on the
     * scheduler from Schedulers.io(). The emitted empty string is only a trigger. The
     * subscription result is not kept.
     */
    @SuppressLint("CheckResult")
    public void saveDailyGoals(int steps, int calories, int time) { //保存日常目标
        CRPDailyGoalsInfo dailyGoalsInfo = new CRPDailyGoalsInfo();
        dailyGoalsInfo.setSteps(steps);
        dailyGoalsInfo.setCalories(calories);
        dailyGoalsInfo.setTrainingTime(time);
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    pushDailyGoals(dailyGoalsInfo, s);
                });
    }

    @SuppressLint("CheckResult")
    public void saveTrainingDayGoals(int steps, int calories, int time) { //保存训练日目标

        // Called from saveGoals, so enable is set to the switch state at that moment.
        CRPTrainingDayGoalsInfo trainingDayGoalsInfo = new CRPTrainingDayGoalsInfo();
        trainingDayGoalsInfo.setEnable(binding.sbtnTrainingDay.isChecked());

        // The mask is at most 127, so the byte cast keeps all seven day bits.
        int trainingDays = getTrainingWeekdaysMask();//获取星期的设置情况
        trainingDayGoalsInfo.setTrainingDays((byte) trainingDays);
        trainingDayGoalsInfo.setSteps(steps);
        trainingDayGoalsInfo.setCalories(calories);
        trainingDayGoalsInfo.setTrainingTime(time);
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    pushTrainingDayGoals(trainingDayGoalsInfo, s);
                });
    }


    /**
     * Moves the goal named by goalType one step up. Steps and calories go to the next option after
     * the current value's index and stop at the last option. Time goals advance the minute index
     * and carry into the hour. Every valid tap vibrates, even when the value is already at its
     * limit.
     */
    @Override
    public void onAddClick(int goalType) {
        int stepPosition;
        int calorePosition;

        switch (goalType) {
            case 0:
                notifyUserInteraction();
                // The index is looked up from the value itself rather than from a stored position,
                // so the value must be one of the options.
                stepPosition = GoalSettings.stepGoalToIndex(stepsGoal);
                if (stepPosition >= stepsGoalList.size() - 1) {//已到上限
                    Logger.log("stepPosition == goalStepList.size() - 1");
                    break;
                }
                stepsGoal = stepsGoalList.get(stepPosition + 1);
                binding.dailyGoal.tvGoalDailySteps.setText("" + stepsGoal);
                break;
            case 1:
                notifyUserInteraction();
                calorePosition = GoalSettings.calorieGoalToIndex(caloriesGoal);
                if (calorePosition >= caloriesGoalList.size() - 1) {
                    break;
                }
                caloriesGoal = caloriesGoalList.get(calorePosition + 1);
                binding.dailyGoal.tvGoalDailyCalories.setText("" + caloriesGoal);
                break;
            case 2:
                notifyUserInteraction();
                // At the last hour index the tap changes nothing, whatever the minute is.
                if (hourPosition == hourList.size() - 1) { //最大值
                } else {
                    // Carry: if the minute index passes the last entry, it wraps to 0 and the hour
                    // index goes up by one. If that carry passes the last hour, the hour is put
                    // back and the display is not redrawn.
                    minutePosition++;
                    if (minutePosition > minuteList.size() - 1) {
                        minutePosition = 0;
                        hourPosition++;
                        if (hourPosition > hourList.size() - 1) {
                            hourPosition--;
                            break;
                        }

                    }
                    showDailyTime(hourList, hourPosition, minuteList, minutePosition);
                }
                break;
            case 3: //steps
                notifyUserInteraction();//振动
                // The training step value is indexed with the same stepGoalToIndex as the daily
                // one. This works because both lists are filled from getStepGoalOptions.
                int stepPosition2 = GoalSettings.stepGoalToIndex(trainingStepsGoal);
                if (stepPosition2 >= trainingStepsGoalList.size() - 1) {
                    break;
                } else {
                    trainingStepsGoal = trainingStepsGoalList.get(stepPosition2 + 1);
                }
                binding.trainingDayGoal.tvGoalDailyTrainingSteps.setText("" + trainingStepsGoal);

                break;
            case 4: //calorie
                notifyUserInteraction();//振动
                int calorePosition2 = GoalSettings.calorieGoalToIndex(trainingCaloriesGoal);
                if (calorePosition2 >= trainingCaloriesGoalList.size() - 1) {
                    break;
                } else {
                    trainingCaloriesGoal = trainingCaloriesGoalList.get(calorePosition2 + 1);
                    binding.trainingDayGoal.tvGoalDailyTrainingCalories.setText("" + trainingCaloriesGoal);
                }

                break;
            case 5: //day time
                notifyUserInteraction();//振动
                if (trainingHourPosition == trainingHourList.size() - 1) { //最大值
                } else {
                    trainingMinutePosition++;
                    if (trainingMinutePosition > trainingMinuteList.size() - 1) {
                        trainingMinutePosition = 0;
                        trainingHourPosition++;
                        if (trainingHourPosition > trainingHourList.size() - 1) {
                            trainingHourPosition--;
                            break;
                        }

                    }
                    // Redraws only the training time text, because the training positions are the
                    // saved value.
                    showTrainingTime(trainingHourList, trainingHourPosition, trainingMinuteList, trainingMinutePosition);
                }
                break;


        }
    }

    /**
     * Mirror of onAddClick. Steps and calories go to the previous option and stop at index 0. Time
     * goals decrease the minute index and borrow from the hour.
     */
    @Override
    public void onReduceClick(int goalType) {
        int stepPosition;
        int calorePosition;

        switch (goalType) {
            case 0:                      //日常目标······
                notifyUserInteraction();
                // At index 0 the value stays and only a log line is written.
                stepPosition = GoalSettings.stepGoalToIndex(stepsGoal);  //获取输入目标的位置
                if (stepPosition - 1 < 0) {
                    Logger.log("stepPosition == 0");
                } else {
                    stepsGoal = stepsGoalList.get(stepPosition - 1);
                    binding.dailyGoal.tvGoalDailySteps.setText("" + stepsGoal);
                }
                break;
            case 1:
                notifyUserInteraction();
                calorePosition = GoalSettings.calorieGoalToIndex(caloriesGoal);  //获取输入目标的位置
                if (calorePosition - 1 < 0) {
                    break;
                } else {
                    caloriesGoal = caloriesGoalList.get(calorePosition - 1);
                    binding.dailyGoal.tvGoalDailyCalories.setText("" + caloriesGoal);
                }
                break;
            case 2:

                notifyUserInteraction();
                // The lower limit of the time goal is hour index 0 with minute index 2. At that
                // point the tap leaves both positions unchanged.
                if (hourPosition == 0 && minutePosition == 2) { //最小值
                } else {
                    // Borrow: if the minute index goes below 0, it becomes the last minute index
                    // and the hour index drops by one. For example, hour index 1 and minute index
                    // 0 become hour index 0 with the last minute.
                    minutePosition--;
                    if (minutePosition < 0) {
                        minutePosition = minuteList.size() - 1; //分钟不够减，向小时借位
                        hourPosition--;
                        if (hourPosition < 0) {
                            hourPosition++;
                            break;
                        }
                    }
                    showDailyTime(hourList, hourPosition, minuteList, minutePosition);
                }
                break;
            case 3:
                notifyUserInteraction();//振动
                // Same as case 0, but for the training step value and the training list.
                int stepPosition2 = GoalSettings.stepGoalToIndex(trainingStepsGoal);
                if (stepPosition2 <= 0) {
                    break;
                } else {
                    trainingStepsGoal = trainingStepsGoalList.get(stepPosition2 - 1);
                }

                binding.trainingDayGoal.tvGoalDailyTrainingSteps.setText("" + trainingStepsGoal);

                break;
            case 4:
                notifyUserInteraction();//振动
                int calorePosition2 = GoalSettings.calorieGoalToIndex(trainingCaloriesGoal);
                if (calorePosition2 <= 0) {
                    break;
                } else {
                    trainingCaloriesGoal = trainingCaloriesGoalList.get(calorePosition2 - 1);
                    binding.trainingDayGoal.tvGoalDailyTrainingCalories.setText("" + trainingCaloriesGoal);
                }

                break;
            case 5:
                notifyUserInteraction();//振动
                // The training time uses the same lower limit and borrow rule as the daily time in
                // case 2.
                if (trainingHourPosition == 0 && trainingMinutePosition == 2) { //最小值
                } else {
                    trainingMinutePosition--;
                    if (trainingMinutePosition < 0) {
                        trainingMinutePosition = trainingMinuteList.size() - 1; //分钟不够减，向小时借位
                        trainingHourPosition--;
                        if (trainingHourPosition < 0) {
                            trainingHourPosition++;
                            break;
                        }
                    }
                    showTrainingTime(trainingHourList, trainingHourPosition, trainingMinuteList, trainingMinutePosition);
                }
                break;

        }
    }


    @Override
    protected void initBinding() {
        setTitle();

        initView();

        bindTrainingDaySwitch();
    }

    @Override
    protected void loadData() {
        refreshTrainingDayState();
        initDailyGoalValues();
        loadTrainingDayGoals();
    }

    @Override
    public void onBackPressed() {
        // saveGoals runs first and reads the switch and the day boxes directly. The enabled flag
        // and the weekday mask are stored after it, and the mask is 0 when the switch is off.
        saveGoals();
        GoalSettings.setTrainingDayEnabled(binding.sbtnTrainingDay.isChecked());
        GoalSettings.setTrainingDay(getTrainingWeekdaysMask());
        ActivityRepository activityRepository = new ActivityRepository();
        // Only the record returned by getCurrent is updated. With no current record, only the goal
        // stores, the notification and the event are updated.
        ActivityEntity current = activityRepository.getCurrent();
        if (current != null) {
            current.setGoalSteps(GoalSettings.getCurrentGoalSteps());
            // The completion ratio is capped at 1. For example, 4000 steps against an 8000 goal
            // gives 0.5, and 9000 gives 1. The goal is read back through getCurrentGoalSteps
            // rather than taken from stepsGoal.
            current.setStepCompletion(current.getSteps() >= GoalSettings.getCurrentGoalSteps() ? 1f : (float) current.getSteps() / GoalSettings.getCurrentGoalSteps());

            current.setGoalDuration(GoalSettings.getCurrentGoalDuration());
            // A null time counts as 0, so the time ratio is then 0 unless the goal is also 0.
            float time = (current.getTime() == null) ? 0 : current.getTime();
            current.setTimeCompletion(time >= GoalSettings.getCurrentGoalDuration() ? 1f : time / GoalSettings.getCurrentGoalDuration());

            current.setGoalCalories(GoalSettings.getCurrentGoalCalories());
            // The calorie ratio is computed the same way, with the result capped at 1.
            current.setCaloriesCompletion(current.getCalories() >= GoalSettings.getCurrentGoalCalories() ? 1f : current.getCalories() / GoalSettings.getCurrentGoalCalories());

            activityRepository.update(current);
        }
        // The steps notification is rebuilt after the record update, so it is built once the new
        // goals are stored.
        NotificationHelper.buildCurrentStepsNotification(this);


        // Set after the stores and the record update, so the event follows the new values.
        RingApplication.eventViewModel.goalsChanged.setValue(true);
        // All the synchronous saving above finishes before the activity closes. The Bluetooth
        // pushes may still be running on the io thread.
        super.onBackPressed();

    }

    @Override
    protected void setActionBar() {
        // The toolbar back arrow is routed through onBackPressed, so it saves exactly like the
        // system back action.
        AppBarHolder appBarHolder = new AppBarHolder(binding.bar.appbar);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        notifyUserInteraction();
    }

    /**
     * Fills the training lists, values and positions from storage and shows them, including the
     * weekday boxes. It does nothing while the switch is off.
     */
    public void loadTrainingDayGoals() { //加载训练目标
        if (!binding.sbtnTrainingDay.isChecked()) {
            return;
        }
        // Each list is cleared before it is refilled, because this method runs on every toggle of
        // the switch to on.
        trainingStepsGoalList.clear();
        trainingStepsGoalList.addAll(GoalSettings.getStepGoalOptions());
        int stepPosition2 = GoalSettings.stepGoalToIndex(trainingStepsGoal = GoalSettings.getTrainingDayGoalSteps());
        showTrainingSteps(trainingStepsGoalList, stepPosition2);

        trainingCaloriesGoalList.clear();
        trainingCaloriesGoalList.addAll(GoalSettings.getCalorieGoalOptions());
        int calorePosition2 = GoalSettings.calorieGoalToIndex(trainingCaloriesGoal = GoalSettings.getTrainingDayGoalCalories());
        showTrainingCalories(trainingCaloriesGoalList, calorePosition2);

        trainingHourList.clear();
        trainingMinuteList.clear();
        trainingHourList.addAll(GoalSettings.getHourOptions());
        trainingMinuteList.addAll(GoalSettings.getMinuteOptions());
        trainingHourPosition = GoalSettings.hourToIndex((trainingTimeGoal = GoalSettings.getTrainingDayGoalDuration()) / 60);
        trainingMinutePosition = GoalSettings.minuteToIndex(trainingTimeGoal % 60);
        showTrainingTime(trainingHourList, trainingHourPosition, trainingMinuteList, trainingMinutePosition);

        // The stored weekday mask is decoded into one flag per day, in the same order the boxes
        // are shown: index 0 for Sunday up to index 6 for Saturday.
        showTrainingWeekdays(GoalSettings.decodeTrainingWeekdays(GoalSettings.getTrainingDay()));
    }


    /**
     * Shows the calorie option at the given index. The index must be valid for the list.
     */
    public void showCalories(List<Integer> caloriesGoalList, int position) {
        binding.dailyGoal.tvGoalDailyCalories.setText("" + caloriesGoalList.get(position));

    }


    @SuppressLint("SetTextI18n")
    public void showDailyTime(List<Integer> trainingTimeGoalList1, int hourPosition, List<Integer> trainingTimeGoalList2, int minutePosition) {
        String hour = (trainingTimeGoalList1.get(hourPosition) < 10) ? "0" + trainingTimeGoalList1.get(hourPosition) : trainingTimeGoalList1.get(hourPosition) + "";
        String minute = (trainingTimeGoalList2.get(minutePosition) < 10) ? "0" + trainingTimeGoalList2.get(minutePosition) : trainingTimeGoalList2.get(minutePosition) + "";
        binding.dailyGoal.tvGoalDailyTimes.setText(hour + ":" + minute);

    }

    public void showDailySteps(List<Integer> stepsGoalList, int stepPosition) {
        binding.dailyGoal.tvGoalDailySteps.setText("" + stepsGoalList.get(stepPosition));
    }

    /**
     * Sets each weekday box from its flag. Entries past index 6 are ignored, and a shorter array
     * leaves the remaining boxes as they are.
     */
    public void showTrainingWeekdays(boolean[] trainingDays) {

        for (int i = 0; i < trainingDays.length; i++) {
            boolean isChecked = trainingDays[i];
            switch (i) {
                case 0:
                    // The listener is removed while the box is set and then put back. This keeps a
                    // restored state from running onCheckedChanged and vibrating.
                    binding.cbSunday.setOnCheckedChangeListener(null);
                    binding.cbSunday.setChecked(isChecked);
                    binding.cbSunday.setOnCheckedChangeListener(this);
                    break;
                case 1:
                    binding.cbMonday.setOnCheckedChangeListener(null);
                    binding.cbMonday.setChecked(isChecked);
                    binding.cbMonday.setOnCheckedChangeListener(this);
                    break;
                case 2:
                    binding.cbTuesday.setOnCheckedChangeListener(null);
                    binding.cbTuesday.setChecked(isChecked);
                    binding.cbTuesday.setOnCheckedChangeListener(this);
                    break;
                case 3:
                    binding.cbWednesday.setOnCheckedChangeListener(null);
                    binding.cbWednesday.setChecked(isChecked);
                    binding.cbWednesday.setOnCheckedChangeListener(this);
                    break;
                case 4:
                    binding.cbThursday.setOnCheckedChangeListener(null);
                    binding.cbThursday.setChecked(isChecked);
                    binding.cbThursday.setOnCheckedChangeListener(this);
                    break;
                case 5:
                    binding.cbFriday.setOnCheckedChangeListener(null);
                    binding.cbFriday.setChecked(isChecked);
                    binding.cbFriday.setOnCheckedChangeListener(this);
                    break;
                case 6:
                    binding.cbSaturday.setOnCheckedChangeListener(null);
                    binding.cbSaturday.setChecked(isChecked);
                    binding.cbSaturday.setOnCheckedChangeListener(this);
                    break;

            }
        }


    }

    /**
     * Shows the training calorie option at the given index. The index must be valid for the list.
     */
    public void showTrainingCalories(List<Integer> trainingCaloriesGoalList, int position) {
        binding.trainingDayGoal.tvGoalDailyTrainingCalories.setText("" + trainingCaloriesGoalList.get(position));

    }

    /**
     * Same formatting as showDailyTime, written to the training time text.
     */
    public void showTrainingTime(List<Integer> trainingTimeGoalList1, int hourPosition, List<Integer> trainingTimeGoalList2, int minutePosition) {
        String hour = (trainingTimeGoalList1.get(hourPosition) < 10) ? "0" + trainingTimeGoalList1.get(hourPosition) : trainingTimeGoalList1.get(hourPosition) + "";
        String minute = (trainingTimeGoalList2.get(minutePosition) < 10) ? "0" + trainingTimeGoalList2.get(minutePosition) : trainingTimeGoalList2.get(minutePosition) + "";
        binding.trainingDayGoal.tvGoalDailyTrainingTimes.setText(hour + ":" + minute);

    }


}
