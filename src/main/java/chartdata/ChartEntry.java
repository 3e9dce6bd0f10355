package chartdata;

import androidx.annotation.ColorRes;

/**
 * A value of a line chart with the colour resource of its point and of the segment leaving it.
 */
public class ChartEntry {
    @ColorRes
    private int colorRes;
    private final float value;

    public ChartEntry(@ColorRes int colorRes, float value) {
        this.colorRes = colorRes;
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public void setColor(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }
}
