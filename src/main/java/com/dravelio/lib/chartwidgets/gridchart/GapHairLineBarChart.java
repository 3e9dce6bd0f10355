/*
 * Draws thin vertical bars, one per value, whose height and color come from three value bands,
 * with a gap between groups of values. setSegments flattens the groups and records each group's
 * last index and label with the base class. onDraw draws the bars, registering a gap rect after
 * each group's last bar, and then lets the base class draw the gaps.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.ArrayList;
import java.util.List;

import chartdata.EntryGroup;

public class GapHairLineBarChart extends BaseGapGridChart {
    private Paint barPaint;
    private List<Integer> values;
    /**
     * Set by setSegments; drawBars takes its size minus one as the number of gaps.
     */
    private List<EntryGroup<Integer>> segments;

    public GapHairLineBarChart(Context context) {
        super(context);
        init();
    }

    public GapHairLineBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        values = new ArrayList<>();
        barPaint = new Paint();
        barPaint.setStrokeWidth(1f);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void setValues(List<Integer> values) {
        this.values = values;

        invalidate();
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (super.handleEmptyData(values)) {
            return;
        }
        drawBars(canvas);

        super.drawGaps(canvas);
    }

    /**
     * Each value gets a slot equal to the inset grid width, less the inter-group gaps, divided by
     * the value count. Its bar is 1.2dp wide at the slot's left edge, shifted right by all earlier
     * gaps.
     */
    private void drawBars(Canvas canvas) {
        if (values == null || values.size() == 0) {
            return;
        }

        float widthPx = DensityUtils.dpToPx(getContext(), 1.2f);
        // The grid is inset on every side by the x axis line width.
        float padding = super.getXAxis().getLineWidth();

        float startX = super.getGridRectF().left + padding;
        float startY = super.getGridRectF().top + padding;
        float endX = super.getGridRectF().right - padding;
        float endY = super.getGridRectF().bottom - padding;

        float itemWidth = (endX - startX - (segments.size() - 1) * gapRectWidth) / values.size();

        RectF rectF = new RectF();
        // All bars share the inset grid bottom; only top, left and right change per value.
        rectF.bottom = endY;

        float offset = 0;
        for (int i = 0; i < values.size(); i++) {
            int value = values.get(i);
            rectF.left = startX + i * itemWidth + offset;
            rectF.right = rectF.left + widthPx;
            float percent;
            // percent is how far down from the top the bar begins. Zero gives no visible bar, 1 to
            // 10 gives a third of the height, 11 to 30 gives two thirds, and anything above 30 or
            // below 0 gives the full height.
            if (value == 0) {
                barPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                percent = 1.0f;
            } else if (value > 0 && value <= 10) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_1));
                percent = 2f / 3;
            } else if (value > 10 && value <= 30) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_2));
                percent = 1f / 3;
            } else {
                barPaint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_3));
                percent = 0;
            }

            rectF.top = startY + (rectF.bottom - startY) * percent;
            canvas.drawRect(rectF, barPaint);

            // After a group's last bar, except the last value, a gap opens half a slot right of
            // the bar, and every later bar moves right by gapRectWidth.
            if (super.getGapIndexList().contains(i) && i != values.size() - 1) {
                float groupGapX = rectF.right + itemWidth / 2;
                super.addGapRect(groupGapX, groupGapX + gapRectWidth);
                offset = offset + gapRectWidth;
            }
        }
    }

    /**
     * Null is ignored and keeps the previous data. Example: groups of 4 and 3 values record gap
     * indices 3 and 6.
     */
    public void setSegments(List<EntryGroup<Integer>> segments) {
        if (segments == null) return;

        super.clearGapData();

        this.segments = segments;

        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < this.segments.size(); i++) {
            EntryGroup<Integer> group = this.segments.get(i);
            values.addAll(group.getEntries());

            super.addGapLabel(group);
            super.addGapIndex(values.size() - 1);
        }

        setValues(values);
    }
}
