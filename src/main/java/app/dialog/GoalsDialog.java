/*
 * Builds the daily-goal dialog's text from the goal type passed in. It joins the current goal
 * value from GoalSettings with a lowercased unit, shows the result as the value line and inside
 * the reminder sentence, and lets OK close the dialog.
 */
package app.dialog;

import android.app.Activity;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogDailyGoalsReachedBinding;
import com.nova.ring.R;

import app.device.settings.GoalSettings;

/**
 * Tells the user a daily goal (steps, calories or active time) has been reached today.
 */
public class GoalsDialog extends BaseDialog<DialogDailyGoalsReachedBinding> {
    /**
     * Decides which goal value and unit the dialog shows; any type other than CALORIES or TIME,
     * null included, falls through to steps.
     */
    private final CRPGoalsType goalsType;

    public GoalsDialog(Activity activity, CRPGoalsType goalsType) {
        super(activity);
        this.goalsType = goalsType;
    }

    @Override
    protected DialogDailyGoalsReachedBinding getViewBinding() {
        return DialogDailyGoalsReachedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        // The same goal text as the goal-reached notification.
        int goalValue;
        String goalUnit;
        if (goalsType == CRPGoalsType.CALORIES) {
            goalValue = GoalSettings.getCurrentGoalCalories();
            goalUnit = getContext().getString(R.string.gps_training_kcal).toLowerCase();
        } else if (goalsType == CRPGoalsType.TIME) {
            goalValue = GoalSettings.getCurrentGoalDuration();
            goalUnit = getContext().getString(R.string.unit_minute).toLowerCase();
        } else {
            goalValue = GoalSettings.getCurrentGoalSteps();
            goalUnit = getContext().getString(R.string.activity_steps).toLowerCase();
        }
        // For example, a steps goal of 8000 gives "8000 " followed by the lowercased steps label,
        // and the same string fills both the value view and the reminder's format argument.
        String goalText = goalValue + " " + goalUnit;
        binding.tvEdittextTitle.setText(R.string.dialog_daily_goals_title);
        binding.tvGoalValue.setText(goalText);
        binding.tvReminderContent.setText(getContext().getString(R.string.dialog_daily_goals_content, goalText));
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
