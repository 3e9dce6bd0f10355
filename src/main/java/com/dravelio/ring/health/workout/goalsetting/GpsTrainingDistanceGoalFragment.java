/*
 * Supplies the distance page in kilometres or miles, chosen when the list is built. Both lists
 * hold a stadium-labelled short distance, whole steps up to 10, then 15, half marathon and full
 * marathon. Each list has three blank, zero-valued entries at each end for picker padding. Values
 * are shown as plain float text, and the default positions put 5 in the centre for either unit.
 */
package com.dravelio.ring.health.workout.goalsetting;

import androidx.annotation.NonNull;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import goal.GoalOption;

import app.device.settings.MeasurementSystem;

public class GpsTrainingDistanceGoalFragment extends BaseGpsTrainingGoalFragment {

    public GpsTrainingDistanceGoalFragment(int trainingType) {
        super(trainingType);
    }

    @Override
    public List<GoalOption> createGoalOptions() {
        // The unit is read on each call here, while getUnitLabel uses the imperial field captured
        // at construction.
        if (MeasurementSystem.isImperial()) {
            return createDistanceOptions();
        } else {
            return createKmOptions();
        }
    }

    /**
     * Twenty entries: the stadium entry at index 3 is 0.4, and whole kilometres run from index 4
     * (value 1) to index 13 (value 10).
     */
    @NonNull
    private List<GoalOption> createKmOptions() {
        // 依次添加3个空白项、标签为跑步场的项、1~10、15、半程马拉松、全程马拉松、3个空白项
        List<GoalOption> options = new ArrayList<>();
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0.4f, getString(R.string.gps_exercise_goal_stadium)));
        options.add(new GoalOption(1, ""));
        options.add(new GoalOption(2, ""));
        options.add(new GoalOption(3, ""));
        options.add(new GoalOption(4, ""));
        options.add(new GoalOption(5, ""));
        options.add(new GoalOption(6, ""));
        options.add(new GoalOption(7, ""));
        options.add(new GoalOption(8, ""));
        options.add(new GoalOption(9, ""));
        options.add(new GoalOption(10, ""));
        options.add(new GoalOption(15, ""));

        // Both marathon distances come after 15 because in kilometres both exceed it, which keeps
        // the values ascending.
        options.add(new GoalOption(21.0975f, getString(R.string.gps_training_goal_setting_distance_half_marathon)));
        options.add(new GoalOption(42.195f, getString(R.string.gps_training_goal_setting_distance_marathon)));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        return options;
    }

    /**
     * Twenty-one entries: the extra 0.5 step places each whole mile one position later than in the
     * kilometre list.
     */
    @NonNull
    private List<GoalOption> createDistanceOptions() {
        // 依次添加3个空白项、标签为跑步场的项、0.5、1~10、半程马拉松、15、全程马拉松、3个空白项
        List<GoalOption> options = new ArrayList<>();
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0.248f, getString(R.string.gps_exercise_goal_stadium)));
        options.add(new GoalOption(0.5f, ""));
        options.add(new GoalOption(1, ""));
        options.add(new GoalOption(2, ""));
        options.add(new GoalOption(3, ""));
        options.add(new GoalOption(4, ""));
        options.add(new GoalOption(5, ""));
        options.add(new GoalOption(6, ""));
        options.add(new GoalOption(7, ""));
        options.add(new GoalOption(8, ""));
        options.add(new GoalOption(9, ""));
        options.add(new GoalOption(10, ""));
        // The half marathon comes before 15 because in miles it is about 13.1, which keeps the
        // list ascending.
        options.add(new GoalOption(13.1094f, getString(R.string.gps_training_goal_setting_distance_half_marathon)));
        options.add(new GoalOption(15, ""));
        options.add(new GoalOption(26.2188f, getString(R.string.gps_training_goal_setting_distance_marathon)));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        return options;
    }

    @Override
    protected int getDefaultIndex() {
        if (MeasurementSystem.isImperial()) { // 英里
            // Index 9 in the mile list and index 8 in the kilometre list both hold the value 5.
            return 9;
        } else { // 公里
            return 8;
        }
    }

    @Override
    public CRPGoalsType getGoalType() {
        return CRPGoalsType.DISTANCE;
    }

    @Override
    protected String getUnitLabel() {
        return getString(imperial ? R.string.unit_miles : R.string.unit_km);
    }

    @Override
    protected String formatGoalLabel(float value) {
        // String.valueOf gives "5.0" for 5 and "21.0975" for the kilometre half marathon.
        return String.valueOf(value);
    }
}
