/*
 * Posts and cancels the app's notifications through the Notifier builder, keyed by fixed ids so
 * that a later post or cancel hits the same slot. Public show and build methods take text from
 * string resources and current goal values, then route to one of three private builders: ongoing
 * notices titled with the app name, dismissible titled alerts, or a workout notice targeting a
 * chosen activity. The build methods return the shown Notification. The cancel methods clear ids
 * 6, 7 and 1.
 */
package notification;

import android.app.Notification;
import android.content.Context;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsAMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;
import com.nova.ring.R;

import app.track.util.LocationUtils;
import notifier.Notifier;
import app.device.settings.GoalSettings;

public class NotificationHelper {
    /**
     * Ongoing notice titled with the app name and tinted with the main color; status callers pass
     * false for vibration through buildStatusNotification.
     */
    private static Notification buildNotification(Context context, String text, int id, boolean vibrate) {
        return Notifier.with(context)
                .builder(2)
                .title(context.getString(R.string.app_name))
                .content(text)
                .smallIcon(R.mipmap.ic_notification)
                .color(R.color.main)
                .importance(4)
                .id(id)
                .vibrate(vibrate)
                .ongoing(true)
                .target(MainActivity.class)
                .build()
                .show();
    }

    /**
     * Same settings but with a caller's title, no color, and ongoing off so the user can dismiss
     * it; the goal, battery and sedentary alerts use it with vibration on.
     */
    private static Notification buildNotificationWithText(Context context, String title, String text, int id, boolean vibrate) {
        return Notifier.with(context)
                .builder(2)
                .title(title)
                .content(text)
                .smallIcon(R.mipmap.ic_notification)
                .importance(4)
                .id(id)
                .vibrate(vibrate)
                .target(MainActivity.class)
                .ongoing(false)
                .build()
                .show();
    }

    /**
     * Always posts under id 1, the id the status notices use, so it replaces them and
     * cancelStatusNotification removes it as well.
     */
    private static Notification buildActivityNotification(Context context, Class activity) {
        return Notifier.with(context)
                .builder(2)
                .titleRes(R.string.app_name)
                .contentRes(R.string.notification_in_workout)
                .smallIcon(R.mipmap.ic_notification)
                .importance(4)
                .id(1)
                .vibrate(false)
                .target(activity)
                .ongoing(false)
                .build()
                .show();
    }

    public static void cancelGoalNotification(Context context) {
        // Cancels id 6, which showGoalReached posts under.
        Notifier.with(context).cancel(6);
    }

    public static void cancelWorkoutNotification(Context context) {
        // Id 7 is the one buildWorkoutNotification posts under.
        Notifier.with(context).cancel(7);
    }

    public static void cancelStatusNotification(Context context) {
        // Id 1 is shared by the Bluetooth warning, the current-steps notice and the workout
        // activity notice, so this clears whichever of them was posted last.
        Notifier.with(context).cancel(1);
    }

    // Show Bluetooth disabled warning notification
    public static void showBluetoothDisabled(Context context) {
        String text = context.getString(R.string.notification_bluetooth_disable);
        buildStatusNotification(context, text, 1);
    }

    // Show goal reached
    public static void showGoalReached(Context context, CRPGoalsType goalName) {
        // Starts from the steps unit with value 0, and a goal type outside the three checked keeps
        // those; for TIME with a 30-minute goal the content gets "30 " followed by the lowercased
        // minute unit.
        int goalVal = 0;
        String goalUnit = context.getString(R.string.activity_steps).toLowerCase();
        if (goalName == CRPGoalsType.CALORIES) {
            goalUnit = context.getString(R.string.gps_training_kcal).toLowerCase();
            goalVal = GoalSettings.getCurrentGoalCalories();
        } else if (goalName == CRPGoalsType.TIME) {
            goalUnit = context.getString(R.string.unit_minute).toLowerCase();
            goalVal = GoalSettings.getCurrentGoalDuration();
        } else if (goalName == CRPGoalsType.STEPS) {
            goalUnit = context.getString(R.string.activity_steps).toLowerCase();
            goalVal = GoalSettings.getCurrentGoalSteps();
        }

        String title = context.getString(R.string.dialog_daily_goals_title);
        // Value and unit are joined into a single argument for the resource's format string.
        String text = context.getString(R.string.dialog_daily_goals_content, goalVal + " " + goalUnit);
        buildNotificationWithText(context, title, text, 6, true);
    }

    public static void showNotification(Context context, String text) {
        // Id 2 is used only here, so each call replaces the previous general notice.
        buildNotification(context, text, 2, true);
    }

    public static Notification buildWorkoutNotification(Context context) {
        String text = context.getString(R.string.notification_in_workout);
        return buildStatusNotification(context, text, 7);
    }

    public static void showLowBattery(Context context) {
        String title = context.getString(R.string.dialog_low_battery_title);
        // The percentage is fixed text, not read from the device.
        String text = context.getString(R.string.dialog_low_battery_content, "5%");
        buildNotificationWithText(context, title, text, 3, true);
    }

    private static Notification buildStatusNotification(Context context, String text, int id) {
        return buildNotification(context, text, id, false);
    }

    public static void showSedentaryReminder(Context context) {
        String title = context.getString(R.string.dialog_sedentary_reminder_title);
        String text = context.getString(R.string.dialog_sedentary_reminder_content);
        buildNotificationWithText(context, title, text, 5, true);
    }

    public static Notification buildCurrentStepsNotification(Context context) {
        int steps = GoalSettings.getCurrentGoalSteps();
        // Reads the steps value from GoalSettings and fills it into the resource's format pattern.
        String text = String.format(context.getString(R.string.notification_current_steps), steps);
        return buildStatusNotification(context, text, 1);
    }

    public static Notification buildWorkoutNotificationForType(Context context, int trainingType) {
        Class activity = null;
        // GPS workouts choose between two map screens depending on whether location is available;
        // every other type targets PopularWorkoutActivity.
        if (WorkOutTrainingType.isGpsWorkOut(trainingType)) {
            activity = (LocationUtils.isLocationAvailable(context) ? GpsGoogleMapWorkoutActivity.class : GpsAMapWorkoutActivity.class);
        } else {
            activity = PopularWorkoutActivity.class;
        }

        return buildActivityNotification(context, activity);
    }
}
