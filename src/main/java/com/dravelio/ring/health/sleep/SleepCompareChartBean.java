package com.dravelio.ring.health.sleep;

/**
 * One same-age-group comparison: the highlighted bucket and the percent of the group it beats;
 * (-1, -1) when there is no data.
 */
public class SleepCompareChartBean {

    private final int highLightValue;
    private final int percent;

    public SleepCompareChartBean(int highLightValue, int percent) {
        this.highLightValue = highLightValue;
        this.percent = percent;
    }

    public int getHighLightValue() {
        return highLightValue;
    }

    public int getPercent() {
        return percent;
    }
}
