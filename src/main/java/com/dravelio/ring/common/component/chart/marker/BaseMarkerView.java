/*
 * Draws a chart highlight marker: a rounded rectangle filled with bgColor and a small downward
 * triangle pointer, with MarkerView's inflated layout drawn on top. getOffsetForDrawingAtPoint
 * places the box relative to the touched point, moving it below the point near the top and
 * sideways near either edge. draw reuses that offset for the background and repeats the same edge
 * tests to move the pointer to the touched x. Subclasses set the text in refreshContent.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.nova.ring.R;

import com.dravelio.lib.chartwidgets.DensityUtils;

@SuppressLint("ViewConstructor")
public class BaseMarkerView extends MarkerView {

    /**
     * Pixel gap used three ways: side padding of the background, distance between box and touched
     * point, and size of the pointer triangle.
     */
    private final int markerOffset = DensityUtils.dpToPx(5.0F);
    private int bgColor = ContextCompat.getColor(getContext(), R.color.purple_200);

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    private void drawTriangle(Canvas c, Point center, Point p1, Point p2, Paint paint) {

        Path p = new Path();
        p.setFillType(Path.FillType.EVEN_ODD);
        p.moveTo(center.x, center.y);
        p.lineTo(p1.x, p1.y);
        p.lineTo(p2.x, p2.y);
        p.lineTo(center.x, center.y);
        p.close();

        c.drawPath(p, paint);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        View chartView = getChartView();

        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        int width = getWidth();
        int height = getHeight();
        // A marker that has not been measured yet has no size, so nothing is drawn.
        if (width == 0) return;

        // draw the marker so it doesn't go outside of the view bounds
        float left =  offset.x + posX - markerOffset;
        float top = offset.y + posY;
        float right = offset.x + posX + width + markerOffset;
        float bottom = top + height;

        RectF roundRect = new RectF(
                left,
                top,
                right,
                bottom);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(bgColor);

        int rx = 10;
        int ry = rx;
        canvas.drawRoundRect(roundRect, rx, ry, paint);

        Point center = new Point();
        Point p1 = new Point();
        Point p2 = new Point();
        // The pointer sits at the box centre by default. Near the right edge offset.x is -width,
        // so offset.x + posX + width equals posX. Near the left edge offset.x is 0, so the pointer
        // is also at posX. Example: width 100, chart 400, posX 350 puts the pointer at x 350.
        int moveCenterWidth = (int) ((left + right) / 2);

        if (posX > chartView.getWidth() - width && posX > width) {
            moveCenterWidth = (int) (offset.x + posX + width);
        } else if (posX < width >> 1) {
            moveCenterWidth = (int) (offset.x + posX);
        }

        int halfX = markerOffset / 2;
        center.set(moveCenterWidth - halfX, (int) (bottom));
        p1.set(moveCenterWidth + halfX, (int) (bottom));
        p2.set(moveCenterWidth, (int) (bottom + markerOffset));

        drawTriangle(canvas, center, p1, p2, paint);
        // Called after the background is painted, so the layout's text appears on top of it.
        super.draw(canvas, posX, posY);
    }

    @Override
    public MPPointF getOffset() {

        // Centres the box horizontally above the point; getOffsetForDrawingAtPoint below
        // overwrites both fields.
        return new MPPointF(-(getWidth() >> 1), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = getOffset();

        View chartView = getChartView();

        float width = getWidth();
        float height = getHeight();

        // Example: height 60 and markerOffset 10. A touch at y 50 puts the box 10 px below it; a
        // touch at y 200 puts its bottom 10 px above it.
        if (posY <= height + markerOffset) {
            // position the marker below the touched point
            offset.y = markerOffset;
        } else {
            // position the marker above the touched point
            offset.y = -height - markerOffset;
        }

        // Example: width 100 and chart width 400. posX 350 right-aligns the box to the point, posX
        // 200 centres it, and posX 30 left-aligns it.
        if (posX > chartView.getWidth() - width && posX > width) {
            offset.x = -width;
        } else {
            // center the marker horizontally
            offset.x = 0;
            if (posX > width / 2f) {
                offset.x = -width / 2f;
            }
        }
        return offset;
    }

    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }
}
