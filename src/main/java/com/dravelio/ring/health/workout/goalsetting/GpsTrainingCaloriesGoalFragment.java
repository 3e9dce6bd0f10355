/*
 * Supplies the calorie page: fourteen food-labelled targets from 50 to 700 in steps of 50. The
 * list is padded with three blank, zero-valued entries at each end, giving 20 entries in all.
 * Values are shown through NumberFormatter with the pattern "00".
 */
package com.dravelio.ring.health.workout.goalsetting;

import android.content.res.Resources;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import util.NumberFormatter;

import goal.GoalOption;

public class GpsTrainingCaloriesGoalFragment extends BaseGpsTrainingGoalFragment {

    public GpsTrainingCaloriesGoalFragment(int trainingType) {
        super(trainingType);
    }

    @Override
    public List<GoalOption> createGoalOptions() {
        List<GoalOption> options = new ArrayList<>();
        Resources resources = requireContext().getResources();
        // 预留前三个空白项
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        // 餐点名称列表
        String[] foods = {
                resources.getString(R.string.gps_exercise_goal_cookies),
                resources.getString(R.string.gps_exercise_goal_banana),
                resources.getString(R.string.gps_training_goal_setting_calories_toast),
                resources.getString(R.string.gps_exercise_goal_coke),
                resources.getString(R.string.gps_exercise_goal_doughnut),
                resources.getString(R.string.gps_training_goal_setting_calories_fries),
                resources.getString(R.string.gps_training_goal_setting_calories_chessecake),
                resources.getString(R.string.gps_training_goal_setting_calories_pizza),
                resources.getString(R.string.gps_exercise_goal_lamian),
                resources.getString(R.string.gps_training_goal_setting_calories_drumstick),
                resources.getString(R.string.gps_exercise_goal_minced_sausage),
                resources.getString(R.string.gps_exercise_goal_chocolate),
                resources.getString(R.string.gps_exercise_goal_ham_sandwich),
                resources.getString(R.string.gps_training_goal_setting_calories_hamburger),
        };
        // 循环生成选项: i从1到14，值为i*50，标签为foods[i-1]
        for (int i = 1; i <= foods.length; i++) {
            // Option i holds i*50, so the first food gets 50 and the fourteenth gets 700; moving a
            // food in the array changes the calorie amount it is paired with.
            options.add(new GoalOption(i * 50, foods[i - 1]));
        }
        // 预留后三个空白项
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        options.add(new GoalOption(0, ""));
        return options;
    }

    @Override
    protected int getDefaultIndex() {
        // Index 8 lies past the three blanks at the sixth food, with a value of 300.
        return 8;
    }

    @Override
    public CRPGoalsType getGoalType() {
        return CRPGoalsType.CALORIES;
    }

    @Override
    protected String getUnitLabel() {
        return getString(R.string.unit_calorie);
    }

    @Override
    protected String formatGoalLabel(float value) {
        return NumberFormatter.format(value, "00");
    }
}
