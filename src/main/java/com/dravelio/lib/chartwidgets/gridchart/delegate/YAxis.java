package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.dravelio.lib.chartwidgets.R$color;

/**
 * The y axis of a grid chart: its horizontal lines (top, bottom and grid lines) and the value
 * labels beside the grid.
 */
public class YAxis extends AxisDelegate {

    /**
     * Where the y labels sit, beside the grid or inside it at the start of each line.
     */
    public enum Position {
        LEFT_INSIDE_START_BOTTOM_OF_LINE,
        LEFT_OUTSIDE_CENTER_OF_LINE,
        RIGHT_INSIDE_START_BOTTOM_OF_LINE,
        RIGHT_OUTSIDE_CENTER_OF_LINE
    }

    public YAxis(Context context) {
        super(context, R$color.grid_line_default);
    }

    @ColorInt
    public int getTopLineColor() {
        return lineColor;
    }

    @ColorInt
    public int getBottomLineColor() {
        return lineColor;
    }

    public void setGridLineColor(@ColorInt int color) {
        this.gridLineColor = color;
    }

    public void setEndOffset(float offset) {
        setOffset(offset);
    }

    /**
     * The width kept for a label, in label text sizes.
     */
    public void setLabelOffset(float scale) {
        this.labelWidthScale = scale;
    }

    public void setLabelMargin(float scale) {
        setLabelOffset(scale);
    }

    public void setLabelSpacing(float scale) {
        setLabelOffset(scale);
    }

    /**
     * Like the label setters above, takes the label width scale: the heart-rate, HRV and sleep
     * charts pass 2.6 here, as the heart-rate statistics page passes it to setLabelOffset. The line
     * stroke is set through setLineStrokeWidth.
     */
    public void setLineWidth(float scale) {
        setLabelOffset(scale);
    }

    public void setAxisLineWidth(float scale) {
        setLabelOffset(scale);
    }
}
