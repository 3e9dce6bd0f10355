/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws one bar per x step from the bottom up to its value, the highlighted bar in the data set's
 * highlight colour, the x axis line under them and, when enabled, the formatted x labels.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * No drawing code reads this axis, unlike the library, which draws a right axis when it is
     * enabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The area the data is drawn in: the view less its padding and the x labels' row. */
    protected float contentBottom() {
        return getHeight() - getPaddingBottom() - labelSpace();
    }

    /** Grid lines of the x axis and the left axis, labelCount of each, when enabled. */
    protected void drawGrid(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = contentBottom();
        if (xAxis.isDrawGridLinesEnabled() && xAxis.getLabelCount() > 1) {
            axisPaint.setColor(xAxis.getGridColor());
            axisPaint.setStrokeWidth(xAxis.getGridLineWidth());
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float x = left + (right - left) * i / (xAxis.getLabelCount() - 1);
                canvas.drawLine(x, top, x, bottom, axisPaint);
            }
        }
        if (axisLeft.isDrawGridLinesEnabled() && axisLeft.getLabelCount() > 1) {
            axisPaint.setColor(axisLeft.getGridColor());
            axisPaint.setStrokeWidth(axisLeft.getGridLineWidth());
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float y = top + (bottom - top) * i / (axisLeft.getLabelCount() - 1);
                canvas.drawLine(left, y, right, y, axisPaint);
            }
        }
    }

    private int stepCount() {
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) count = Math.max(count, (int) e.getX() + 1);
        }
        return Math.max(count, 1);
    }

    private float labelSpace() {
        // Labels show only when a formatter is set, and always under the bars; the library falls
        // back to a default number formatter and places the x axis on top by default.
        return xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null ? textPaint.getTextSize() * 1.5f : 0;
    }

    private RectF barRect(BarEntry e) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - labelSpace();
        float h = bottom - getPaddingTop();
        // With no set range, the bars reach up to the data maximum with no space left above it and
        // start from 0, and out-of-range values are clamped; the library derives both ends from
        // the data and adds room on top.
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        float range = max > min ? max - min : 1;
        float step = w / stepCount();
        float barWidth = step * data.getBarWidth();
        float left = getPaddingLeft() + e.getX() * step + (step - barWidth) / 2;
        float value = Math.max(min, Math.min(max, e.getY()));
        float top = bottom - (value - min) / range * h;
        return new RectF(left, top, left + barWidth, bottom);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawGrid(canvas);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                boolean selected = highlighted != null && highlighted.getDataSetIndex() == s
                        && highlighted.getX() == e.getX();
                // The chosen bar is filled with the highlight colour rather than the library's
                // translucent overlay.
                barPaint.setColor(selected ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(barRect(e), barPaint);
            }
        }
        float bottom = getHeight() - getPaddingBottom() - labelSpace();
        axisPaint.setColor(xAxis.getAxisLineColor());
        axisPaint.setStrokeWidth(xAxis.getAxisLineWidth());
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, axisPaint);
        if (labelSpace() > 0) {
            textPaint.setColor(xAxis.getTextColor());
            float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) stepCount();
            for (int x = 0; x < stepCount(); x++) {
                String label = xAxis.getValueFormatter().getFormattedValue(x);
                if (label == null || label.isEmpty()) continue;
                canvas.drawText(label, getPaddingLeft() + step * x + step / 2,
                        getHeight() - getPaddingBottom() - textPaint.getTextSize() * 0.25f, textPaint);
            }
        }
    }

    @Override
    protected float[] positionOf(Highlight highlight) {
        BarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        for (BarEntry e : set.getEntries()) {
            if (e.getX() == highlight.getX()) {
                RectF r = barRect(e);
                return new float[]{r.centerX(), r.top};
            }
        }
        return null;
    }
}
