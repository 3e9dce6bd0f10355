package app.dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogWorkoutGoalsReachedBinding;
import com.nova.ring.R;

/**
 * Congratulates the user when a finished workout reached its goal. The type is 1 for a GPS
 * workout and 2 for a popular (non-GPS) one.
 */
public class GoalAchievedDialog extends BaseDialog<DialogWorkoutGoalsReachedBinding> {
    private final int type;

    public GoalAchievedDialog(Activity activity, int type) {
        super(activity);
        this.type = type;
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
        binding.tvEdittextTitle.setText(R.string.recovery_goal_achieved);
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
