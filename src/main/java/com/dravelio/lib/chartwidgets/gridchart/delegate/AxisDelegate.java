/*
 * Holds the paints and settings both grid-chart axes share. The constructor resolves the colours
 * and text size before any drawing can read them, and each colour setter writes both the stored
 * field and the matching paint, so the getters and the paints stay in step. Sizes come in two
 * units: the sp and dp setters scale by display metrics, while setLabelTextSizePx and
 * setLineStrokeWidth take raw pixels.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

/**
 * What the x and y axes share: the paints for labels and lines, the label size and colours, the
 * offset of the grid from the view edges, and how many text sizes a label's width is reserved as.
 */
abstract class AxisDelegate {
    /**
     * Used by the unit conversions in the setters, which read the density from its resources each
     * time.
     */
    protected final Context context;
    protected final Paint labelPaint;
    protected final Paint linePaint;
    @ColorInt
    protected int labelTextColor;
    @ColorInt
    protected int lineColor;
    @ColorInt
    protected int gridLineColor;
    protected float edgeOffset;
    /**
     * Default reservation is two label text sizes; it changes only through YAxis.setLabelOffset
     * and the setters that forward to it.
     */
    protected float labelWidthScale = 2f;

    /**
     * gridLineColorRes lets each axis choose its own default grid colour, while the label and
     * border colours share library defaults.
     */
    AxisDelegate(Context context, @ColorRes int gridLineColorRes) {
        this.context = context;
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        labelTextColor = ContextCompat.getColor(context, R$color.label_txt_default);
        lineColor = ContextCompat.getColor(context, R$color.line_color_default);
        gridLineColor = ContextCompat.getColor(context, gridLineColorRes);
        labelPaint.setColor(labelTextColor);
        linePaint.setColor(lineColor);
        // 10 sp, converted through scaledDensity; at a scaledDensity of 3 the label paint gets 30
        // px.
        setLabelTextSize(10f);
        // 2 dp rounded to the nearest pixel, so 5 px at a density of 2.5 (2 × 2.5 + 0.5, then
        // truncated).
        edgeOffset = DensityUtils.dpToPx(context, 2f);
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public float getEdgeOffset() {
        return edgeOffset;
    }

    /**
     * Offset of the grid from the view edges, in dp.
     */
    public void setOffset(float offset) {
        this.edgeOffset = DensityUtils.dpToPx(context, offset);
    }

    public float getLabelWidthScale() {
        return labelWidthScale;
    }

    /**
     * Returns pixels, not sp, so passing this result back to setLabelTextSize would scale it a
     * second time.
     */
    public float getLabelTextSize() {
        return labelPaint.getTextSize();
    }

    /**
     * Size in sp.
     */
    public void setLabelTextSize(float size) {
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        labelPaint.setTextSize(size * scaled);
    }

    public void setLabelTextSizePx(float size) {
        labelPaint.setTextSize(size);
    }

    @ColorInt
    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(@ColorInt int color) {
        this.labelTextColor = color;
        labelPaint.setColor(color);
    }

    /**
     * All the resource-id label colour setters below end here, so every one of them also recolours
     * the label paint.
     */
    public void setLabelColor(@ColorRes int resId) {
        setLabelTextColor(ContextCompat.getColor(context, resId));
    }

    public void setLabelColorRes(@ColorRes int resId) {
        setLabelColor(resId);
    }

    public void setLabelTxtColorRes(@ColorRes int resId) {
        setLabelColor(resId);
    }

    public void setTextColorRes(@ColorRes int resId) {
        setLabelColor(resId);
    }

    /**
     * Colours the border and the grid lines alike.
     */
    public void setLineColor(@ColorInt int color) {
        this.lineColor = color;
        this.gridLineColor = color;
        linePaint.setColor(color);
    }

    /**
     * The resource-id line colour setters below all go through setLineColor, so each one also
     * replaces the grid line colour.
     */
    public void setColor(@ColorRes int resId) {
        setLineColor(ContextCompat.getColor(context, resId));
    }

    public void setColorRes(@ColorRes int resId) {
        setColor(resId);
    }

    public void setAxisColor(@ColorRes int resId) {
        setColor(resId);
    }

    /**
     * Width in px.
     */
    public void setLineStrokeWidth(float width) {
        linePaint.setStrokeWidth(width);
    }

    @ColorInt
    public int getGridLineColor() {
        return gridLineColor;
    }
}
