package com.dravelio.ring.common.component.segmentedbar.formatter;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Fills a SegmentedBarView for a reading: its segments from the zone thresholds and colours, and
 * the sign at the reading (-1 for none).
 */
public class SegmentBarProxy {

    public SegmentBarProxy() {
    }

    public void createBarView(SegmentedBarView barView, float[] thresholds, int[] colors) {
        barView.setSegments(thresholds, colors);
    }

    public void setSlider(SegmentedBarView barView, int value, boolean show) {
        barView.setValue(value, show);
    }
}
