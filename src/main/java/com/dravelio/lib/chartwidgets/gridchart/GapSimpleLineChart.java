/*
 * Draws a line chart of float values split into groups, with a gap between groups and an optional
 * fill underneath. setSegments flattens the groups, records each group's last index with the base
 * class, and then clamps and flips the values in place. onDraw maps the values to pixel points,
 * draws one line or Bezier curve per group, draws the fill over all points, and lets the base
 * class draw the gaps. maxValue and minValue shape the values when setSegments runs and set the
 * scale again in computePoints, so they need to be set before the data.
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

import chartdata.EntryGroup;

/**
 * 间距折线图
 */
public class GapSimpleLineChart extends BaseGapGridChart {
    private Paint linePaint, shadePaint;
    /**
     * linePath is reused for every group and shadePath holds the fill; setValues resets both.
     */
    private Path linePath, shadePath;
    /**
     * Gradient colors for the fill; when non-null they take priority over shadeColor and the line
     * color.
     */
    private int[] shadeColors;
    private float maxValue = 100;
    private float minValue = 0;
    /**
     * Starts as a raw 3 used as the shade paint's stroke; setLineStrokeWidth replaces it with a
     * pixel value.
     */
    private int lineStrokeWidth = 3;
    private int lineColor;
    /**
     * Used once setShadeColor has set shadeColorSet; until then updateShadePaint takes the
     * line-color branch.
     */
    private int shadeColor = Color.WHITE;
    private boolean shadeColorSet = false;
    private boolean showShader = false;
    /**
     * Two hex digits that withAlphaHex puts in front of the RGB digits as the alpha.
     */
    private String shaderAlpha = "FF";
    private PointStartPosition pointStartPosition = PointStartPosition.CENTER_OF_GRID;
    private SimpleLineChart.BezierType bezierType = SimpleLineChart.BezierType.NONE;
    private int bezierSmoothness = 20;
    private List<Float> values;
    private List<Point> points;
    /**
     * Set by setSegments; computePoints takes its size minus one as the number of gaps.
     */
    private List<EntryGroup<Float>> segments;


    public GapSimpleLineChart(Context context) {
        super(context);
        initState();
    }

    public GapSimpleLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public GapSimpleLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    private void initState() {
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
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(ContextCompat.getColor(getContext(), R$color.line_chart_default));
    }

    private void initShadePaint() {
        shadePath = new Path();
        shadePaint = new Paint();
        shadePaint.setStrokeWidth(lineStrokeWidth);
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(ContextCompat.getColor(getContext(), R$color.bar_chart_default));
    }

    /**
     * Runs each time the fill is drawn. It uses the gradient first, then the set shade color, and
     * otherwise the line color; both solid choices carry shaderAlpha.
     */
    private void updateShadePaint() {
        if (shadeColors != null) {
            Shader shader = new LinearGradient(0, gridRect.top, 0, gridRect.bottom,
                    shadeColors, null, Shader.TileMode.CLAMP);
            shadePaint.setShader(shader);
        } else if (shadeColorSet) {
            shadePaint.setColor(withAlphaHex(shadeColor, shaderAlpha));
        } else {
            int lineAlphaColor = withAlphaHex(linePaint.getColor(), shaderAlpha);
            shadePaint.setColor(lineAlphaColor);
        }
    }

    /**
     * Builds a #AARRGGBB string from the given alpha and the color's zero-padded RGB channels,
     * dropping the color's own alpha. Example: 0xFF0A8000 with "80" gives "#800a8000". alphaHex
     * must be two hex digits, or Color.parseColor rejects the string.
     */
    public static int withAlphaHex(@ColorInt int colorInt, String alphaHex) {
        StringBuilder pureHex = new StringBuilder().append("#").append(alphaHex);
        String r = Integer.toHexString(Color.red(colorInt));
        String g = Integer.toHexString(Color.green(colorInt));
        String b = Integer.toHexString(Color.blue(colorInt));
        if (r.length() == 1) {
            r = "0" + r;
        }
        if (g.length() == 1) {
            g = "0" + g;
        }
        if (b.length() == 1) {
            b = "0" + b;
        }
        pureHex.append(r).append(g).append(b);
        return Color.parseColor(pureHex.toString());
    }


    /**
     * The list passed in is changed in place by normalizeValues; setSegments passes a list it
     * builds itself. postInvalidate allows the call from a non-UI thread.
     */
    private void setValues(List<Float> values) {
        linePath.reset();
        shadePath.reset();

        this.values = values;

        normalizeValues(values);
        postInvalidate();
    }

    private void addPointMarker(float x, float y) {
        super.addCursorRect(new RectF(x - 1, y - 1, x + 1, y + 1));
    }

    /**
     * Clamps each value to the range from minValue to maxValue and stores maxValue minus it, which
     * is its distance below the top of the range. Example: with a range of 0 to 100, 130 becomes 0
     * and 25 becomes 75.
     */
    private void normalizeValues(List<Float> values) {
        if (values == null) return;
        for (int i = 0; i < values.size(); i++) {
            float temp = values.get(i);
            if (temp > maxValue) {
                temp = maxValue;
            }
            if (temp < minValue) {
                temp = minValue;
            }
            values.set(i, maxValue - temp);
        }
    }

    /**
     * CENTER_OF_GRID puts each point in the middle of its slot. START_OF_GRID spaces the points
     * width / (count - 1) apart, and puts a single value at the grid's left edge.
     * Coordinates are truncated to whole pixels.
     */
    private void computePoints() {
        points.clear();

        int count = values.size();
        int gapCount = segments.size() - 1;
        float gridWidth = super.getGridWidth() - gapCount * gapRectWidth;
        float calWidth = pointStartPosition == PointStartPosition.CENTER_OF_GRID
                ? (gridWidth / count) : (count > 1 ? gridWidth / (count - 1) : 0);

        float startX = pointStartPosition == PointStartPosition.CENTER_OF_GRID
                ? (calWidth / 2 + gridRect.left) : gridRect.left;

        float offset = 0;
        for (int i = 0; i < count; i++) {
            float value = values.get(i);
            // Example, centered: two groups with gapRectWidth 20 leave 300 - 20 = 280 of usable
            // width, and 7 values give a calWidth of 40, so x = 20, 60, 100 from the grid left. A
            // group ending at index 2 puts the gap at 120 to 140, and index 3 lands at 160.
            float x = i * calWidth + startX + offset;
            // The flipped value is scaled by pixels per unit of range, so maxValue maps to the
            // grid top and minValue maps to the top plus the grid height.
            float y = gridRect.top + value
                    * (super.getGridHeight() / (maxValue - minValue));
            points.add(new Point((int) x, (int) y));
            // A gap follows each group's last point except the final one, and offset shifts every
            // later point right by the sum of the gaps so far.
            if (super.getGapIndexList().contains(i) && i != count - 1) {
                float groupGapX = calWidth / 2 + x;
                super.addGapRect(groupGapX, groupGapX + gapRectWidth);

                offset = offset + gapRectWidth;
            }

            // A 2px square around the point is registered with the base class as a cursor rect.
            addPointMarker(x, y);
        }
    }

    /**
     * Each gap index closes a group, so each group is drawn as its own path. A group of one point
     * is drawn as a dot with a 2px radius.
     */
    private void drawLines(Canvas canvas) {
        int fromIdx = 0;
        for (Integer gapEndIdx : super.getGapIndexList()) {
            List<Point> subPoints = points.subList(fromIdx, gapEndIdx + 1);
            if (subPoints.size() == 0) {
                continue;
            } else if (subPoints.size() == 1) {
                Point p = subPoints.get(0);
                canvas.drawCircle(p.x, p.y, 2f, linePaint);
            } else {
                if (bezierType == SimpleLineChart.BezierType.NONE) {
                    LinePathBuilder.buildLine(linePath, subPoints);
                } else {
                    BezierUtils.drawSmoothLine(linePath, subPoints, bezierType, bezierSmoothness);
                }
                canvas.drawPath(linePath, linePaint);
            }
            fromIdx = gapEndIdx + 1;
        }
    }

    /**
     * The fill is built from all points at once rather than per group, and it is drawn on top of
     * the lines.
     */
    private void drawShade(Canvas canvas) {
        updateShadePaint();
        if (bezierType == SimpleLineChart.BezierType.NONE) {
            LinePathBuilder.buildShade(shadePath, points, gridRect);
        } else {
            BezierUtils.drawSmoothShade(shadePath, points, bezierType, bezierSmoothness, gridRect);
        }
        canvas.drawPath(shadePath, shadePaint);
    }

    /**
     * Takes effect on the next draw; NONE draws straight segments.
     */
    public void setBezier(SimpleLineChart.BezierType type, int smoothness) {
        this.bezierType = type;
        this.bezierSmoothness = smoothness;
    }

    /**
     * Null is ignored and keeps the previous data. Example: groups of 5 and 2 values record gap
     * indices 4 and 6.
     */
    public void setSegments(List<EntryGroup<Float>> segments) {
        if (segments == null) return;

        super.clearGapData();

        this.segments = segments;

        List<Float> values = new ArrayList<>();
        for (int i = 0; i < this.segments.size(); i++) {
            EntryGroup<Float> group = this.segments.get(i);
            values.addAll(group.getEntries());

            super.addGapLabel(group);
            super.addGapIndex(values.size() - 1);
        }

        setValues(values);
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

        // Points and gap rects are rebuilt on every draw from the current grid size.
        computePoints();

        drawLines(canvas);
        if (showShader) {
            drawShade(canvas);
        }

        super.drawGaps(canvas);
    }

    /***
     * 设置线条颜色
     * @param color 颜色
     */
    public void setLineColor(@ColorRes int color) {
        this.lineColor = ContextCompat.getColor(getContext(), color);
        linePaint.setColor(this.lineColor);
    }

    /***
     * 设置线条宽度
     * @param width 宽度
     */
    public void setLineStrokeWidth(float width) {
        // The width is given in dp and stored as whole pixels.
        this.lineStrokeWidth = DensityUtils.dpToPx(getContext(), width);
        linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    /**
     * 设置图表项最大值
     * @param maxValue 最大值
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置图表项最小值
     * @param minValue 最小值
     */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setPointStartPosition(PointStartPosition pointStartPosition) {
        this.pointStartPosition = pointStartPosition;
    }

    /***
     * 设置填充颜色
     * @param color 颜色
     */
    public void setShadeColor(@ColorRes int color) {
        // Setting a shade color, a gradient or an alpha also turns the fill on.
        setShowShader(true);
        this.shadeColor = ContextCompat.getColor(getContext(), color);
        this.shadeColorSet = true;
    }

    /***
     * 设置填充色渐变色
     * @param colors 渐变色数组
     */
    public void setShadeGradientColors(@ColorRes int[] colors) {
        setShowShader(true);
        shadeColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Each resource id is resolved to a color once, here.
            shadeColors[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
    }

    /***
     * 设置填充色透明度
     * @param alpha 透明度
     */
    public void setShaderAlpha(String alpha) {
        setShowShader(true);
        this.shaderAlpha = alpha;
    }

    /***
     * 设置是否填充颜色
     * @param showShader true or false
     */
    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }

    public enum PointStartPosition {
        START_OF_GRID,
        CENTER_OF_GRID
    }
}
