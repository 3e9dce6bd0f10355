package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * GPS signal strength as three rising bars, lit by the location's accuracy in metres: within 10 m
 * all three, within 30 m two, any fix one, none (accuracy 0 or less) none.
 */
public class GpsSignalView extends View {
    private static final int BARS = 3;
    private float accuracy;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GpsSignalView(Context context) {
        this(context, null);
    }

    public GpsSignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocationAccuracy(float accuracy) {
        this.accuracy = accuracy;
        invalidate();
    }

    private int litBars() {
        if (accuracy <= 0) return 0;
        if (accuracy <= 10) return 3;
        if (accuracy <= 30) return 2;
        return 1;
    }

    /** Wrapped, the bars take 24 x 16 dp: the view has no content of its own to measure. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (24 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (16 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = w / BARS;
        float bottom = getPaddingTop() + h;
        int lit = litBars();
        int litColor = lit == 1 ? 0xFFE5484D : lit == 2 ? 0xFFF5A524 : 0xFF30A46C;
        for (int i = 0; i < BARS; i++) {
            float left = getPaddingLeft() + i * slot + slot * 0.15f;
            rect.set(left, bottom - h * (i + 1) / BARS, left + slot * 0.7f, bottom);
            paint.setColor(i < lit ? litColor : Color.argb(60, 255, 255, 255));
            canvas.drawRoundRect(rect, slot * 0.1f, slot * 0.1f, paint);
        }
    }
}
