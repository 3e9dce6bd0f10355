/*
 * Turns a per-minute heart-rate list into one LineDataSet and puts it on the wrapped chart.
 * setLineColor must run before showData, because the colour is read when the data set is built.
 */
package com.dravelio.ring.health.sleep;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a heart-rate series (one value per minute, 0 for no reading) as a line on a LineChart.
 */
public class HeartRateLineChartDelegate {

    private final LineChart lineChart;
    /**
     * A resolved colour value, not a resource id; it stays 0 until setLineColor is called.
     */
    private int lineColor;

    public HeartRateLineChartDelegate(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * The colour resource of the line.
     */
    public void setLineColor(int colorRes) {
        this.lineColor = ContextCompat.getColor(lineChart.getContext(), colorRes);
    }

    public void showData(List<Float> heartRates) {
        List<Entry> entries = new ArrayList<>();
        if (heartRates != null) {
            for (int i = 0; i < heartRates.size(); i++) {
                Float value = heartRates.get(i);
                // Nulls and zeros are skipped but x stays the list index, so [0, 70, 72] gives
                // points at x 1 and 2.
                if (value != null && value > 0) {
                    entries.add(new Entry(i, value));
                }
            }
        }
        // With no positive reading the chart is cleared rather than left showing the previous
        // data.
        if (entries.isEmpty()) {
            lineChart.clear();
            return;
        }
        LineDataSet dataSet = new LineDataSet(entries, "heart rate");
        dataSet.setColor(lineColor);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
