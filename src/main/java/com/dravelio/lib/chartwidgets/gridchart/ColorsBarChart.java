/*
 * Draws one vertical bar per BarSegmentList over the base grid, each built from coloured segments
 * stacked downward from the grid top. The bars share the grid width equally. Segment start and
 * length are value units, scaled by the grid height divided by maxValue. onDraw lays out the grid
 * through super.onDraw, returns early through handleEmptyData when there is no data, and has each
 * drawn bar register a cursor rect.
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

import java.util.List;

import chartdata.BarSegmentList;

/**
 * 彩色分块的柱状图
 */

public class ColorsBarChart extends BaseGridChart {
    /**
     * The value that maps to the full grid height.
     */
    private float maxValue = 100f;
    /**
     * Stays at -1 until setBarWidth is called or the first draw picks half a column width.
     */
    private float barWidth = -1;
    private float barCornerRadius = 2f;

    private List<BarSegmentList> barData;
    private Paint barPaint;
    private Path barPath;
    private RectF barRect;

    public ColorsBarChart(Context context) {
        super(context);
        init2();
    }

    public ColorsBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public ColorsBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init2();
    }

    private void drawBars(Canvas canvas) {
        barPaint.setColor(getResources().getColor(R$color.bar_chart_default));
        int size = barData.size();
        // Column width for each bar, passed on as spaceY: a 600 px grid with 6 bars gives 100 px.
        // Vertical scale: 300 px over maxValue 100 gives 3 px per unit.
        float spaceY = getGridWidth() / size;
        float barSpace = getGridHeight() / maxValue;
        for (int i = 0; i< size; i++) {
            drawBar(canvas, spaceY, barSpace, i);
        }
    }

    private void drawBar(Canvas canvas, float spaceY, float barSpace, int paramIndex) {
        List<BarSegmentList.BarSegment> segmentList = barData.get(paramIndex).getSegments();
        // A bar with null segments draws nothing and adds no cursor rect.
        if (segmentList == null) return;

        int segmentCount = segmentList.size();

        // Set only once. After the first bar, barWidth stays fixed even if the column width later
        // changes.
        computeBarWidth(spaceY);

        // Centers the bar in its column: with 100 px columns and 50 px bars, bar 2 starts at
        // left+225.
        float left = gridRect.left + spaceY * paramIndex + (spaceY - barWidth) / 2;
        barRect.left = left;
        barRect.right = left + barWidth;
        barRect.top = gridRect.top;
        barRect.bottom = gridRect.top;

        for (int i = 0; i < segmentCount; i++) {
            BarSegmentList.BarSegment segment = segmentList.get(i);
            // Start 20 and length 30 at 3 px per unit put the top at grid top+60 and the bottom at
            // grid top+150. The bottom is then cut at the grid bottom.
            barRect.top = segment.getStart() * barSpace + gridRect.top;
            barRect.bottom = barRect.top + segment.getLength() * barSpace;

            if (barRect.bottom > gridRect.bottom) {
                barRect.bottom = gridRect.bottom;
            }

            barPath.reset();
            // Only the first segment gets top corners and only the last gets bottom corners. A
            // single segment gets both.
            barPath.addRoundRect(barRect, cornerRadii(i == 0, i == segmentCount - 1),
                    Path.Direction.CW);
            barPaint.setColor(ContextCompat.getColor(getContext(), segment.getColorRes()));
            canvas.drawPath(barPath, barPaint);
            barPath.close();
        }
        // A copy is taken because barRect is reused for the next bar. It holds the last segment's
        // bounds only.
        RectF rectF1 = new RectF();
        rectF1.left = barRect.left;
        rectF1.right = barRect.right;
        rectF1.top = barRect.top;
        rectF1.bottom = barRect.bottom;
        addCursorRect(rectF1);
    }

    /**
     * @param top 是否顶部圆角
     * @param bottom 是否底部圆角
     */
    private float[] cornerRadii(boolean top, boolean bottom) {
        // Eight values, the x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, in the order Path.addRoundRect reads them.
        float[] radii = new float[8];

        if (top) {
            radii[0] = barCornerRadius;
            radii[1] = barCornerRadius;

            radii[2] = barCornerRadius;
            radii[3] = barCornerRadius;
        }

        if (bottom) {
            radii[4] = barCornerRadius;
            radii[5] = barCornerRadius;

            radii[6] = barCornerRadius;
            radii[7] = barCornerRadius;
        }
        return radii;
    }

    private void init2() {
        initPaints();
    }

    private void initPaints() {
        barRect = new RectF();
        barPath = new Path();
        barPaint = new Paint();

        barPaint.setColor(ContextCompat.getColor(getContext(), R$color.bar_chart_default));
        barPaint.setStrokeWidth(2);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.BUTT);

        // Replaces the field's 2f with 2 dp converted to pixels.
        setBarCorner(2f);
    }


    private void computeBarWidth(float spaceY) {
        if (barWidth  == -1) {
            barWidth = spaceY / 2;
        }
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (handleEmptyData(barData)) return;

        drawBars(canvas);
    }

    public void setBarCorner(float radius) {
        this.barCornerRadius = DensityUtils.dp2px(getContext(), radius);
    }

    public void setBarWidth(float width) {
        this.barWidth = DensityUtils.dp2px(getContext(), width);
    }

    public void setLabelTxtColor(@ColorRes int resId) {
        getXAxis().setLabelTextColor(resId);
        getYAxis().setLabelTextColor(resId);
    }

    public void setLabelTxtSize(int size) {
        getXAxis().setLabelTextSize(size);
        getYAxis().setLabelTextSize(size);
    }

    public void setLineColor(@ColorRes int resId) {
        getXAxis().setLineColor(resId);
        getYAxis().setLineColor(resId);
    }

    public void setLineStrokeWidth(int width) {
        getXAxis().setLineStrokeWidth(width);
        getYAxis().setLineStrokeWidth(width);
    }

    /**
     * 设置最大参数，默认 100
     * @param maxValue
     */
    public void setMaxValue(float maxValue) {
        // No redraw is posted; the new scale applies on the next draw.
        this.maxValue = maxValue;
    }

    public void setData(List<BarSegmentList> barData) {
        // The list is kept by reference, and a redraw is posted.
        this.barData = barData;
        this.postInvalidate();
    }
}
