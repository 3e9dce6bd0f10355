package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;
import android.graphics.DashPathEffect;

import androidx.annotation.ColorInt;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

/**
 * The x axis of a grid chart: its vertical lines (dashed inside, solid at the borders) and the
 * labels under the grid.
 */
public class XAxis extends AxisDelegate {

    /**
     * Where the x labels sit: inside or outside (below) the grid, centred on a line, centred in a
     * cell, or ending at a line.
     */
    public enum Position {
        BOTTOM_INSIDE,
        BOTTOM_INSIDE_END_OF_LINE,
        BOTTOM_OUTSIDE_CENTER_OF_GRID,
        BOTTOM_OUTSIDE_CENTER_OF_LINE,
        BOTTOM_OUTSIDE_END_OF_LINE
    }

    private final DashPathEffect dashEffect;

    public XAxis(Context context) {
        super(context, R$color.dash_line_default);
        float dash = DensityUtils.dpToPx(context, 3f);
        dashEffect = new DashPathEffect(new float[]{dash, dash}, 0);
    }

    public void setDashEnabled(boolean enabled) {
        linePaint.setPathEffect(enabled ? dashEffect : null);
    }

    @ColorInt
    public int getBorderLineColor() {
        return lineColor;
    }

    public void setAxisLineColor(@ColorInt int color) {
        setLineColor(color);
    }

    public float getLineWidth() {
        return linePaint.getStrokeWidth();
    }

    /**
     * Inset of the drawing area from the grid, so that bars do not cover the border lines.
     */
    public float getPadding() {
        return getLineWidth();
    }
}
