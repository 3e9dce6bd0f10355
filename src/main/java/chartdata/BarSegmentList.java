package chartdata;

import androidx.annotation.ColorRes;

import java.util.List;

/**
 * One column of a coloured bar chart: its label, the coloured segments stacked in it, and the
 * total the segments add up to.
 */
public class BarSegmentList {
    private final String label;
    private final List<BarSegment> segments;
    private final int total;

    public BarSegmentList(String label, List<BarSegment> segments, int total) {
        this.label = label;
        this.segments = segments;
        this.total = total;
    }

    public List<BarSegment> getSegments() {
        return segments;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A segment starts at start (in value units down from the top of the grid) and runs for
     * length, in the given colour. The second colour is the one shown while it is selected.
     */
    public static class BarSegment {
        private final int start;
        private final int length;
        @ColorRes
        private final int colorRes;
        @ColorRes
        private final int selectedColorRes;

        public BarSegment(int start, int length, @ColorRes int colorRes, @ColorRes int selectedColorRes) {
            this.start = start;
            this.length = length;
            this.colorRes = colorRes;
            this.selectedColorRes = selectedColorRes;
        }

        public int getStart() {
            return start;
        }

        public int getLength() {
            return length;
        }

        @ColorRes
        public int getColorRes() {
            return colorRes;
        }
    }
}
