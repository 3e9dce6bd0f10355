/*
 * Draws a zoned bar, its boundary labels and an optional pointer for one reading. The labels set
 * both the zone count (one fewer than the labels) and the scale: the first and last label are
 * parsed as numbers to place the pointer. The bar is inset by one text size on each side so the
 * centred end labels are not cut off at the view edges.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The blood-oxygen scale: a bar from the first to the last of its bottom labels (say 70% to
 * 100%), in the zones between the labels, the labels under it, and a pointer at the reading.
 */
public class BoDisplayView extends View {
    /**
     * One colour per zone from the left; with more zones than entries, the extra zones reuse the
     * last colour.
     */
    private static final int[] ZONE_COLORS = {0xFFE5484D, 0xFFF5A524, 0xFF30A46C};

    /**
     * At least two labels are always held, as the default has four and setBottomText rejects
     * shorter arrays, so the zone count in onDraw is never zero.
     */
    private String[] bottomText = {"70%", "80%", "90%", "100%"};
    private int bottomTextColor = Color.GRAY;
    /**
     * -1 means no reading; any value of 0 or less hides the pointer.
     */
    private int value = -1;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path pointer = new Path();

    public BoDisplayView(Context context) {
        this(context, null);
    }

    public BoDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBottomText(String[] bottomText) {
        // A null or one-label array is ignored and the current labels are kept, but the view still
        // redraws.
        if (bottomText != null && bottomText.length >= 2) this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextColor(@ColorRes int colorRes) {
        this.bottomTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * The reading in percent; a reading of 0 or less shows no pointer.
     */
    public void setValue(int value, boolean show) {
        this.value = show ? value : -1;
        invalidate();
    }

    /**
     * Keeps only digits and dots, so "70%" gives 70; a label with no digits gives 0.
     */
    private static float number(String label) {
        String digits = label.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Float.parseFloat(digits);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = textPaint.getTextSize();
        float left = getPaddingLeft() + textSize;
        float right = getWidth() - getPaddingRight() - textSize;
        // 10 dp above the bar is left for the pointer, which reaches 8 dp (1.6 × 5 dp) above
        // barTop.
        float barTop = getPaddingTop() + 10 * density;
        float barBottom = barTop + 6 * density;
        int zones = bottomText.length - 1;
        float zoneWidth = (right - left) / zones;
        for (int i = 0; i < zones; i++) {
            barPaint.setColor(ZONE_COLORS[Math.min(i, ZONE_COLORS.length - 1)]);
            rect.set(left + i * zoneWidth, barTop, left + (i + 1) * zoneWidth, barBottom);
            canvas.drawRect(rect, barPaint);
        }
        textPaint.setColor(bottomTextColor);
        for (int i = 0; i < bottomText.length; i++) {
            // Labels are centred on the zone boundaries, from the bar's left end to its right end,
            // and sit 1.3 text sizes below it.
            canvas.drawText(bottomText[i], left + i * zoneWidth, barBottom + textSize * 1.3f, textPaint);
        }
        if (value > 0) {
            float min = number(bottomText[0]);
            float max = number(bottomText[bottomText.length - 1]);
            // Clamped so an out-of-range reading pins the pointer to an end of the bar.
            float clamped = Math.max(min, Math.min(max, value));
            // Linear placement: with labels 70% to 100% and a reading of 95, x is left + 25/30 of
            // the bar width. If the end labels parse to equal values, or the last is not above the
            // first, the pointer stays at the left end.
            float x = max > min ? left + (clamped - min) / (max - min) * (right - left) : left;
            float size = 5 * density;
            // The path is reused across draws, so it is reset before each new triangle.
            pointer.reset();
            pointer.moveTo(x - size, barTop - size * 1.6f);
            pointer.lineTo(x + size, barTop - size * 1.6f);
            // The tip points down and stops 1 dp (0.2 × 5 dp) above the bar.
            pointer.lineTo(x, barTop - size * 0.2f);
            pointer.close();
            barPaint.setColor(Color.WHITE);
            canvas.drawPath(pointer, barPaint);
        }
    }
}
