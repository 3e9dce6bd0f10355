/*
 * Builds an activity record from the device's step data. It converts units when the metric system
 * is off, computes completion ratios against the user's current goals and, when asked, triggers
 * the goal dialog for each goal reached.
 */
package app.mapper;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.Date;

import app.device.settings.GoalSettings;

import app.track.util.HeartRateCalculator;

public class ActivityMapper {

    public static ActivityEntity toActivityEntity(CRPStepsInfo stepsInfo, boolean isMetricSystem, boolean isShowGoalDialog) {
        int steps = stepsInfo.getSteps();
        float distance = stepsInfo.getDistance();
        float calories = stepsInfo.getCalories();
        // Outside metric mode the raw values are scaled down, e.g. a distance of 250 becomes 2.5
        // and calories of 12345 become 1.2345.
        if (!isMetricSystem) {
            distance = stepsInfo.getDistance() * 1.0f / 100;
            calories = stepsInfo.getCalories() * 1.0f / 10000;
        }
        float time = HeartRateCalculator.getStepLengthFactor(steps);

        ActivityEntity activityEntity = new ActivityEntity();
        activityEntity.setDate(new Date());
        activityEntity.setUpdateDate(new Date());
        activityEntity.setSteps(steps);
        activityEntity.setCalories(calories);
        activityEntity.setDistance(distance);
        // The float time is truncated when stored, but the untruncated value is used for the
        // completion ratio and the goal check below.
        activityEntity.setTime((int) time);

        int currentGoalSteps = GoalSettings.getCurrentGoalSteps();
        // Ratios are capped at 1. A zero goal gives Infinity, which caps to 1, unless the
        // numerator is also zero, which gives NaN and is stored as it is.
        float tempStepCompletion = steps * 1.0f / currentGoalSteps;
        activityEntity.setGoalSteps(currentGoalSteps);
        activityEntity.setStepCompletion(tempStepCompletion >= 1 ? 1 : tempStepCompletion);

        int currentGoalCalories = GoalSettings.getCurrentGoalCalories();
        float tempCaloriesCompletion = calories / currentGoalCalories;
        activityEntity.setGoalCalories(currentGoalCalories);
        activityEntity.setCaloriesCompletion(tempCaloriesCompletion >= 1 ? 1 : tempCaloriesCompletion);

        int currentGoalDuration = GoalSettings.getCurrentGoalDuration();
        float tempTimeCompletion = time / currentGoalDuration;
        activityEntity.setGoalDuration(currentGoalDuration);
        activityEntity.setTimeCompletion(tempTimeCompletion >= 1 ? 1 : tempTimeCompletion);

        // Each goal type triggers its own call, so reaching several goals at once gives several
        // calls.
        if (isShowGoalDialog && steps >= currentGoalSteps) {
            GoalSettings.checkGoalsDialog(CRPGoalsType.STEPS);
        }
        if (isShowGoalDialog && calories >= currentGoalCalories) {
            GoalSettings.checkGoalsDialog(CRPGoalsType.CALORIES);
        }
        if (isShowGoalDialog && time >= currentGoalDuration) {
            GoalSettings.checkGoalsDialog(CRPGoalsType.TIME);
        }

        return activityEntity;
    }
}
