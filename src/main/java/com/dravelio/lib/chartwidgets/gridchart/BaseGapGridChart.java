/*
 * Extends the grid chart with gaps, which are vertical bands that break the x range. Each band is
 * filled with a colour and edged by two dashed lines, and start and end labels mark the segments
 * between the bands. Subclasses call addGapRect with a band's x bounds while drawing, and drawGaps
 * then paints the labels and bands and empties the band list. Bands must therefore be added again
 * for every frame, while labels and gap indices stay until clearGapData. Widths given to the
 * setters are in dp and are stored in pixels.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.ArrayList;
import java.util.List;

import chartdata.GapLabel;

/**
 * 包含空隙区域的网格图。
 */

public abstract class BaseGapGridChart extends BaseGridChart {
    /**
     * Dash stroke width in pixels. It also insets each gap band and shifts the labels that follow
     * a band.
     */
    protected float dashLineWidth;
    /**
     * Gap band width in pixels, set by setGapRectWidth and 20 dp by default.
     */
    protected float gapRectWidth;
    protected List<Integer> gapIndices;
    private Paint dashPaint, rectPaint;
    private List<GapLabel> gapLabels;
    private List<RectF> gapRects;
    private Path rectPath, dashPath;
    private int labelTextColor;

    public BaseGapGridChart(Context context) {
        super(context);
        init();
    }


    public BaseGapGridChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseGapGridChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gapRects = new ArrayList<>();
        gapIndices = new ArrayList<>();
        gapLabels = new ArrayList<>();

        setGapRectWidth(20);
        setGapLabelTxtColorRes(R$color.gap_label);

        dashPath = new Path();
        dashPaint = new Paint();
        setGapDashLineColorRes(R$color.gap_dash_line);
        setGapDashLineWidth(1.2f);
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeCap(Paint.Cap.BUTT);
        // Dashes are 12 px drawn and 10 px skipped, starting at phase 0.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        dashPaint.setPathEffect(dashPathEffect);

        // gap rect
        rectPath = new Path();
        rectPaint = new Paint();
        setGapRectColorRes(R$color.gap_rect);
        rectPaint.setStrokeWidth(1);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void drawGapLabels(Canvas canvas) {
        Paint labelPaint = getXAxis().getLabelPaint();
        labelPaint.setColor(labelTextColor);
        // Same baseline as the x-axis labels (view bottom minus text size plus xLabelInterval), so
        // gap labels line up with them.
        float labelStartY = getHeight() - labelPaint.getTextSize() + xLabelInterval;
        for (int i = 0; i < gapLabels.size(); i++) {
            String startLabel = gapLabels.get(i).getStartLabel();
            // The first segment starts at the grid's left edge. Later ones start just right of
            // band i-1, pulled back by the dash width.
            if (i == 0) {
                canvas.drawText(startLabel, gridRect.left, labelStartY, labelPaint);
            } else if (i < gapRects.size()) {
                float startX = gapRects.get(i - 1).right - dashLineWidth;
                canvas.drawText(startLabel, startX, labelStartY, labelPaint);
            }

            String endLabel = gapLabels.get(i).getEndLabel();
            float labelLength = labelPaint.measureText(endLabel);
            // The last end label is right-aligned to the grid's right edge. Earlier ones end
            // exactly at the left edge of band i.
            if (i == gapLabels.size() - 1) {
                canvas.drawText(endLabel, gridRect.right - labelLength, labelStartY, labelPaint);
            } else if (i < gapRects.size()) {
                float x = gapRects.get(i).left - labelLength;
                canvas.drawText(endLabel, x, labelStartY, labelPaint);
            }
        }
        // With n labels and n-1 bands, the loop skips the last start label because i is not below
        // the band count, so it is drawn here after the last band. Example: 3 labels and 2 bands
        // fail 2<2 at i=2, but here index 1 is below 2, so the label lands at band 1's right edge
        // minus the dash width.
        if (gapLabels.size() > 1) {
            String lastStartLabel = gapLabels.get(gapLabels.size() - 1).getStartLabel();
            int index = gapLabels.size() - 2;
            if (index >= 0 && index < gapRects.size()) {
                canvas.drawText(lastStartLabel, gapRects.get(index).right - dashLineWidth,
                        labelStartY, labelPaint);
            }
        }
    }

    public float getGapDashLineWidth() {
        return dashLineWidth;
    }

    public List<Integer> getGapIndexList() {
        return gapIndices;
    }

    public void addGapIndex(int index) {
        gapIndices.add(index);
    }

    public void addGapLabel(GapLabel gapLabel) {
        gapLabels.add(gapLabel);
    }

    protected void addGapRect(float startX, float endX) {
        // The band starts below the grid top by the x-axis edge offset and runs to the grid
        // bottom.
        float top = super.getGridRectF().top + getXAxis().getEdgeOffset();
        float bottom = super.getGridRectF().bottom;
        // Each side is pulled in by the dash width less 1 px, so the dashed edges sit inside the
        // span. For example, startX 100, endX 140 and a 3 px dash give 102 to 138.
        RectF rect = new RectF( startX + dashLineWidth - 1,
                top, endX - dashLineWidth + 1, bottom);
        gapRects.add(rect);
    }

    /**
     * Resets everything gap-related, so new gap data starts from empty lists.
     */
    public void clearGapData() {
        rectPath.reset();
        dashPath.reset();

        gapIndices.clear();
        gapRects.clear();
        gapLabels.clear();
    }

    protected void drawGaps(Canvas canvas) {
        if (gapRects == null) return;

        drawGapLabels(canvas);
        drawGapRects(canvas);

        // Bands are dropped after each frame while labels stay, so the next frame needs fresh
        // addGapRect calls before this runs.
        gapRects.clear();
    }

    public void setGapDashLineColorRes(@ColorRes int resId) {
        int color = ContextCompat.getColor(getContext(), resId);
        dashPaint.setColor(color);
    }

    public void setGapDashLineWidth(float width) {
        // The value is converted to pixels. Both the stroke and the band inset in addGapRect use
        // it, so set it before bands are added.
        dashLineWidth = DensityUtils.dp2px(getContext(), width);
        dashPaint.setStrokeWidth(dashLineWidth);
    }

    public void setGapLabelTxtColorRes(@ColorRes int resId) {
        labelTextColor = ContextCompat.getColor(getContext(), resId);
    }

    public void setGapRectColorRes(@ColorRes int resId) {
        int color = ContextCompat.getColor(getContext(), resId);
        rectPaint.setColor(color);
    }

    public void setGapRectWidth(float width) {
        gapRectWidth = DensityUtils.dp2px(getContext(), width);
    }

    protected void drawGapRects(Canvas canvas) {
        for (RectF gapRectF : gapRects) {
            // For each band the fill is drawn first, then a dashed line on the left edge and one
            // on the right edge, so the dashes lie over the fill.
            rectPath.reset();
            rectPath.addRect(gapRectF, Path.Direction.CW);

            canvas.drawPath(rectPath, rectPaint);
            rectPath.close();

            dashPath.reset();
            dashPath.moveTo(gapRectF.left, gapRectF.top);
            dashPath.lineTo(gapRectF.left, gapRectF.bottom);

            canvas.drawPath(dashPath, dashPaint);
            dashPath.close();
            dashPath.reset();

            dashPath.moveTo(gapRectF.right, gapRectF.top);
            dashPath.lineTo(gapRectF.right, gapRectF.bottom);
            canvas.drawPath(dashPath, dashPaint);
            dashPath.close();
        }
    }
}
