/*
 * Wraps the MPAndroidChart bar chart with setters for axes, colours and data, and with two ways of
 * filling it. showData and its aliases build one bar data set padded to the bar count from setup;
 * the two-series setChartData instead keeps two value lists, and the drawData override then draws
 * them as lines over the grid in place of the bars. setup has to come before showData, since the
 * padding is fixed when the entries are built; the axis maxima that scale the lines are read at
 * draw time.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's bar chart: a fixed number of bars (the last seven readings, or the groups of a
 * comparison with people of the same age), one value each, with one bar highlighted.
 */
public class CrpBarChart extends BarChart {
    /**
     * Stays 0 until setup is called, and then showData makes exactly as many bars as there are
     * values.
     */
    private int barCount;
    /** The two series of the steps-and-stride card, drawn as lines against the left and right axes. */
    private List<Float> leftSeries;
    private List<Float> rightSeries;
    private int leftColor;
    private int rightColor;
    private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrpBarChart(Context context) {
        super(context);
    }

    public CrpBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrpBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The number of bars the chart has room for, whatever the length of the data.
     */
    public void setup(int barCount) {
        this.barCount = barCount;
    }

    public void initStyle() {
        // An empty no-data text keeps the chart blank when showData gets no values.
        setNoDataText("");
        getAxisLeft().setAxisMinimum(0f);
    }

    public void applyStyle() {
        initStyle();
    }

    public void initXAxis() {
        getXAxis().setDrawLabels(true);
    }

    public void setMaxValue(float maxValue) {
        getAxisLeft().setAxisMaximum(maxValue);
    }

    public void setMinValue(float minValue) {
        getAxisLeft().setAxisMinimum(minValue);
    }

    public void setXAxisLineColor(@ColorRes int colorRes) {
        getXAxis().setAxisLineColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Width in dp.
     */
    public void setXAxisLineWidth(int width) {
        getXAxis().setAxisLineWidth(width * getResources().getDisplayMetrics().density);
    }

    public void setXAxisTextColor(@ColorRes int colorRes) {
        getXAxis().setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setXAxisValueFormatter(ValueFormatter formatter) {
        getXAxis().setValueFormatter(formatter);
    }

    public void setMarkerView(MeasureDateMarkerView markerView) {
        setMarker(markerView);
    }

    /**
     * One bar per value, at x = its index, in the colours given (repeated over the bars). The bar
     * that is highlighted takes highLightColor; barWidth is its share of one bar's slot.
     */
    public void showData(boolean drawValues, int[] colors, int highLightColor, float barWidth, List<Float> values) {
        List<BarEntry> entries = new ArrayList<>();
        // Short data is padded with zero bars so the slots stay fixed: with a bar count of 7 and
        // three values, bars sit at x 0 to 6 and the last four are 0 high; longer data adds bars
        // past the count.
        int count = Math.max(barCount, values == null ? 0 : values.size());
        for (int i = 0; i < count; i++) {
            // A null value draws a zero bar rather than failing to unbox.
            Float value = values != null && i < values.size() ? values.get(i) : null;
            entries.add(new BarEntry(i, value == null ? 0f : value));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        // MPAndroidChart repeats the colour list over the entries by index; an empty or missing
        // list falls back to a single grey.
        dataSet.setColors(colors == null || colors.length == 0 ? new int[]{Color.GRAY} : colors);
        dataSet.setHighLightColor(highLightColor);
        dataSet.setDrawValues(drawValues);
        BarData barData = new BarData(dataSet);
        barData.setBarWidth(barWidth);
        // With no values the chart gets no data and stays blank, even though padding would have
        // produced bars.
        setData(values == null || values.isEmpty() ? null : barData);
    }

    public void setBarData(boolean drawValues, int[] colors, int highLightColor, float barWidth, List<Float> values) {
        showData(drawValues, colors, highLightColor, barWidth, values);
    }

    public void setChartData(boolean drawValues, int[] colors, int highLightColor, float barWidth, List<Float> values) {
        showData(drawValues, colors, highLightColor, barWidth, values);
    }

    public void setupBars(boolean drawValues, int[] colors, int highLightColor, float barWidth, List<Float> values) {
        showData(drawValues, colors, highLightColor, barWidth, values);
    }

    /**
     * Highlights the bar at this index.
     */
    public void setHighLightValue(int index) {
        // Entries sit at x equal to their index in data set 0, so the index selects the bar
        // directly.
        highlightValue(index, 0);
    }

    public void setProgressValue(int index) {
        setHighLightValue(index);
    }

    public void refresh() {
        invalidate();
    }

    public void setAxisLabelCount(int count) {
        getXAxis().setLabelCount(count);
        getAxisLeft().setLabelCount(count);
    }

    public void initChart() {
        initStyle();
    }

    public void initAxisLeft() {
        getAxisLeft().setAxisMinimum(0f);
    }

    public void initAxisRight() {
        getAxisRight().setAxisMinimum(0f);
    }

    /**
     * Two series over the same time steps: left against the left axis, right against the right
     * axis, as lines lineWidth dp wide in their colours.
     */
    public void setChartData(List<Float> left, List<Float> right, int leftColor, int rightColor, int lineWidth) {
        this.leftSeries = left;
        this.rightSeries = right;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        seriesPaint.setStyle(Paint.Style.STROKE);
        seriesPaint.setStrokeWidth(lineWidth * getResources().getDisplayMetrics().density);
        List<BarEntry> entries = new ArrayList<>();
        // The bars follow only the left series, padded with zeros to the longer list, so the chart
        // has data whenever either list has values; drawData draws lines in place of these bars.
        int count = Math.max(left == null ? 0 : left.size(), right == null ? 0 : right.size());
        for (int i = 0; i < count; i++) {
            entries.add(new BarEntry(i, left != null && i < left.size() ? left.get(i) : 0f));
        }
        setData(count == 0 ? null : new BarData(new BarDataSet(entries, "")));
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Bars are drawn only while both series are null; once the two-series setChartData has set
        // one, lines are drawn instead.
        if (leftSeries == null && rightSeries == null) {
            super.drawData(canvas);
            return;
        }
        // The grid goes first so the lines are drawn over it.
        drawGrid(canvas);
        drawSeries(canvas, leftSeries, getAxisLeft().getAxisMaximum(), leftColor);
        drawSeries(canvas, rightSeries, getAxisRight().getAxisMaximum(), rightColor);
    }

    private void drawSeries(Canvas canvas, List<Float> values, float max, int color) {
        if (values == null || values.isEmpty()) return;
        // Without a positive axis maximum, the largest value is used, or 1 if none is above 0, so
        // the division below never uses 0.
        if (Float.isNaN(max) || max <= 0) {
            max = 0;
            for (Float v : values) max = Math.max(max, v == null ? 0 : v);
            if (max <= 0) max = 1;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = contentBottom();
        // Points span the full content width, first at the left edge and last at the right; a
        // single value gets step 0 and only a moveTo, so no line shows.
        float step = values.size() > 1 ? width / (values.size() - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i) == null ? 0 : Math.min(values.get(i), max);
            float x = left + step * i;
            // The content bottom stands for 0 and the top for max: with max 4, top 0 and bottom
            // 100, a value of 2 sits at y 50; values above max are capped at the top.
            float y = bottom - v / max * (bottom - top);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        seriesPaint.setColor(color);
        canvas.drawPath(path, seriesPaint);
    }
}
