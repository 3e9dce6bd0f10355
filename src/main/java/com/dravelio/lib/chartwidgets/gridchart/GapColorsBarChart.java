/*
 * Draws one vertical bar per outer list in data, centered in an equal-width section of the grid.
 * Each bar is built from colored segments placed at their own start offset and length, so the
 * space between segments stays empty. onDraw checks for empty data, then drawBars computes the
 * section width and the pixels per value unit and calls drawBarGroup for each section.
 * drawBarGroup flattens each EntryGroup's segment lists and draws every segment as a rounded rect
 * through the shared barRect and barPath, which are reused scratch for each segment.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.ArrayList;
import java.util.List;

import chartdata.BarSegmentList;
import chartdata.EntryGroup;

public class GapColorsBarChart extends BaseGridChart {
    /**
     * The outer list holds one bar per element; the inner list holds the EntryGroups drawn into
     * that bar.
     */
    private List<List<EntryGroup<BarSegmentList>>> data = new ArrayList<>();

    private Path barPath;
    private RectF barRect;
    private Paint barPaint;

    private float maxValue = 100;
    private float barCorner = 2;
    /**
     * -1 means unset, in which case ensureBarWidth derives the width from the section.
     */
    private float barWidth = -1;

    public GapColorsBarChart(Context context) {
        super(context);
        initChart();
    }

    public GapColorsBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public GapColorsBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    private void drawBars(@NonNull Canvas canvas) {
        barPaint.setColor(getResources().getColor(R$color.bar_chart_default));
        int groups = data.size();
        float sectionWidth = super.getGridWidth() / groups;
        // For example, a 200 px grid height and a maxValue of 100 give 2 px per unit; maxValue
        // must be above zero.
        float heightUnit = super.getGridHeight() / maxValue;
        for (int i = 0; i < groups; ++i) {
            drawBarGroup(canvas, sectionWidth, heightUnit, i);
        }
    }

    private void drawBarGroup(Canvas canvas, float sectionWidth, float heightUnit, int groupIndex) {
        List<EntryGroup<BarSegmentList>> sections = data.get(groupIndex);
        List<List<BarSegmentList.BarSegment>> segmentsList = new ArrayList<>();
        for (EntryGroup<BarSegmentList> barEntryGroup : sections) {
            List<BarSegmentList.BarSegment> segments = new ArrayList<>();
            List<BarSegmentList> barSegmentLists = barEntryGroup.getItems();
            for (BarSegmentList barSegmentList : barSegmentLists) {
                segments.addAll(barSegmentList.getSegments());
            }
            segmentsList.add(segments);
        }
        ensureBarWidth(sectionWidth);
        RectF grid = gridRect;
        float barOffsetX = grid.left + groupIndex * sectionWidth + ((sectionWidth - barWidth) / 2);
        barRect.left = barOffsetX;
        barRect.right = barOffsetX + barWidth;
        barRect.top = grid.top;
        barRect.bottom = grid.top;
        for (List<BarSegmentList.BarSegment> segments : segmentsList) {
            for (int segmentIndex = 0; segmentIndex < segments.size(); ++segmentIndex) {
                BarSegmentList.BarSegment segment = segments.get(segmentIndex);
                // Offsets run down from the grid top, so a segment with start 25 and length 10 at
                // 2 px per unit spans top + 50 to top + 70; both edges are clamped to the grid
                // bottom.
                barRect.top = segment.getStart() * heightUnit + grid.top;
                barRect.bottom = barRect.top + segment.getLength() * heightUnit;
                if (barRect.bottom > grid.bottom){
                    barRect.bottom = grid.bottom;
                }
                if (barRect.top > grid.bottom){
                    barRect.top = grid.bottom;
                }
                barPath.reset();
                // Only the first segment of each group's list rounds its top corners and only the
                // last rounds its bottom ones; a lone segment rounds both.
                boolean showTop = segmentIndex == 0;
                boolean showBottom = segmentIndex == segments.size() - 1;
                barPath.addRoundRect(barRect, buildCornerRadii(showTop, showBottom), Path.Direction.CW);
                barPaint.setColor(ContextCompat.getColor(getContext(), segment.getColorRes()));
                canvas.drawPath(barPath, barPaint);
                barPath.close();
            }
        }
        // barRect is reused, so its bounds are copied here. At this point it holds the last drawn
        // segment, or a zero-height rect at the grid top if the group had no segments.
        RectF areaRect = new RectF();
        areaRect.left = barRect.left;
        areaRect.right = barRect.right;
        areaRect.top = barRect.top;
        areaRect.bottom = barRect.bottom;
        addCursorRect(areaRect);
    }

    /**
     * Slots 0–3 hold the top-left and top-right x/y radii, and slots 4–7 the bottom-right and
     * bottom-left.
     */
    private float[] buildCornerRadii(boolean showTop, boolean showBottom) {
        float[] radii = new float[8];
        if (showTop) {
            radii[0] = barCorner;
            radii[1] = barCorner;
            radii[2] = barCorner;
            radii[3] = barCorner;
        }
        if (showBottom) {
            radii[4] = barCorner;
            radii[5] = barCorner;
            radii[6] = barCorner;
            radii[7] = barCorner;
        }
        return radii;
    }

    private void initChart() {
        initPaint();
    }

    private void initPaint() {
        barRect = new RectF();
        barPath = new Path();
        barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), R$color.bar_chart_default));
        barPaint.setStrokeWidth(2f);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
        // The field's initial 2 is replaced by 2 dp converted to pixels.
        setBarCorner(2);
    }

    /**
     * Fills in half the section width only while barWidth is still -1, so the first draw fixes it
     * and later draws reuse that value.
     */
    private void ensureBarWidth(float sectionWidth) {
        if (barWidth == -1) {
            barWidth = sectionWidth / 2;
        }
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (handleEmptyData(data)) {
            return;
        }
        drawBars(canvas);

    }

    public void setBarCorner(float barCorner) {
        this.barCorner = DensityUtils.dpToPx(getContext(), barCorner);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = DensityUtils.dpToPx(getContext(), barWidth);
    }

    /**
     * Passes the same value to both axes, as do the three setters below.
     */
    public void setLabelTxtColor(@ColorRes int labelTxtColor) {
        this.getXAxis().setLabelTextColor(labelTxtColor);
        this.getYAxis().setLabelTextColor(labelTxtColor);
    }

    public void setLabelTxtSize(int labelTxtSize) {
        this.getXAxis().setLabelTextSize(labelTxtSize);
        this.getYAxis().setLabelTextSize(labelTxtSize);
    }

    public void setLineColor(@ColorRes int lineColor) {
        this.getXAxis().setLineColor(lineColor);
        this.getYAxis().setLineColor(lineColor);
    }

    public void setLineStrokeWidth(int lineStrokeWidth) {
        this.getXAxis().setLineStrokeWidth(lineStrokeWidth);
        this.getYAxis().setLineStrokeWidth(lineStrokeWidth);
    }

    /**
     * Only stored; the value applies at the next draw.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * A null list is ignored and the previous data kept; otherwise postInvalidate requests a
     * redraw, from any thread.
     */
    public void setData(List<List<EntryGroup<BarSegmentList>>> data){
        if (null == data) {
            return;
        }
        this.data = data;
        this.postInvalidate();
    }
}
