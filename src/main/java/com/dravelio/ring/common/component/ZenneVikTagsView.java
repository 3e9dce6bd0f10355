/*
 * Styles a text view as a pill-shaped tag whose background is one GradientDrawable, restyled by
 * updateStyle whenever the selected flag changes. The bind methods set the text and click
 * listener; setCustomTag also widens the right padding into a strip, onDraw draws a cross centred
 * in it, and onTouchEvent sends a release inside that strip to the remove listener instead of the
 * normal click.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One daily tag as a rounded chip: a preset or custom tag with its text, filled while selected and
 * outlined otherwise; a custom tag also shows a "x" at its end that removes it; the add chip shows
 * "+".
 */
public class ZenneVikTagsView extends AppCompatTextView {
    private static final int SELECTED_COLOR = 0xFF6E56CF;
    private static final int OUTLINE_COLOR = 0x66FFFFFF;

    private final GradientDrawable background = new GradientDrawable();
    private final Paint removePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View.OnClickListener removeListener;
    private boolean tagSelected;
    private final float density;

    public ZenneVikTagsView(Context context) {
        this(context, null);
    }

    public ZenneVikTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(14);
        int h = (int) (14 * density), v = (int) (6 * density);
        setPadding(h, v, h, v);
        // A 100 dp radius is over half the height of any chip up to 200 dp tall, so the ends come
        // out fully round.
        background.setCornerRadius(100 * density);
        setBackground(background);
        removePaint.setColor(Color.WHITE);
        removePaint.setStrokeWidth(1.5f * density);
        removePaint.setStrokeCap(Paint.Cap.ROUND);
        // The flag starts false, so a new chip is drawn outlined.
        updateStyle();
    }

    public void bindTag(String text, View.OnClickListener listener) {
        setText(text);
        setOnClickListener(listener);
    }

    public void setDefaultTag(String text, View.OnClickListener listener) {
        bindTag(text, listener);
    }

    /**
     * A tap on the "x" at the end calls removeListener; anywhere else, listener.
     */
    public void setCustomTag(String text, View.OnClickListener listener, View.OnClickListener removeListener) {
        this.removeListener = removeListener;
        int end = (int) (30 * density);
        // The 30 dp right padding is both the hit area and the drawing area of the "x".
        setPadding(getPaddingLeft(), getPaddingTop(), end, getPaddingBottom());
        bindTag(text, listener);
    }

    public void setAddZenneVik(View.OnClickListener listener) {
        bindTag("+", listener);
    }

    public void setTagIsSelected(boolean selected) {
        this.tagSelected = selected;
        updateStyle();
    }

    private void updateStyle() {
        if (tagSelected) {
            background.setColor(SELECTED_COLOR);
            background.setStroke(0, Color.TRANSPARENT);
        } else {
            background.setColor(Color.TRANSPARENT);
            // An outline 1 dp wide, rounded down to whole pixels.
            background.setStroke((int) density, OUTLINE_COLOR);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (removeListener != null && event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight()) {
            removeListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (removeListener == null) return;
        float size = 4 * density;
        // The cross sits in the middle of the padding strip, with arms reaching 4 dp each way, 8
        // dp across.
        float cx = getWidth() - getPaddingRight() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx - size, cy - size, cx + size, cy + size, removePaint);
        canvas.drawLine(cx - size, cy + size, cx + size, cy - size, removePaint);
    }
}
