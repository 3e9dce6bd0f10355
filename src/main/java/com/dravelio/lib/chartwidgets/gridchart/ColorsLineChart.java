/*
 * Draws a line chart from a list of ChartEntry points, each placed at the center of an equal-width
 * column, with its height scaled between minValue and maxValue and clamped to that range. onDraw
 * lets the base grid draw and checks for empty data. It then draws either per-point segments,
 * which break at zero values and can fill a shaded area beneath, or a continuous line that runs
 * across zeros, and finally draws ring markers on top. Each segment takes its color from the color
 * resource of the point it starts at. The paints and both Path objects are created once in the
 * constructors and reused as scratch on every draw.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$color;

import java.util.List;

import chartdata.ChartEntry;

public class ColorsLineChart extends BaseGridChart {
    /**
     * Points to draw, in x order; replaced by setData and read on every draw.
     */
    private List<ChartEntry> entries;
    /**
     * Upper and lower bounds of the y scale; values outside them are clamped when drawn, and
     * maxValue must exceed minValue because the scale divides by their difference.
     */
    private float maxValue = 100;
    private float minValue = 0;

    private Path shadePath;

    private Paint circlePaint;
    private Paint linePaint;
    private Paint shadePaint;

    /**
     * Outer and inner marker radii in raw pixels, not converted from dp; the inner disc drawn over
     * the outer one leaves a 4 px colored ring by default.
     */
    private float circleRadius = 10;
    private float innerCircleRadius = 6;

    private int lineStrokeWidth = 3;
    @ColorInt
    private int lineColor;
    private Shader shadeShader;
    @ColorInt
    private int shadeColor = -1;
    private boolean shadeColorSet = false;

    /**
     * Color of each marker's inner disc; it must not be null when markers are drawn, since it is
     * unboxed into Paint.setColor.
     */
    private Integer hollowCircleColor;
    private boolean showCircle = true;
    private boolean showShader = false;

    private boolean continuousLine = false;

    /**
     * Two hex digits of alpha that colorWithAlpha puts in front of shade colors; "FF" keeps them
     * opaque.
     */
    private String shaderAlpha = "FF";
    /**
     * Resolved colors for a top-to-bottom shade gradient; when set, they take precedence over any
     * plain shade color.
     */
    private int[] shadeGradientColors;

    public ColorsLineChart(Context context) {
        super(context);
        initPaints();
    }

    public ColorsLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    public ColorsLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();

    }

    /**
     * For entry i the center x is the grid left plus half a column plus i columns; for example, a
     * 400 px grid with 4 entries gives 100 px columns centered at 50, 150, 250 and 350 px. Only
     * points whose clamped value is above zero get a ring, but every entry passes its inner-circle
     * bounds to addCursorRect.
     */
    private void drawCircles(@NonNull Canvas canvas) {
        int count = entries.size();
        float defWidth = super.getGridWidth() / count;
        float calWidth = gridRect.left + defWidth / 2;

        for (int i = 0; i < count; ++i) {
            float value = entries.get(i).getValue();
            float useValue = value > maxValue ? maxValue : value;
            useValue = value < minValue ? minValue : useValue;
            // percent is the distance below maxValue, so y grows downward from the grid top: with
            // max 100, min 0, a 200 px grid and a value of 75, percent is 25 and y is top + 2 * 25
            // = top + 50. A value of 150 clamps to the top, and -5 clamps to min, landing at the
            // bottom.
            float percent = maxValue - useValue;

            float left = calWidth + i * defWidth;
            float top = gridRect.top + ((super.getGridHeight() / (maxValue - minValue)) * percent);
            if (useValue > 0) {
                // The outer disc is filled in the entry's own color, then the smaller disc in
                // hollowCircleColor is drawn over it, which leaves a ring.
                circlePaint.setColor(ContextCompat.getColor(getContext(), entries.get(i).getColorRes()));
                canvas.drawCircle(left, top, circleRadius, circlePaint);
                circlePaint.setColor(hollowCircleColor);
                canvas.drawCircle(left, top, innerCircleRadius, circlePaint);
            }
            addCursorRect(new RectF(left - innerCircleRadius, top - innerCircleRadius, left + innerCircleRadius, top + innerCircleRadius));
        }
    }

    private Path linePath;

    /**
     * Joins each nonzero point to the previous nonzero point, but a zero value breaks the line by
     * clearing lastX and lastY, so the next point starts fresh instead of bridging the gap. A
     * lastY of 0 is the marker for "no previous point". Each segment is stroked in the color
     * resource of its start point, and when showShader is set, a quad under the segment down to
     * the grid bottom is filled too.
     */
    private void drawLineSegments(@NonNull Canvas canvas) {
        if (shadeGradientColors != null) {
            // Rebuilt on each draw so the gradient spans the current grid from top to bottom;
            // LinearGradient needs at least two colors.
            shadeShader = new LinearGradient(0, gridRect.top, 0, gridRect.bottom, shadeGradientColors, null, Shader.TileMode.CLAMP);
        }
        int count = entries.size();
        float defWidth = super.getGridWidth() / count;
        float calWidth = gridRect.left + defWidth / 2;
        float lastX = 0;
        float lastY = 0;
        int lastColor = 0;
        for (int i = 0; i < count; ++i) {
            float value = entries.get(i).getValue();
            if (value == 0) {
                lastColor = entries.get(i).getColorRes();
                lastX = 0;
                lastY = 0;
                continue;
            }
            float useValue = value > maxValue ? maxValue : value;
            useValue = value < minValue ? minValue : useValue;
            float percent = maxValue - useValue;


            float curX = calWidth + i * defWidth;
            float curY = gridRect.top + ((super.getGridHeight() / (maxValue - minValue)) * percent);

            float startX = lastX;
            float startY = lastY;
            float stopX = curX;
            float stopY = curY;
            if (lastY != 0) {
                linePath.reset();
                linePath.moveTo(startX, startY);
                linePath.lineTo(stopX, stopY);
                linePath.close();
                // A color resource of 0 leaves linePaint with whatever color it last had, such as
                // the one from setLineColor.
                if (lastColor != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColor));
                }
                canvas.drawPath(linePath, linePaint);


                if (showShader) {
                    shadePath.reset();
                    shadePath.moveTo(startX, startY);

                    // The right edge is pushed out half a pixel so each quad slightly overlaps the
                    // next one, which starts at this stopX.
                    shadePath.lineTo(stopX + 0.5f, stopY);
                    shadePath.lineTo(stopX + 0.5f, getGridRectF().bottom);
                    shadePath.lineTo(startX, getGridRectF().bottom);
                    shadePath.close();
                    // Fill precedence is the gradient, then an explicit shade color, then the
                    // segment's start color, then the current line color; the last three get
                    // shaderAlpha applied.
                    if (shadeShader != null) {
                        shadePaint.setShader(shadeShader);
                    } else {
                        // shadeColorSet records whether setShadeColor was called, so any color,
                        // white included, is honoured.
                        if (shadeColorSet) {
                            shadePaint.setColor(colorWithAlpha(shadeColor, shaderAlpha));
                        } else {
                            int colorWithAlpha = lastColor != 0
                                    ? resolveColorWithAlpha(getContext(), lastColor, shaderAlpha)
                                    : colorWithAlpha(linePaint.getColor(), shaderAlpha);
                            shadePaint.setColor(colorWithAlpha);
                        }
                    }
                    canvas.drawPath(shadePath, shadePaint);
                }
            }

            lastColor = entries.get(i).getColorRes();
            lastX = curX;
            lastY = curY;
        }
    }

    /**
     * Works like drawLineSegments, but zero values are skipped without clearing the previous
     * point, so the line runs straight across them to the next nonzero point. No shade is drawn
     * here, although the gradient shader is still rebuilt.
     */
    private void drawContinuousLine(@NonNull Canvas canvas) {
        if (shadeGradientColors != null) {
            shadeShader = new LinearGradient(0, gridRect.top, 0, gridRect.bottom, shadeGradientColors, null, Shader.TileMode.CLAMP);
        }
        int count = entries.size();
        float defWidth = super.getGridWidth() / count;
        float calWidth = gridRect.left + defWidth / 2;
        float lastX = 0;
        float lastY = 0;
        int lastColor = 0;
        for (int i = 0; i < count; ++i) {
            float value = entries.get(i).getValue();
            if (value == 0) {
                continue;
            }
            float useValue = value > maxValue ? maxValue : value;
            useValue = value < minValue ? minValue : useValue;
            float percent = maxValue - useValue;


            float curX = calWidth + i * defWidth;
            float curY = gridRect.top + ((super.getGridHeight() / (maxValue - minValue)) * percent);

            float startX = lastX;
            float startY = lastY;
            float stopX = curX;
            float stopY = curY;
            if (lastY != 0) {
                linePath.reset();
                linePath.moveTo(startX, startY);
                linePath.lineTo(stopX, stopY);
                linePath.close();
                if (lastColor != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColor));
                }
                canvas.drawPath(linePath, linePaint);
            }

            lastColor = entries.get(i).getColorRes();
            lastX = curX;
            lastY = curY;
        }
    }

    /**
     * Rebuilds the color as an "#AARRGGBB" string from the given alpha and the color's RGB,
     * dropping the color's own alpha, then parses it. Each component is padded to two hex digits;
     * for example, alpha "80" with red 255, green 8 and blue 0 gives "#80ff0800". Strings that
     * form neither a 6- nor an 8-digit hex color make Color.parseColor throw
     * IllegalArgumentException.
     */
    public static int colorWithAlpha(int color, String alpha) {
        StringBuilder sb = new StringBuilder();
        sb.append("#").append(alpha);
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        if (red.length() == 1) {
            red = "0" + red;
        }
        if (green.length() == 1) {
            green = "0" + green;
        }
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        String textColor = sb.append(red).append(green).append(blue).toString();
        return Color.parseColor(textColor);
    }

    /**
     * Resolves the color resource first, then applies alpha through colorWithAlpha.
     */
    public static int resolveColorWithAlpha(Context context, @ColorRes int colorRes, String alpha) {
        int color = context.getResources().getColor(colorRes);
        return colorWithAlpha(color, alpha);
    }

    private void initPaints() {
        hollowCircleColor = ContextCompat.getColor(getContext(), R$color.line_chart_inner);
        initCirclePaint();

        initShadePaint();

        initLinePaint();
    }

    private void initCirclePaint() {
        circlePaint = new Paint();
        circlePaint.setStrokeWidth(2f);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeCap(Paint.Cap.BUTT);
        circlePaint.setColor(ContextCompat.getColor(getContext(), R$color.line_chart_default));
    }

    private void initLinePaint() {
        linePath = new Path();
        linePaint = new Paint();
        // Width is 3 raw pixels until setLineStrokeWidth sets a dp-converted value.
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initShadePaint() {
        shadePath = new Path();
        shadePaint = new Paint();
        shadePaint.setStrokeWidth(lineStrokeWidth);
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(ContextCompat.getColor(getContext(), R$color.bar_chart_default));
    }


    @Override
    protected View getChildChart() {
        return this;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (handleEmptyData(entries)) {
            return;
        }
        // Lines are drawn first so the markers drawn next cover the line ends.
        if (continuousLine) {
            drawContinuousLine(canvas);
        } else {
            drawLineSegments(canvas);
        }
        if (showCircle) {
            drawCircles(canvas);
        }
    }

    /**
     * This and the other appearance setters only store the value, which shows at the next redraw;
     * they do not request one.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setHollowCircleColor(Integer hollowCircleColor) {
        this.hollowCircleColor = hollowCircleColor;
    }

    public void setInnerCircleRadius(float innerCircleRadius) {
        this.innerCircleRadius = innerCircleRadius;
    }

    /**
     * Takes a color resource; per-entry colors still override it for any segment whose start entry
     * has a nonzero color resource.
     */
    public void setLineColor(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        this.linePaint.setColor(this.lineColor);
    }

    /**
     * Converts dp to pixels for the line paint only; the shade paint keeps the stroke width it got
     * at construction.
     */
    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = DensityUtils.dpToPx(getContext(), lineStrokeWidth);
        this.linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    /**
     * Takes a color resource; it is used only while no gradient colors are set.
     */
    public void setShadeColor(@ColorRes int shadeColor) {
        this.shadeColor = ContextCompat.getColor(getContext(), shadeColor);
        this.shadeColorSet = true;
    }

    /**
     * Each resource is resolved now into a new array, so later changes to the caller's array have
     * no effect.
     */
    public void setShadeGradientColors(@ColorRes int[] shadeGradientColors) {
        this.shadeGradientColors = new int[shadeGradientColors.length];
        for (int i = 0; i < shadeGradientColors.length; ++i) {
            this.shadeGradientColors[i] = ContextCompat.getColor(getContext(), shadeGradientColors[i]);
        }
    }

    public void setShaderAlpha(String shaderAlpha) {
        this.shaderAlpha = shaderAlpha;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }

    /**
     * continuousLine must not be null, since it is unboxed into a boolean. A null list is stored
     * without posting a redraw; otherwise postInvalidate schedules one and may be called off the
     * UI thread.
     */
    public void setData(List<ChartEntry> entries, Boolean continuousLine){
        this.entries = entries;
        this.continuousLine=continuousLine;
        if (null != this.entries) {
            this.postInvalidate();
        }
    }
}
