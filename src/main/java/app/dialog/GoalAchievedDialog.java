package app.dialog;

import android.app.Activity;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogWorkoutGoalsReachedBinding;
import com.nova.ring.R;

/**
 * Congratulates the user when a finished workout reached its goal. The type is 1 for a GPS
 * workout and 2 for a popular (non-GPS) one; the goal is the kind of goal reached, which the
 * title names.
 */
public class GoalAchievedDialog extends BaseDialog<DialogWorkoutGoalsReachedBinding> {
    private final int type;
    private final CRPGoalsType goal;

    public GoalAchievedDialog(Activity activity, int type, CRPGoalsType goal) {
        super(activity);
        this.type = type;
        this.goal = goal;
    }

    public int getType() {
        return type;
    }

    @Override
    protected DialogWorkoutGoalsReachedBinding getViewBinding() {
        return DialogWorkoutGoalsReachedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.tvEdittextTitle.setText(getContext().getString(R.string.recovery_goal_achieved, getContext().getString(goalName())));
        binding.tvOk.setOnClickListener(v -> dismiss());
    }

    /** The goal's name, as the goal-setting pages give it. */
    private int goalName() {
        if (goal == CRPGoalsType.CALORIES) {
            return R.string.gps_training_goal_setting_calories_title;
        } else if (goal == CRPGoalsType.TIME) {
            return R.string.gps_training_goal_setting_time_title;
        } else if (goal == CRPGoalsType.PACE) {
            return R.string.gps_training_goal_setting_pace_title;
        }
        return R.string.gps_training_goal_setting_distance_title;
    }
}
