/*
 * Stand-in for NiftySlider (io.github.litao0621:nifty-slider, not served here): a horizontal
 * slider of whole values from 0 to 100 with the members the app calls. Dragging moves the value
 * and reports it to the int-value listener.
 */
package com.litao.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class NiftySlider extends View {

    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private Drawable thumb;
    private Function3<NiftySlider, Integer, Boolean, Unit> intValueListener;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFCCCCCC);
        trackPaint.setStrokeWidth(8f);
    }

    public void setThumbCustomDrawable(int drawableRes) {
        try {
            thumb = getContext().getDrawable(drawableRes);
        } catch (RuntimeException e) {
            thumb = null;
        }
        invalidate();
    }

    public void setOnIntValueChangeListener(Function3<NiftySlider, Integer, Boolean, Unit> listener) {
        this.intValueListener = listener;
    }

    /**
     * The animated flag is ignored and the value jumps at once, held to 0 to 100; the library can
     * animate the thumb to the new value.
     */
    public void setValue(float value, boolean animated) {
        this.value = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float fraction = (event.getX() - getPaddingLeft()) / Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            setValue(fraction * MAX, false);
            if (intValueListener != null) {
                intValueListener.invoke(this, Math.round(value), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawLine(left, y, right, y, trackPaint);
        // Without a drawable from setThumbCustomDrawable no thumb is drawn here, unlike the
        // library, which draws a default thumb.
        if (thumb != null) {
            float x = left + (right - left) * value / MAX;
            int half = Math.max(1, thumb.getIntrinsicWidth() / 2);
            thumb.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            thumb.draw(canvas);
        }
    }
}
