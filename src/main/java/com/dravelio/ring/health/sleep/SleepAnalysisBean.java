package com.dravelio.ring.health.sleep;

/**
 * Sleep quality figures of a day: efficiency (percent asleep of the time in bed), time to fall
 * asleep (minutes), total sleep (minutes) and the sleep midpoint (minutes from midnight). The
 * empty bean marks a day without data: zeros and a negative midpoint, which the views show blank.
 */
public class SleepAnalysisBean {

    private int efficiencyValue;
    private int fallAsleepTime;
    private int totalSleepTime;
    private float sleepMidTime = -1f;

    public SleepAnalysisBean() {
    }

    public SleepAnalysisBean(int efficiencyValue, int fallAsleepTime, int totalSleepTime, float sleepMidTime) {
        this.efficiencyValue = efficiencyValue;
        this.fallAsleepTime = fallAsleepTime;
        this.totalSleepTime = totalSleepTime;
        this.sleepMidTime = sleepMidTime;
    }

    public int getEfficiencyValue() {
        return efficiencyValue;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public float getSleepMidTime() {
        return sleepMidTime;
    }
}
