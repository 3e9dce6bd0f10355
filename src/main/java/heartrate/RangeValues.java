/*
 * Plain holder for a heart-rate value with its minimum and maximum. Fields start at 0, and the
 * setters store values as given without comparing them.
 */
package heartrate;

/**
 * 心率范围数据
 *
 */
public class RangeValues {

    /**
     * 心率数值
     */
    private float value;

    /**
     * 心率最小值
     */
    private float minimum;

    /**
     * 心率最大值
     */
    private float maximum;

    public float getMaximum() {
        return maximum;
    }

    public float getValue() {
        return value;
    }

    public float getMinimum() {
        return minimum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

}
