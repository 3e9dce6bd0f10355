package com.dravelio.ring.health.workout.goalsetting;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import goal.GoalOption;

/**
 * Time page: goals from 10 to 180 minutes in steps of 5, held in minutes (as the workout screens
 * read a time goal), with three blanks on each side.
 */
public class GpsTrainingTimeGoalFragment extends BaseGpsTrainingGoalFragment {

    public GpsTrainingTimeGoalFragment(int trainingType) {
        super(trainingType);
    }

    @Override
    public List<GoalOption> createGoalOptions() {
        List<GoalOption> options = new ArrayList<>();
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        for (int minute = 10; minute <= 180; minute += 5) {
            options.add(new GoalOption(minute, ""));
        }
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        return options;
    }

    @Override
    protected int getDefaultIndex() {
        // Index 7 is 30 minutes (10, 15, 20, 25, 30 after the three blanks).
        return 7;
    }

    @Override
    public CRPGoalsType getGoalType() {
        return CRPGoalsType.TIME;
    }

    @Override
    protected String getUnitLabel() {
        return getString(R.string.unit_minute);
    }

    @Override
    protected String formatGoalLabel(float value) {
        return formatGoal(value, CRPGoalsType.TIME);
    }
}
