/*
 * Draws a line chart inside the base class's grid. Each onDraw maps values to pixel points,
 * strokes them as straight segments or Bezier curves via BezierUtils, and optionally fills the
 * area under the line. Point positions depend on maxValue, minValue and pointStartPosition. The
 * fill colour is picked at draw time by applyShadeStyle: a gradient, an explicit shade colour, or
 * the line colour with shaderAlpha. Setters other than setValues only store state for the next
 * draw, and setShadeColor, setShadeGradientColors and setShaderAlpha each also turn the shade on.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.ArrayList;
import java.util.List;

public class SimpleLineChart extends BaseGridChart {
    private float maxValue = 100f;
    private float minValue = 0f;
    private int lineStrokeWidth = 3;
    @ColorInt
    private int lineColor;
    private Paint linePaint;
    private Paint shadePaint;
    private @ColorInt
    int shadeColor = -1;
    private boolean shadeColorSet = false;
    /**
     * Two hex digits that withAlpha puts in front of RRGGBB.
     */
    private String shaderAlpha = "FF";
    // 是否显示阴影
    private boolean showShader = false;
    //是否启用渐变填充，使用此功能需要设置渐变的颜色
    private int[] shadeGradientColors;
    private PointStartPosition pointStartPosition = PointStartPosition.CENTER_OF_GRID;
    private List<Point> points;
    private List<Float> values;
    private Path linePath;
    private Path shadePath;
    private BezierType bezierType = BezierType.NONE;
    /**
     * Percent passed to BezierUtils; 20 places control points 80% and 20% of the way along the
     * neighbouring segments.
     */
    private int bezierFactor = 20;

    public SimpleLineChart(Context context) {
        super(context);
        init();
    }

    public SimpleLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void addPointRect(float _pointX, float _pointY) {
        // Expand the point by 1 on each side so it forms a non-empty rect.
        super.addCursorRect(new RectF(_pointX - 1, _pointY - 1, _pointX + 1, _pointY + 1));
    }

    /**
     * Rebuilds points from values on each draw. CENTER_OF_GRID splits the width into equal slots
     * and puts each point mid-slot: width 300, three values and left 0 give x 50, 150, 250.
     * START_OF_GRID spreads the points edge to edge, giving 0, 150, 300. A single value sits at
     * the left edge because perWidth falls back to 0.
     */
    private void computePoints() {
        points.clear();
        int size = values.size();
        float perWidth, origin;
        float newX, newY;
        if (pointStartPosition == PointStartPosition.CENTER_OF_GRID) {
            perWidth = super.getGridWidth() / size;
            origin = perWidth / 2.0f + gridRect.left;
        } else {
            perWidth = size > 1 ? super.getGridWidth() / (size - 1) : 0;
            origin = gridRect.left;
        }
        for (int i = 0; i < size; i++) {
            float value = values.get(i);
            newX = origin + perWidth * i;
            // Maps the value linearly onto the grid height from the bottom: with range 0..100,
            // height 200 and bottom 200, a value of 25 gives y 150. Values are not clamped, so
            // out-of-range ones land outside the grid. The point is truncated to int, but the
            // cursor rect keeps float coordinates.
            newY = gridRect.bottom - super.getGridHeight() / (maxValue - minValue) * (value - minValue);
            points.add(new Point((int) newX, (int) newY));
            addPointRect(newX, newY);
        }
    }

    private void drawLine(Canvas canvas) {
        // A single point cannot form a segment, so it is drawn as a dot of radius 2.
        if (points.size() == 1) {
            Point point = points.get(0);
            canvas.drawCircle(point.x, point.y, 2f, linePaint);
            return;
        }

        if (bezierType == BezierType.NONE) {
            LinePathBuilder.buildLine(linePath, points);
        } else {
            BezierUtils.drawSmoothLine(linePath, points, bezierType, bezierFactor);
        }
        canvas.drawPath(linePath, linePaint);
    }

    private void drawShade(Canvas canvas) {
        // Styles the paint first so the fill follows the current colour settings.
        applyShadeStyle();

        if (bezierType == BezierType.NONE) {
            LinePathBuilder.buildShade(shadePath, points, gridRect);
        } else {
            BezierUtils.drawSmoothShade(shadePath, points, bezierType, bezierFactor, gridRect);
        }
        canvas.drawPath(shadePath, shadePaint);
    }

    /**
     * Rebuilds color as #AARRGGBB from the given alpha text, padding each channel to two hex
     * digits, and parses it; the colour's own alpha is dropped. Red 255, green 0, blue 0 with "80"
     * gives #80ff0000. Color.parseColor throws IllegalArgumentException if the result is not a
     * valid colour string.
     */
    public static int withAlpha(@ColorInt int color, String alpha) {
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        String number = "#" + alpha + (red.length() == 1 ? "0" + red : red)
                + (green.length() == 1 ? "0" + green : green)
                + (blue.length() == 1 ? "0" + blue : blue);
        return Color.parseColor(number);
    }

    private void init() {
        points = new ArrayList<>();
        initShadePaint();
        initLinePaint();
    }

    private void initLinePaint() {
        linePath = new Path();
        linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        linePaint.setColor(ContextCompat.getColor(getContext(), R$color.line_chart_default));
    }

    private void initShadePaint() {
        shadePath = new Path();
        shadePaint = new Paint();
        shadePaint.setStrokeWidth(lineStrokeWidth);
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(ContextCompat.getColor(getContext(), R$color.bar_chart_default));
    }

    private void applyShadeStyle() {
        // A gradient wins over both single colours and runs vertically from grid top to grid
        // bottom; LinearGradient needs at least two colours. Once set, the shader stays on the
        // paint.
        if (shadeGradientColors != null) {
            Shader shader = new LinearGradient(0, gridRect.top, 0,
                    gridRect.bottom, shadeGradientColors, null, Shader.TileMode.CLAMP);
            shadePaint.setShader(shader);
        } else if (shadeColorSet) {
            shadePaint.setColor(withAlpha(shadeColor, shaderAlpha));
        } else {
            // With no shade colour set, the fill reuses the line's current colour at shaderAlpha.
            shadePaint.setColor(withAlpha(linePaint.getColor(), shaderAlpha));
        }

    }

    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (handleEmptyData(values)) {
            return;
        }
        computePoints();
        drawLine(canvas);
        // The shade is drawn after the line, so it paints over it.
        if (showShader) {
            drawShade(canvas);
        }
    }

    public void setLineColor(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        linePaint.setColor(this.lineColor);
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        // Converts dp to pixels for the line paint only; the shade paint keeps the stroke width it
        // got in initShadePaint.
        this.lineStrokeWidth = DensityUtils.dipToPx(getContext(), lineStrokeWidth);
        linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    /**
     * maxValue and minValue must differ, since computePoints divides by their difference.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setPointStartPosition(PointStartPosition _pointStartPosition) {
        pointStartPosition = _pointStartPosition;
    }

    public void setShadeColor(@ColorRes int shadeColor) {
        setShowShader(true);
        this.shadeColor = ContextCompat.getColor(getContext(), shadeColor);
        this.shadeColorSet = true;
    }

    /**
     * Resolves each colour resource id into a new array, so the caller's array is not kept.
     */
    public void setShadeGradientColors(@ColorRes int[] sadeGradientColors) {
        setShowShader(true);
        this.shadeGradientColors = new int[sadeGradientColors.length];
        for (int i = 0; i < sadeGradientColors.length; i++) {
            this.shadeGradientColors[i] = ContextCompat.getColor(getContext(), sadeGradientColors[i]);
        }
    }

    public void setShaderAlpha(String shaderAlpha) {
        setShowShader(true);
        this.shaderAlpha = shaderAlpha;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }

    /**
     * Keeps the list reference; postInvalidate schedules the redraw that reads it.
     */
    public void setValues(List<Float> values) {
        this.values = values;
        postInvalidate();
    }

    /**
     * Where the first point sits horizontally: at the grid's left edge, or half a slot in.
     */
    public enum PointStartPosition {
        START_OF_GRID,
        CENTER_OF_GRID
    }

    /**
     * NONE draws straight segments; QUAD and CUBIC go through BezierUtils with quadratic or cubic
     * curves.
     */
    public enum BezierType {
        NONE,
        QUAD,
        CUBIC
    }
}
