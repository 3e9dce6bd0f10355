package com.dravelio.ring.common.component.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A horizontal bar cut into coloured segments at threshold values, with the thresholds written
 * under it, and a sign (a small triangle with the value above it) marking where a value falls.
 * Segment i runs from value i to value i + 1; the last one is as wide as the one before it.
 */
public class SegmentedBarView extends View {
    private float[] values = new float[0];
    private int[] colors = new int[0];
    private float[] scalePositions;
    private int value = -1;
    private boolean showValue;
    @ColorInt
    private int segmentTextColor = Color.GRAY;
    @ColorInt
    private int valueSignColor = Color.WHITE;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path signPath = new Path();

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSegments(float[] values, int[] colors) {
        this.values = values == null ? new float[0] : values;
        this.colors = colors == null ? new int[0] : colors;
        invalidate();
    }

    public void setValue(int value, boolean show) {
        this.value = value;
        this.showValue = show && value >= 0;
        invalidate();
    }

    public void setSegmentTextColor(@ColorInt int color) {
        this.segmentTextColor = color;
        invalidate();
    }

    public void setValueSignColor(@ColorInt int color) {
        this.valueSignColor = color;
        invalidate();
    }

    /**
     * Where, as fractions of the bar's width (0 is the left end, 1 the right), the scale values are
     * written; by default every threshold is written under its boundary.
     */
    public void setScalePositions(float[] positions) {
        this.scalePositions = positions;
        invalidate();
    }

    private float segmentWidth(int i) {
        if (i + 1 < values.length) return values[i + 1] - values[i];
        return values.length > 1 ? values[i] - values[i - 1] : 1f;
    }

    /** The x of a value on the bar, between left and right. */
    private float xOf(float v, float left, float right) {
        float total = 0;
        for (int i = 0; i < values.length; i++) total += segmentWidth(i);
        if (total <= 0) return left;
        float pos = Math.max(values[0], Math.min(values[0] + total, v));
        return left + (pos - values[0]) / total * (right - left);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.length == 0 || colors.length == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float textSize = textPaint.getTextSize();
        float left = getPaddingLeft() + textSize;
        float right = getWidth() - getPaddingRight() - textSize;
        float barHeight = 6 * density;
        float signSize = 5 * density;
        float barTop = getPaddingTop() + textSize + signSize * 2;
        float barBottom = barTop + barHeight;

        for (int i = 0; i < values.length; i++) {
            float start = xOf(values[i], left, right);
            float end = i + 1 < values.length ? xOf(values[i + 1], left, right) : right;
            barPaint.setColor(colors[Math.min(i, colors.length - 1)]);
            canvas.drawRect(start, barTop, end, barBottom, barPaint);
        }

        textPaint.setColor(segmentTextColor);
        float labelY = barBottom + textSize * 1.2f;
        if (scalePositions != null) {
            for (float p : scalePositions) {
                canvas.drawText(format(valueAt(p)), left + p * (right - left), labelY, textPaint);
            }
        } else {
            for (float v : values) {
                canvas.drawText(format(v), xOf(v, left, right), labelY, textPaint);
            }
        }

        if (showValue) {
            float x = xOf(value, left, right);
            barPaint.setColor(valueSignColor);
            signPath.reset();
            signPath.moveTo(x - signSize, barTop - signSize * 1.5f);
            signPath.lineTo(x + signSize, barTop - signSize * 1.5f);
            signPath.lineTo(x, barTop - signSize * 0.3f);
            signPath.close();
            canvas.drawPath(signPath, barPaint);
            textPaint.setColor(valueSignColor);
            canvas.drawText(String.valueOf(value), x, barTop - signSize * 1.8f, textPaint);
        }
    }

    /** The value at a fraction of the bar's width. */
    private float valueAt(float fraction) {
        float total = 0;
        for (int i = 0; i < values.length; i++) total += segmentWidth(i);
        return values[0] + fraction * total;
    }

    private static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
