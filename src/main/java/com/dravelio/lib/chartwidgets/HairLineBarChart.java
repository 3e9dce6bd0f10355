/*
 * Draws one thin bar per integer value on the grid that BaseGridChart lays out, after the base
 * class has drawn its grid. Bar height is not proportional to the value: it takes one of three
 * heights and colors chosen by value range. Empty data is left to the base class's
 * handleEmptyData.
 */
package com.dravelio.lib.chartwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 细实心柱状图
 */
public class HairLineBarChart extends BaseGridChart {

    /**
     * One value per evenly spaced slot; a zero value leaves its slot empty.
     */
    private List<Integer> barValues;
    private Paint paint;

    public HairLineBarChart(Context context) {
        super(context);
        init();
    }

    public HairLineBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barValues = new ArrayList<>();
        paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        super.setYAxisLineCount(4);
        super.getYAxis().setOffset(0f);
        super.setXAxisLineTxtInterval(0);
        super.getXAxis().setOffset(0f);
        super.getYAxis().setEndOffset(0f);
    }

    @Override
    protected View getChildChart() {
        // Bars are drawn in this view's own onDraw, so the chart is its own child view.
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A true result from the base class ends drawing, leaving its empty-data handling in
        // place.
        if (handleEmptyData(this.barValues)) {
            return;
        }
        drawBars(canvas);
    }

    private void drawBars(Canvas canvas) {
        if (barValues == null || barValues.size() == 0) {
            return;
        }
        // Width is fixed at 1.2dp whatever the slot width, and each bar starts at its slot's left
        // edge rather than its center.
        float barWidth = DensityUtils.dp2px(getContext(), 1.2f);
        // 图表绘制矩形区域的内边距数值
        float gridPadding = super.getXAxis().getPadding();
        // 图表绘制矩形区域
        float left = super.getGridRectF().left + gridPadding;
        float top = super.getGridRectF().top + gridPadding;
        float right = super.getGridRectF().right - gridPadding;
        float bottom = super.getGridRectF().bottom - gridPadding;
        // Example: a 300px wide area with 100 values gives 3px slots.
        float xInterval = (right - left) / barValues.size();

        float yInterval;
        int fillNum;
        RectF barRect = new RectF();
        barRect.bottom = bottom;
        for (int i = 0; i < barValues.size(); i++) {
            fillNum = barValues.get(i);
            if (fillNum == 0) {
                continue;
            }
            barRect.left = left + i * xInterval;
            barRect.right = barRect.left + barWidth;
            // Values 1 to 10 fill the bottom third, 11 to 30 two thirds, and anything above 30 or
            // negative the full height.
            if (fillNum > 0 && fillNum <= 10) {
                yInterval = 2f / 3f;
                paint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_1));
            } else if (fillNum > 10 && fillNum <= 30) {
                yInterval = 1f / 3f;
                paint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_2));
            } else {
                yInterval = 0f;
                paint.setColor(ContextCompat.getColor(getContext(), R$color.hair_line_bar_assist_3));
            }
            // Example: top 10, bottom 200 and fraction 1/3 give a bar top of 10 + 63.33 = 73.33.
            barRect.top = top + yInterval * (barRect.bottom - top);
            canvas.drawRect(barRect, paint);
        }
    }


}
