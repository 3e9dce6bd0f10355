/*
 * Plain holder for four integer heart-rate values, two limits and two bounds, each set and read on
 * its own. The fields are never compared with each other, and unset fields read as 0.
 */
package heartrate;

/**
 * 最大心率、最小心率
 *
 */
public class HeartRateBounds {

    /**
     * 心率极值
     */
    private int lowerLimit;

    /**
     * 心率极大值
     */
    private int upperLimit;

    /**
     * 心率最小值
     */
    private int lowerBound;

    /**
     * 心率最大值
     */
    private int upperBound;

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setLowerBound(int lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }
}
