/*
 * Immutable holder for a seven-day sleep-stage trend: one list per stage, plus the date they end
 * on and their average. The constructor keeps the passed lists themselves rather than copies, so
 * changes the caller makes to them later show through the getters.
 */
package com.dravelio.ring.health.sleep;

import java.util.Date;
import java.util.List;

/**
 * The last seven days of sleep stages up to a date (index 6 is that date) and their average
 * sleep time in minutes.
 */
public class SleepSevenTrendsBean {

    private final Date date;
    /**
     * Each stage list is indexed by day in the same way as the others, with index 6 being date.
     */
    private final List<Float> deepList;
    private final List<Float> lightList;
    private final List<Float> remList;
    private final List<Float> awakeList;
    /**
     * Minutes, already averaged by whoever builds the bean; nothing here recomputes it from the
     * lists.
     */
    private final int averageSleepTime;

    public SleepSevenTrendsBean(Date date, List<Float> deepList, List<Float> lightList, List<Float> remList,
                                List<Float> awakeList, int averageSleepTime) {
        this.date = date;
        this.deepList = deepList;
        this.lightList = lightList;
        this.remList = remList;
        this.awakeList = awakeList;
        this.averageSleepTime = averageSleepTime;
    }

    public Date getDate() {
        return date;
    }

    public List<Float> getDeepList() {
        return deepList;
    }

    public List<Float> getLightList() {
        return lightList;
    }

    public List<Float> getRemList() {
        return remList;
    }

    public List<Float> getAwakeList() {
        return awakeList;
    }

    public int getAverageSleepTime() {
        return averageSleepTime;
    }
}
