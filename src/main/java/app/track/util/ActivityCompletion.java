/*
 * Gives an activity's progress toward the current calorie, duration and step goals as a fraction.
 * Each getter prefers the completion already stored on the entity and only divides the raw amount
 * by the goal from GoalSettings when that value is null; a null entity yields 0.
 */
package app.track.util;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.device.settings.GoalSettings;

public class ActivityCompletion {

    private static Float caloriesRatio(float calories) {
        int totalCalories = GoalSettings.getCurrentGoalCalories();
        // Float division by the int goal: 250 calories against a 500 goal gives 0.5, while a zero
        // goal gives Infinity, or NaN for zero calories.
        return calories / totalCalories;
    }

    public static Float getCaloriesCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0f;
        }
        Float completion = entity.getCaloriesCompletion();
        if (completion == null) {
            completion = caloriesRatio(entity.getCalories());
        }
        return completion;
    }

    private static Float timeRatio(float time) {
        float totalTime = GoalSettings.getCurrentGoalDuration();
        return time / totalTime;
    }

    public static Float getTimeCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0f;
        }
        Float completion = entity.getTimeCompletion();
        if (completion == null) {
            completion = timeRatio(entity.getTime());
        }
        return completion;
    }

    private static Float stepRatio(int steps) {
        int totalSteps = GoalSettings.getCurrentGoalSteps();
        // The cast avoids integer division, so 4500 of 9000 steps gives 0.5 instead of 0.
        return (float) steps / totalSteps;
    }

    public static Float getStepCompletion(ActivityEntity entity) {
        if (entity == null) {
            return 0f;
        }
        Float completion = entity.getStepCompletion();
        if (completion == null) {
            completion = stepRatio(entity.getSteps());
        }
        return completion;
    }
}
