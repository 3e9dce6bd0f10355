package cycle;

import app.repository.AnalyticsTracker;

/**
 * Whether the menstrual cycle guide has been completed: a cycle (last period date, cycle length
 * and period length) is stored.
 */
public class CycleGuideStatus {

    public static boolean isGuideComplete() {
        return new AnalyticsTracker().loadPeriodEntity() != null;
    }

    public static boolean isCompleted() {
        return isGuideComplete();
    }

    public static boolean isSettingFinished() {
        return isGuideComplete();
    }

    public static boolean isSetupDone() {
        return isGuideComplete();
    }
}
