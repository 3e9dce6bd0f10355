/*
 * Draws a bar chart inside the base class's grid: each onDraw lays out one RectF per value and
 * fills each as a rounded-rect path. Values are clamped to [minValue, maxValue] and measured from
 * a baseline that sits at the grid bottom or, when yAxisZeroIndex is set, on a grid line, so
 * negative values extend below it. Setters store dp-converted sizes, colours and limits, which are
 * read on the next draw; only setValues requests a redraw.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.ArrayList;
import java.util.List;

public class SimpleBarChart extends BaseGridChart {
    private List<Float> values;
    /**
     * Upper clamp and the reference for mapping heights; setMaxValue also sets minValue to its
     * negative.
     */
    private float maxValue = 100;
    private float minValue = -100;
    // 柱状基线位置，-1表示在网格最底部，否则表示从网格顶部往下第几个格子的位置
    private float yAxisZeroIndex = -1;
    private float barRadius = 2;
    private List<RectF> bars;
    private Paint paint;
    private Path path;
    private Canvas canvas;
    /**
     * -1 means no width chosen yet; ensureBarWidth then fills in half a slot width, and later
     * layouts keep that value.
     */
    private float barWidth = -1;
    private float valueScale = 1;

    public SimpleBarChart(Context context) {
        super(context);
        init();
    }

    public SimpleBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
    }

    private void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setStrokeWidth(2.0f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.BUTT);
        setBarColor(R$color.bar_chart_default);
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored because drawBar reads the canvas from this field rather than from a parameter.
        this.canvas = canvas;
        if (handleEmptyData(values)) {
            return;
        }
        layoutBars(values);
        drawBars();
    }

    private void drawBars() {
        for (int i = 0; i < bars.size(); i++) {
            drawBar(bars.get(i));
        }
    }

    private void drawBar(final RectF _bar) {
        // Reset so that each drawPath call fills only this one bar.
        path.reset();
        path.addRoundRect(_bar, buildCornerRadii(_bar), Path.Direction.CW);
        path.close();
        canvas.drawPath(path, paint);
    }


    /**
     * Radii are x/y pairs in addRoundRect's order: top-left, top-right, bottom-right, bottom-left.
     * A rect whose top lies below its bottom (a negative value under the baseline) gets the last
     * two pairs rounded, and any other rect gets the first two. Unset entries stay 0, so those
     * corners are square.
     */
    private float[] buildCornerRadii(final RectF _bar) {
        final float[] radii = new float[8];
        if (_bar.top > _bar.bottom) {
            radii[4] = barRadius;
            radii[5] = barRadius;
            radii[6] = barRadius;
            radii[7] = barRadius;
        } else {
            radii[0] = barRadius;
            radii[1] = barRadius;
            radii[2] = barRadius;
            radii[3] = barRadius;
        }
        return radii;
    }

    // 布局每个柱状
    private void layoutBars(List<Float> _values) {
        float top;
        float barRealHeight;
        bars = new ArrayList<>();
        int valuesSize = _values.size();
        // Each value gets an equal slot of the grid width, and the bar is centred in its slot.
        float boxWidth = super.getGridWidth() / valuesSize;

        ensureBarWidth(boxWidth);

        // With zero index 2 on a 200px-tall grid of 5 lines at top 0, each gap is 50, so the
        // baseline is at 100 and barRealHeight is 100.
        if (yAxisZeroIndex != -1) {
            top = super.getGridHeight() / (yLineCount - 1) * yAxisZeroIndex + gridRect.top;
            barRealHeight = super.getGridHeight() / (yLineCount - 1) * yAxisZeroIndex;
        } else {
            top = gridRect.bottom;
            barRealHeight = super.getGridHeight();
        }

        for (int i = 0; i < valuesSize; i++) {
            float barHeight = _values.get(i);
            RectF _bar = new RectF();
            // Float.MAX_VALUE marks a missing value: it skips clamping and scaling and later
            // yields a zero-height bar at the baseline.
            if (barHeight != Float.MAX_VALUE) {
                if (barHeight > maxValue) {
                    barHeight = maxValue;
                }
                if (barHeight < minValue) {
                    barHeight = minValue;
                }
                barHeight = barHeight * valueScale;
            }
            _bar.left = gridRect.left + i * boxWidth + (boxWidth - barWidth) / 2;
            _bar.right = _bar.left + barWidth;
            _bar.bottom = top;
            if (barHeight != 0 && barHeight != Float.MAX_VALUE) {
                // Maps the value linearly down from the grid top. With maxValue 100 and
                // barRealHeight 100, 50 gives top 50 above a baseline of 100. -50 gives 150, below
                // the baseline, limited to the grid bottom.
                _bar.top = gridRect.top + (maxValue - barHeight) / maxValue * barRealHeight;
                if (_bar.top > gridRect.bottom) {
                    _bar.top = gridRect.bottom;
                }
            } else {
                if (barHeight == Float.MAX_VALUE) {
                    _bar.top = top;
                } else {
                    // A zero value gets a thin sliver around the baseline instead of an empty
                    // rect; with maxValue 100 and barRealHeight 100 it spans 99.99 to 100.01.
                    _bar.top = gridRect.top + (maxValue - 0.01f) / maxValue * barRealHeight;
                    _bar.bottom = gridRect.top + (maxValue + 0.01f) / maxValue * barRealHeight;
                }
            }
            bars.add(_bar);
            // Each laid-out bar is also handed to the base class through addCursorRect.
            super.addCursorRect(_bar);
        }
    }

    private void ensureBarWidth(float boxWidth) {
        if (barWidth == -1) {
            barWidth = boxWidth / 2.0f;
        }
    }

    public void setBarColor(@ColorRes int barColor) {
        int barColorRealValue = ContextCompat.getColor(getContext(), barColor);
        paint.setColor(barColorRealValue);
    }

    public void setBarRadii(float barRadius) {
        // Converted from dp to px; used as both the x and the y radius of the rounded corners.
        this.barRadius = DensityUtils.dipToPx(getContext(), barRadius);
    }

    public void setBarWidth(float barWidth) {
        // Converted from dp to px; replaces the half-slot default because ensureBarWidth only
        // fills in -1.
        this.barWidth = DensityUtils.dipToPx(getContext(), barWidth);
    }

    public void setLabelTxtColor(@ColorRes int txtColor) {
        getXAxis().setLabelTextColor(txtColor);
        getYAxis().setLabelTextColor(txtColor);
    }

    public void setLabelTxtSize(int txtSize) {
        getXAxis().setLabelTextSize(txtSize);
        getYAxis().setLabelTextSize(txtSize);
    }

    public void setLineColor(@ColorRes int lineColor) {
        getXAxis().setLineColor(lineColor);
        getYAxis().setLineColor(lineColor);

    }

    public void setLineStrokeWidth(int lineStrokeWidth) {
        getXAxis().setLineStrokeWidth(lineStrokeWidth);
        getYAxis().setLineStrokeWidth(lineStrokeWidth);
    }

    public void setMaxValue(float maxValue) {
        // Keeps the limits symmetric, so bars can reach as far below zero as above.
        this.maxValue = maxValue;
        this.minValue = -maxValue;
    }

    public void setYAxisZeroIndex(float yAxisZeroIndex) {
        this.yAxisZeroIndex = yAxisZeroIndex;
    }

    /**
     * Keeps the list reference, so later changes to the list show on the next draw; postInvalidate
     * schedules that draw and may be called off the UI thread.
     */
    public void setValues(List<Float> values) {
        this.values = values;
        postInvalidate();
    }
}
