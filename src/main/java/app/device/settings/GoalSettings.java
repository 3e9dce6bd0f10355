/*
 * Keeps daily goals for steps, calories and exercise duration, plus a separate set for training
 * days, and decides how a reached goal is announced. Each getCurrentGoal method picks the
 * training-day goal only when today's weekday bit in the stored mask is set and the training-day
 * switch is on; otherwise it uses the normal user goal. Unset goals fall back to defaults derived
 * from height and weight through HeartRateCalculator. checkGoalsDialog stores a last-announcement
 * time per goal type and shows either an in-app dialog on the main thread or a notification. The
 * option lists and the ToIndex methods convert between picker positions and goal values.
 */
package app.device.settings;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.RingApplication;

import app.data.store.PrefsHelper;
import app.dialog.GoalsDialog;
import notification.NotificationHelper;
import app.util2.DateUtils;
import tracker.ActivityTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.track.util.HeartRateCalculator;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GoalSettings {
    public static boolean isTrainingDayEnabled() {
        return PrefsHelper.getInstance().getBoolean("training_day_state", false);
    }

    public static int getTrainingDay() {
        return PrefsHelper.getInstance().getInt("training_day", 0);
    }

    /**
     * The result of DateUtils.getDayOfWeek minus one is used as the bit index. A result of 7 wraps
     * to 0, so the index fits the seven-slot array that decodeTrainingWeekdays returns.
     */
    private static boolean isTrainingDayToday() {
        int dayOfWeekIndex = DateUtils.getDayOfWeek(new Date()) - 1;
        if (dayOfWeekIndex == 7) {
            dayOfWeekIndex = 0;
        }
        boolean[] trainingDays = decodeTrainingWeekdays(getTrainingDay());
        return trainingDays[dayOfWeekIndex] && isTrainingDayEnabled();
    }

    private static void showGoalsDialog(Activity topActivity, CRPGoalsType goalsType, String values) throws Exception {
        GoalsDialog goalsDialog = new GoalsDialog(topActivity, goalsType);
        goalsDialog.show();
    }

    public static void clearTrainingDayGoals() {
        PrefsHelper.getInstance().remove("training_day_goal_steps");
        PrefsHelper.getInstance().remove("training_day_goal_calories");
        PrefsHelper.getInstance().remove("training_day_goal_duration");
    }

    public static void setCaloriesGoalsDialogShowTime(long time) {
        PrefsHelper.getInstance().putLong("calories_goals_dialog_show_time", time);
    }

    /**
     * Records the current time as the last announcement for STEPS, CALORIES or TIME; any other
     * type stores nothing.
     */
    public static void updateGoalsDialogShowTime(CRPGoalsType goalsType) {
        long showTime = System.currentTimeMillis();
        if (goalsType == CRPGoalsType.STEPS) {
            setDailyGoalsDialogShowTime(showTime);
            return;
        }
        if (goalsType == CRPGoalsType.CALORIES) {
            setCaloriesGoalsDialogShowTime(showTime);
            return;
        }
        if (goalsType == CRPGoalsType.TIME) {
            setDurationGoalsDialogShowTime(showTime);
        }
    }

    public static void setUserGoals(int steps, int calories, int duration) {
        PrefsHelper.getInstance().putInt("user_goal_steps", steps);
        PrefsHelper.getInstance().putInt("user_goal_calories", calories);
        PrefsHelper.getInstance().putInt("user_goal_duration", duration);
    }

    public static void setDurationGoalsDialogShowTime(long time) {
        PrefsHelper.getInstance().putLong("duration_goals_dialog_show_time", time);
    }

    public static void setDailyGoalsDialogShowTime(long time) {
        PrefsHelper.getInstance().putLong("daily_goals_dialog_show_time", time);
    }

    public static void setTrainingDayGoals(int steps, int calories, int duration) {
        PrefsHelper.getInstance().putInt("training_day_goal_steps", steps);
        PrefsHelper.getInstance().putInt("training_day_goal_calories", calories);
        PrefsHelper.getInstance().putInt("training_day_goal_duration", duration);
    }

    public static void setTrainingDayEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("training_day_state", enabled);
    }

    public static void setTrainingDay(int raw) {
        PrefsHelper.getInstance().putInt("training_day", raw);
    }

    /**
     * Nothing happens if the last announcement for this type fell on today's date. Otherwise the
     * new time is stored before anything is shown, so a second call later the same day returns
     * early even if showing failed.
     */
    public static void checkGoalsDialog(CRPGoalsType goalsType) {
        long showTime = getGoalsDialogShowTime(goalsType);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(showTime);
        Date today = new Date();
        if (DateUtils.isSameDay(today, calendar.getTime())) {
            return;
        }

        String screenStatus = ScreenState.getScreenState();
        updateGoalsDialogShowTime(goalsType);

        // The dialog is used only when the screen state equals the system's user-present broadcast
        // action and at least one activity is tracked. Any other screen state, or no tracked
        // activity, leads to a notification instead.
        if (screenStatus.equals("android.intent.action.USER_PRESENT")) {
            int activityCount = ActivityTracker.getInstance().getActivityCount();
            if (activityCount > 0) {
                showGoalsDialogAsync(ActivityTracker.getInstance().getTopActivity(), goalsType);
            } else {
                NotificationHelper.showGoalReached(RingApplication.getAppContext(), goalsType);
            }
        } else {
            NotificationHelper.showGoalReached(RingApplication.getAppContext(), goalsType);
        }
    }

    @SuppressLint("CheckResult")
    private static void showGoalsDialogAsync(Activity currentActivity, CRPGoalsType goalsType) {
        // Observable.just followed by observeOn(mainThread) moves dialog creation onto the Android
        // main thread, whatever thread checkGoalsDialog runs on. The empty string is passed on as
        // the values argument.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> showGoalsDialog(currentActivity, goalsType, s));
    }

    // Bit i of the value marks weekday index i as a training day.
    public static boolean[] decodeTrainingWeekdays(int value) {
        // Reversing the binary string puts bit i at character i. Example: 5 is "101", which
        // reversed is "101", so indexes 0 and 2 are set. Only 0 to 127 fit. A higher or negative
        // value sets a character at index 7 or beyond, and the write past index 6 throws
        // ArrayIndexOutOfBoundsException.
        boolean[] result = new boolean[7];
        StringBuffer buffer = new StringBuffer(Integer.toBinaryString(value));
        String binary = buffer.reverse().toString();

        for (int i = 0; i < binary.length(); i++) {
            int day = Integer.parseInt(binary.substring(i, i + 1));
            if (day == 1) {
                result[i] = true;
            }
        }
        return result;
    }

    /**
     * The default is computed on every call, because Java evaluates the fallback argument before
     * getInt runs. Each read therefore also looks up height and weight from the user record, even
     * when a goal is stored.
     */
    public static int getUserGoalCalories() {
        return PrefsHelper.getInstance().getInt("user_goal_calories", getDefaultCalorieGoal());
    }

    public static long getCaloriesGoalsDialogShowTime() {
        return PrefsHelper.getInstance().getLong("calories_goals_dialog_show_time", 0L);
    }

    public static int getTrainingDayGoalCalories() {
        return PrefsHelper.getInstance().getInt("training_day_goal_calories", getDefaultCalorieGoal());
    }

    /**
     * Types without a stored time return 0. That is never today, so checkGoalsDialog goes ahead
     * for them every time.
     */
    public static long getGoalsDialogShowTime(CRPGoalsType goalsType) {
        if (goalsType == CRPGoalsType.STEPS) {
            return getDailyGoalsShowTime();
        }
        return goalsType == CRPGoalsType.CALORIES ? 
            getCaloriesGoalsDialogShowTime() : goalsType == CRPGoalsType.TIME ? getDurationGoalsDialogShowTime() : 0L;
    }

    public static int getUserGoalDuration() {
        return PrefsHelper.getInstance().getInt("user_goal_duration", getDefaultDurationGoal());
    }

    public static long getDurationGoalsDialogShowTime() {
        return PrefsHelper.getInstance().getLong("duration_goals_dialog_show_time", 0L);
    }

    public static int getTrainingDayGoalDuration() {
        return PrefsHelper.getInstance().getInt("training_day_goal_duration", getDefaultDurationGoal());
    }

    public static int getCurrentGoalCalories() {
        return isTrainingDayToday() ? getTrainingDayGoalCalories() : getUserGoalCalories();
    }

    /**
     * Produces 30 options, from 100 to 3000 in steps of 100.
     */
    public static List<Integer> getCalorieGoalOptions() {
        List<Integer> options = new ArrayList<>();
        for (int calorie = 100; calorie <= 3000; calorie += 100) {
            options.add(calorie);
        }
        return options;
    }

    /**
     * Inverse of getCalorieGoalOptions, e.g. 1500 gives index 14. Values off the 100 grid truncate to
     * the lower option.
     */
    public static int calorieGoalToIndex(int calories) {
        return (calories - 100) / 100;
    }

    public static int getCurrentGoalDuration() {
        return isTrainingDayToday() ? getTrainingDayGoalDuration() : getUserGoalDuration();
    }

    public static List<Integer> getHourOptions() {
        List<Integer> hours = new ArrayList<>();
        for (int hour = 0; hour <= 10; hour++) {
            hours.add(hour);
        }
        return hours;
    }

    /**
     * This is the identity mapping, matching getHourOptions, which starts at 0 with step 1: hour 7
     * is index 7.
     */
    public static int hourToIndex(int hour) {
        return (hour - 0) / 1;
    }

    public static List<Integer> getMinuteOptions() {
        List<Integer> minutes = new ArrayList<>();
        for (int minute = 0; minute <= 55; minute += 5) {
            minutes.add(minute);
        }
        return minutes;
    }

    /**
     * Inverse of getMinuteOptions, which has twelve options from 0 to 55 in steps of 5: 30 gives
     * index 6, and 32 also truncates to 6.
     */
    public static int minuteToIndex(int minute) {
        return (minute - 0) / 5;
    }

    public static int getCurrentGoalSteps() {
        return isTrainingDayToday() ? getTrainingDayGoalSteps() : getUserGoalSteps();
    }

    /**
     * Produces 32 options, from 4000 to 35000 in steps of 1000.
     */
    public static List<Integer> getStepGoalOptions() {
        List<Integer> options = new ArrayList<>();
        for (int step = 4000; step <= 35000; step += 1000) {
            options.add(step);
        }
        return options;
    }

    /**
     * Example: 10000 steps gives (10000 - 4000) / 1000 = 6. Off-grid values truncate toward zero,
     * so 4999 gives 0.
     */
    public static int stepGoalToIndex(int steps) {
        return (steps - 4000) / 1000;
    }

    /**
     * BMI is computed from HeightSettings.decodeHeight and WeightSettings.decodeWeight, which
     * return values in the active measurement system. HeartRateCalculator then maps the BMI to a
     * calorie goal. getDefaultDurationGoal and getDefaultStepGoal follow the same path with a
     * different final mapping.
     */
    public static int getDefaultCalorieGoal() {
        int height = HeightSettings.decodeHeight();
        int weight = WeightSettings.decodeWeight();
        float bmi = HeartRateCalculator.computeBmi(height, weight);
        return HeartRateCalculator.getCalorieGoalForBmi(bmi);
    }

    public static int getDefaultDurationGoal() {
        int height = HeightSettings.decodeHeight();
        int weight = WeightSettings.decodeWeight();
        float bmi = HeartRateCalculator.computeBmi(height, weight);
        return HeartRateCalculator.getExerciseMinutesGoal(bmi);
    }

    public static int getDefaultStepGoal() {
        int height = HeightSettings.decodeHeight();
        int weight = WeightSettings.decodeWeight();
        float bmi = HeartRateCalculator.computeBmi(height, weight);
        return HeartRateCalculator.getStepGoalForBmi(bmi);
    }

    public static int getUserGoalSteps() {
        return PrefsHelper.getInstance().getInt("user_goal_steps", getDefaultStepGoal());
    }

    public static long getDailyGoalsShowTime() {
        return PrefsHelper.getInstance().getLong("daily_goals_dialog_show_time", 0L);
    }

    public static int getTrainingDayGoalSteps() {
        return PrefsHelper.getInstance().getInt("training_day_goal_steps", getDefaultStepGoal());
    }
}
