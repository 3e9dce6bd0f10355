/*
 * Receives goal events from the band. Achievements are passed on to
 * RingBleManager.sendGoalsComplete. Goal values changed on the band are copied into GoalSettings,
 * for both daily and training-day goals.
 */
package app.device.events;

import app.ble.service.RingBleManager;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.type.CRPGoalsType;

import app.device.settings.GoalSettings;
import logger.Logger;

public class GoalsListener implements CRPGoalsListener {



    /**
     * 每日目标完成回调，发送实时目标达成消息
     *
     * @param crpGoalsType 完成类型
     */
    @Override
    public void onGoalsAchieved(CRPGoalsType crpGoalsType) {
        Logger.log("BandDailyGoalsListener onGoalsAchieved: " + crpGoalsType.name());
        // The type is forwarded as given, and nothing is stored locally.
        RingBleManager.getInstance().sendGoalsComplete(crpGoalsType);
    }

    /**
     * 收到手表/手环上每日目标调整回调
     *
     * @param crpDailyGoalsInfo 目标信息
     */
    @Override
    public void onDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        Logger.log("BandDailyGoalsListener onDailyGoals " + crpDailyGoalsInfo);
        int steps = crpDailyGoalsInfo.getSteps();
        int calories = crpDailyGoalsInfo.getCalories();
        int trainingTime = crpDailyGoalsInfo.getTrainingTime();
        // All three values must be positive. For example, 8000 steps, 300 calories and 0 training
        // time leaves the stored goals unchanged.
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            GoalSettings.setUserGoals(steps, calories, trainingTime);
        }
    }

    /**
     * 收到手表/手环上训练日目标调整回调
     *
     * @param crpTrainingDayGoalsInfo 目标信息
     */
    @Override
    public void onTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        Logger.log("BandDailyGoalsListener onTrainingDayGoals " + crpTrainingDayGoalsInfo);
        int steps = crpTrainingDayGoalsInfo.getSteps();
        int calories = crpTrainingDayGoalsInfo.getCalories();
        int trainingTime = crpTrainingDayGoalsInfo.getTrainingTime();
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            // The enabled flag and training days are saved only together with valid goal values,
            // so a report with any zero value changes none of them.
            GoalSettings.setTrainingDayGoals(steps, calories, trainingTime);
            GoalSettings.setTrainingDayEnabled(crpTrainingDayGoalsInfo.isEnable());
            GoalSettings.setTrainingDay(crpTrainingDayGoalsInfo.getTrainingDays());
        }
    }
}
