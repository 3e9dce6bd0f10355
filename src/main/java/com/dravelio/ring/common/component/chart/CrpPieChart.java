package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleep-ratio ring: one slice per sleep stage, each its share of the night, in its colour.
 */
public class CrpPieChart extends PieChart {

    public CrpPieChart(Context context) {
        super(context);
    }

    public CrpPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrpPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initStyle() {
        setPadding(0, 0, 0, 0);
    }

    /**
     * ratios[i] is drawn in colors[i]. All ratios 0 leaves the chart empty.
     */
    public void setData(int[] ratios, int[] colors) {
        List<PieEntry> entries = new ArrayList<>();
        int total = 0;
        for (int ratio : ratios) {
            entries.add(new PieEntry(ratio));
            total += Math.max(ratio, 0);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        setData(total > 0 ? new PieData(dataSet) : null);
    }
}
