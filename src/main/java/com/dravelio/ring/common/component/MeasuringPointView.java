/*
 * Animates a row of dots as a progress indicator: startPointAnimation runs a repeating linear
 * phase from 0 to 1, each update stores it and redraws, and onDraw turns the phase into which dots
 * are lit and, for LINE, how far the line reaches. A phase of -1 marks the stopped state, restored
 * by stopPointAnimation and on detaching from the window; starting cancels any running animator
 * first, so only one drives the view.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * The "measuring" indicator: a row of drawNum points that light up one after another while the
 * animation runs (POINT), or that are joined by a line that grows from the first to the last
 * (LINE). Stopped, all points show dim.
 */
public class MeasuringPointView extends View {

    public enum AnimationType {
        POINT,
        LINE
    }

    private int drawNum = 3;
    private AnimationType animationType = AnimationType.POINT;
    private float phase = -1f;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MeasuringPointView(Context context) {
        this(context, null);
    }

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDrawNum(int drawNum) {
        // Kept at 1 or more, since onDraw divides by drawNum for the radius and the lit index.
        this.drawNum = Math.max(1, drawNum);
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    public void startPointAnimation() {
        stopPointAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One cycle lasts 400 ms per dot, 1200 ms for three; this is fixed at start, so a later
        // setDrawNum changes the cycle length only after a restart.
        animator.setDuration(400L * drawNum);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopPointAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPointAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // The radius is a third of each dot's share of the width, capped by half the height: a 90
        // by 20 content area with three dots gives min(10, 10) = 10 and centres (90 - 20) / 2 = 35
        // apart, the outer dots touching the edges.
        float radius = Math.min(h / 2f, w / (drawNum * 3f));
        float step = drawNum > 1 ? (w - 2 * radius) / (drawNum - 1) : 0;
        float cy = getPaddingTop() + h / 2f;
        float startX = getPaddingLeft() + radius;
        // Phase 0.5 with three dots gives (int) 1.5 = 1; the min keeps a phase of exactly 1 on the
        // last dot.
        int lit = phase < 0 ? -1 : Math.min(drawNum - 1, (int) (phase * drawNum));
        if (animationType == AnimationType.LINE && phase >= 0 && drawNum > 1) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(radius);
            canvas.drawLine(startX, cy, startX + step * (drawNum - 1) * phase, cy, paint);
        }
        for (int i = 0; i < drawNum; i++) {
            // POINT lights only the current dot; LINE lights every dot the line has reached.
            boolean on = animationType == AnimationType.LINE ? i <= lit : i == lit;
            paint.setColor(on ? Color.WHITE : Color.argb(90, 255, 255, 255));
            canvas.drawCircle(startX + step * i, cy, radius, paint);
        }
    }
}
