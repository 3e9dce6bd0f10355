package chartdata;

import androidx.annotation.ColorRes;

import java.util.List;

/**
 * One bar of a chart: its label, its points and its offset from the start of the axis.
 */
public class ChartBarData<T> {
    private final T label;
    private final List<?> points;
    private final int offset;

    public ChartBarData(T label, List<?> points, int offset) {
        this.label = label;
        this.points = points;
        this.offset = offset;
    }

    public List<?> getPoints() {
        return points;
    }

    /**
     * A value with its colour, and the colour it takes while highlighted.
     */
    public static class ChartPoint {
        private final float value;
        @ColorRes
        private final int color;
        @ColorRes
        private final int highlightColor;

        public ChartPoint(float value, @ColorRes int color, @ColorRes int highlightColor) {
            this.value = value;
            this.color = color;
            this.highlightColor = highlightColor;
        }

        public float getValue() {
            return value;
        }

        @ColorRes
        public int getColor() {
            return color;
        }
    }
}
