package com.dravelio.ring.health.workout.goalsetting;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import goal.GoalOption;

/**
 * Pace page: goals from 3'00" to 12'00" per km (or mile) in steps of 15 seconds, with three
 * blanks on each side. A value holds minutes before the point and seconds after it, so 5.3 is
 * 5'30".
 */
public class GpsTrainingPaceGoalFragment extends BaseGpsTrainingGoalFragment {

    public GpsTrainingPaceGoalFragment(int trainingType) {
        super(trainingType);
    }

    @Override
    public List<GoalOption> createGoalOptions() {
        List<GoalOption> options = new ArrayList<>();
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        for (int seconds = 3 * 60; seconds <= 12 * 60; seconds += 15) {
            float value = new BigDecimal(seconds / 60)
                    .add(new BigDecimal(seconds % 60).movePointLeft(2)).floatValue();
            options.add(new GoalOption(value, ""));
        }
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        return options;
    }

    @Override
    protected int getDefaultIndex() {
        // Index 15 is 6'00" (twelve 15-second steps after 3'00", plus the three blanks).
        return 15;
    }

    @Override
    public CRPGoalsType getGoalType() {
        return CRPGoalsType.PACE;
    }

    @Override
    protected String getUnitLabel() {
        return getString(imperial ? R.string.gps_training_goal_setting_pace_current_mi_unit
                : R.string.gps_training_goal_setting_pace_current_unit);
    }

    @Override
    protected String formatGoalLabel(float value) {
        return formatGoal(value, CRPGoalsType.PACE);
    }
}
