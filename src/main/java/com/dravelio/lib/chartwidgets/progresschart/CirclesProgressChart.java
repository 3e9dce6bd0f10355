/*
 * Draws up to three nested progress rings inside the view's padded square. Layout attributes seed
 * per-bar colours, progress, stroke widths, the angle range and the gap, and a bar counts as shown
 * only when its width or progress was given there or set later through a setter. Each draw runs
 * from the outermost ring inward, shrinking the available radius by each shown ring's stroke plus
 * the gap, so the shown bars and their stroke widths together decide where every inner ring sits.
 */
package com.dravelio.lib.chartwidgets.progresschart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R$styleable;

/**
 * Up to three concentric progress rings: bar 1 outermost, bar 2 and bar 3 inside it, each a
 * background track with a progress arc of 0 to 100 percent drawn over it from the start angle.
 * Bar 1 is always drawn; bar 2 and bar 3 only once the layout styles them or they are given progress.
 */
public class CirclesProgressChart extends View {
    private static final int BARS = 3;

    /**
     * Percent values, indexed by bar; they are stored as given and clamped to 0 to 100 only when
     * drawn.
     */
    private final float[] progress = new float[BARS];
    private final int[] progressColors = new int[BARS];
    private final int[] bgColors = new int[BARS];
    private final float[] strokeWidths = new float[BARS];
    /**
     * Bar 1 starts out shown; bars 2 and 3 are switched on by layout attributes or by their
     * progress setters, and nothing here switches one off again.
     */
    private final boolean[] shown = {true, false, false};
    private float startAngle = -90f;
    /**
     * The arc runs from startAngle to endAngle, so the defaults give a full 360° circle starting
     * at the top (-90°).
     */
    private float endAngle = 270f;
    private float barGap;
    private boolean cornerStroke = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CirclesProgressChart(Context context) {
        this(context, null);
    }

    public CirclesProgressChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclesProgressChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        float defWidth = DensityUtils.dpToPx(context, 8f);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.CirclesProgressChart, defStyleAttr, 0);
        bgColors[0] = a.getColor(R$styleable.CirclesProgressChart_bar1BgColor, Color.argb(40, 255, 255, 255));
        bgColors[1] = a.getColor(R$styleable.CirclesProgressChart_bar2BgColor, Color.argb(40, 255, 255, 255));
        bgColors[2] = a.getColor(R$styleable.CirclesProgressChart_bar3BgColor, Color.argb(40, 255, 255, 255));
        progress[0] = a.getFloat(R$styleable.CirclesProgressChart_bar1Progress, 0f);
        progress[1] = a.getFloat(R$styleable.CirclesProgressChart_bar2Progress, 0f);
        progress[2] = a.getFloat(R$styleable.CirclesProgressChart_bar3Progress, 0f);
        progressColors[0] = a.getColor(R$styleable.CirclesProgressChart_bar1ProgressColor, Color.WHITE);
        progressColors[1] = a.getColor(R$styleable.CirclesProgressChart_bar2ProgressColor, Color.WHITE);
        progressColors[2] = a.getColor(R$styleable.CirclesProgressChart_bar3ProgressColor, Color.WHITE);
        strokeWidths[0] = a.getDimension(R$styleable.CirclesProgressChart_bar1StrokeWidth, defWidth);
        strokeWidths[1] = a.getDimension(R$styleable.CirclesProgressChart_bar2StrokeWidth, defWidth);
        strokeWidths[2] = a.getDimension(R$styleable.CirclesProgressChart_bar3StrokeWidth, defWidth);
        // A bar counts as present if the layout set either its width or its progress; colours
        // alone do not show it.
        shown[1] = a.hasValue(R$styleable.CirclesProgressChart_bar2StrokeWidth)
                || a.hasValue(R$styleable.CirclesProgressChart_bar2Progress);
        shown[2] = a.hasValue(R$styleable.CirclesProgressChart_bar3StrokeWidth)
                || a.hasValue(R$styleable.CirclesProgressChart_bar3Progress);
        startAngle = a.getFloat(R$styleable.CirclesProgressChart_barStartAngle, startAngle);
        endAngle = a.getFloat(R$styleable.CirclesProgressChart_barEndAngle, endAngle);
        barGap = a.getDimension(R$styleable.CirclesProgressChart_barGap, DensityUtils.dpToPx(context, 2f));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings fit in the smaller padded side, so a wide view stays circular and is centred
        // horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Skips drawing when padding leaves no room, which also keeps the radius maths below from
        // going negative.
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float outer = size / 2f;
        float sweep = endAngle - startAngle;
        paint.setStrokeCap(cornerStroke ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        for (int i = 0; i < BARS; i++) {
            float width = strokeWidths[i];
            // A hidden or zero-width bar takes no space, so the next ring moves out into its
            // place.
            if (!shown[i] || width <= 0) continue;
            // The stroke is centred on the radius, so half the width is subtracted to keep the
            // ring inside its outer edge; at size 200 px and width 16 px, outer is 100 and the
            // radius 92.
            float radius = outer - width / 2f;
            // Once one ring no longer fits, every inner ring is smaller still, so the loop stops
            // instead of skipping.
            if (radius <= 0) break;
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setStrokeWidth(width);
            paint.setColor(bgColors[i]);
            canvas.drawArc(arcRect, startAngle, sweep, false, paint);
            // Clamped so a value outside 0 to 100 neither draws nothing nor runs past the end
            // angle; 150 draws as 100.
            float value = Math.max(0f, Math.min(100f, progress[i]));
            if (value > 0) {
                paint.setColor(progressColors[i]);
                canvas.drawArc(arcRect, startAngle, sweep * value / 100f, false, paint);
            }
            // For the next ring: with width 16 px and gap 4 px, outer falls from 100 to 80, giving
            // that ring a radius of 72 px when it is also 16 px wide.
            outer -= width + barGap;
        }
    }

    public void setBar1Progress(float value) {
        progress[0] = value;
        invalidate();
    }

    /**
     * Setting progress also shows the bar, even a bar the layout left out.
     */
    public void setBar2Progress(float value) {
        progress[1] = value;
        shown[1] = true;
        invalidate();
    }

    public void setBar3Progress(float value) {
        progress[2] = value;
        shown[2] = true;
        invalidate();
    }

    public void setBar1ProgressColor(@ColorInt int color) {
        progressColors[0] = color;
        invalidate();
    }

    /**
     * Round ends on the arcs when true, square ends otherwise.
     */
    public void setIsCornerStroke(boolean cornerStroke) {
        this.cornerStroke = cornerStroke;
        invalidate();
    }
}
