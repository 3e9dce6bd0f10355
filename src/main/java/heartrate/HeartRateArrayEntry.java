/*
 * Holds three float arrays of chart values, for sleep, workout and day. Only sleep and day have
 * accessors; toString prints all three arrays.
 */
package heartrate;

import java.util.Arrays;

/**
 * 实时心率图表数据
 *
 */
public class HeartRateArrayEntry {

    /**
     * 睡眠时的实时心率图表数据
     */
    private float[] sleep;

    /**
     * 运动时的实时心率图表数据
     */
    private float[] workout;

    /**
     * 静息时的实时心率图表数据
     */
    private float[] day;

    public float[] getDay() {
        return day;
    }

    public float[] getSleep() {
        return sleep;
    }

    public void setDay(float[] day) {
        this.day = day;
    }

    public void setSleep(float[] sleep) {
        this.sleep = sleep;
    }

    /**
     * Arrays.toString prints "null" for an unset array, so this works before any field is filled.
     */
    @Override
    public String toString() {
        return "HeartRateArrayEntry{" +
                "sleep=" + Arrays.toString(sleep) +
                ", workout=" + Arrays.toString(workout) +
                ", day=" + Arrays.toString(day) +
                '}';
    }
}
