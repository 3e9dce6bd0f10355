/*
 * Plain holder of four int values and one boolean flag, each with a getter and setter, plus one
 * static int shared by all instances.
 */
package com.dravelio.ring.common.provider.entity;

import androidx.annotation.Keep;

@Keep
public class SleepClock {
    private int lastSleepStart;
    private int lastSleepLength;
    private int recommendTime;
    /**
     * Static and mutable, so setting it changes the value seen by every instance and every reader
     * in the process; it starts at 480 and has no getter or setter.
     */
    public static int recommendSleepLength = 480;
    private int gapBetweenRecommend;
    private boolean isGomore = false;

    public int getLastSleepStart() {
        return lastSleepStart;
    }

    public void setLastSleepStart(int lastSleepStart) {
        this.lastSleepStart = lastSleepStart;
    }

    public int getLastSleepLength() {
        return lastSleepLength;
    }

    public void setLastSleepLength(int lastSleepLength) {
        this.lastSleepLength = lastSleepLength;
    }

    public int getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(int recommendTime) {
        this.recommendTime = recommendTime;
    }

    public int getGapBetweenRecommend() {
        return gapBetweenRecommend;
    }

    public void setGapBetweenRecommend(int gapBetweenRecommend) {
        this.gapBetweenRecommend = gapBetweenRecommend;
    }

    public boolean isGomore() {
        return isGomore;
    }

    public void setGomore(boolean gomore) {
        isGomore = gomore;
    }
}
