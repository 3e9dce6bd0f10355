/*
 * Draws a pill-shaped outline that fills over two seconds while pressed. Touch down switches
 * onDraw from the thin gray track to drawProgress and runs a 0–100 animator whose updates store
 * progress and redraw; touch up or cancel stops it and returns to the track. onSizeChanged has to
 * run before drawing, because it sets the size, corner radius and cornerPercent that both drawing
 * paths read. drawProgress walks the outline clockwise from the top center in five segments, each
 * sized by its share of the perimeter.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nova.ring.R;

import logger.Logger;
import com.dravelio.lib.chartwidgets.DensityUtils;

public class RectangleProgressView extends View {
    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private int viewWidth;
    private int viewHeight;
    private int progress;
    private int cornerRadius;
    /**
     * Whole-number percent of the perimeter taken by one semicircular end, set in onSizeChanged.
     */
    private int cornerPercent;
    /**
     * 1 draws the track and any other value draws the animated progress; touch events switch it.
     */
    private int drawMode = 1;
    /**
     * Field initializers run after the View constructor, so getContext() is already set here.
     */
    private final int highlightColor = ContextCompat.getColor(getContext(), R.color.global_assist_4);
    private final int baseColor = ContextCompat.getColor(getContext(), R.color.gps_workout_main);
    /**
     * One animator reused across presses; onTouchEvent reconfigures it on each ACTION_DOWN.
     */
    private final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);

    public RectangleProgressView(Context context) {
        super(context);
        initPaints();
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RectangleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Strokes the top line, right semicircle, bottom line and left semicircle, each inset by the
     * start padding; the lines run between x = cornerRadius and x = viewWidth − cornerRadius.
     */
    private void drawTrack(Canvas canvas, Paint paint) {
        int padding = getPaddingStart();
        Path path = new Path();
        path.moveTo(cornerRadius, padding);
        path.lineTo(viewWidth - cornerRadius, padding);
        canvas.drawPath(path, paint);
        // The right-end box; sweeping 180 degrees clockwise from 270 (top) draws its right half
        // down to the bottom.
        RectF topRectF = new RectF(
                viewWidth - viewHeight, padding, viewWidth - padding, viewHeight - padding);
        canvas.drawArc(topRectF, 270, 180, false, paint);

        path.reset();
        path.moveTo(viewWidth - cornerRadius, viewHeight - padding);
        path.lineTo(cornerRadius, viewHeight - padding);
        canvas.drawPath(path, paint);
        // The left-end box; from 90 (bottom) clockwise through 180 to 270 (top) gives its left
        // half.
        RectF bottomRectF = new RectF(
                padding, padding, viewHeight, viewHeight - padding);
        canvas.drawArc(bottomRectF, 90, 180, false, paint);
    }

    /**
     * paint is progressPaint when called from onDraw, so each setColor on progressPaint recolors
     * the strokes after it: parts before the progress point use baseColor, and once the segment
     * holding the point is split the rest uses highlightColor.
     */
    private void drawProgress(Canvas canvas, Paint paint) {
        progressPaint.setColor(baseColor);
        int padding = getPaddingStart();
        Path path = new Path();
        RectF topRectF = new RectF(viewWidth - viewHeight, padding, viewWidth - padding, viewHeight - padding);
        RectF bottomRectF = new RectF(
                padding, padding, viewHeight, viewHeight - padding);
        path.moveTo(viewWidth >> 1, padding);
        //上方m1
        int m1 = viewWidth - cornerRadius;
        // Example for 300 × 100 px: cornerPercent is int(157.08 / 714.16 × 100) = 21, so m2 = 14,
        // m3 = 35, m4 = 64 and m5 = 85 bound the top-right half, right arc, bottom line, left arc
        // and top-left half.
        int m2 = (50 - cornerPercent) >> 1;
        int m3 = m2 + cornerPercent;
        int m4 = m3 + 50 - cornerPercent;
        int m5 = m4 + cornerPercent;
        if (progress <= m2) {
            // Maps 0..m2 onto the half top line of (viewWidth − viewHeight) / 2 px; in the example
            // progress 7 gives 7 × 100 / 14 = 50 px right of center.
            int percent = (int) (progress * ((viewWidth - viewHeight) >> 1) * 1.0f / m2);
            int offsetX = (viewWidth >> 1) + percent;
            Logger.log("percent1: " + progress);
            path.lineTo(offsetX, padding);
            canvas.drawPath(path, paint);
            progressPaint.setColor(highlightColor);
            path.reset();
            path.moveTo(offsetX, padding);
            path.lineTo(m1, padding);
        } else {
            path.lineTo(m1, padding);
        }
        canvas.drawPath(path, paint);
        //第一个弧
        if (m2 < progress && progress < m3) {
            Logger.log("percent2: " + progress);
            // Scales progress inside the arc band to 0..180 degrees; e.g. 24 gives (24 − 14) / 21
            // × 180 = 85 after truncation.
            int percent = (int) ((progress - m2) * 1.0f / cornerPercent * 180);
            canvas.drawArc(topRectF, 270, percent, false, paint);
            progressPaint.setColor(highlightColor);
            canvas.drawArc(topRectF, 270 + percent, 180 - percent, false, paint);
        } else {
            canvas.drawArc(topRectF, 270, 180, false, paint);
        }
        //下面线
        path.reset();
        path.moveTo(viewWidth - cornerRadius, viewHeight - padding);
        // The bottom line runs right to left over its full viewWidth − viewHeight length in 50 −
        // cornerPercent steps; in the example progress 50 sits at 250 − 15 × 200 / 29 = 147 px.
        if (m3 <= progress && progress <= m4) {
            int offsetX = viewWidth - cornerRadius - (progress - m3) * (viewWidth - viewHeight) / (50 - cornerPercent);
            Logger.log("percent3: " + progress);
            path.lineTo(offsetX, viewHeight - padding);
            canvas.drawPath(path, paint);
            progressPaint.setColor(highlightColor);
            path.reset();
            path.moveTo(offsetX, viewHeight - padding);
            path.lineTo(cornerRadius, viewHeight - padding);
        } else {
            path.lineTo(cornerRadius, viewHeight - padding);
        }
        canvas.drawPath(path, paint);
        //第二个弧
        if (m4 < progress && progress < m5) {
            Logger.log("percent4: " + progress);
            int percent = (int) ((progress - m4) * 1.0f / cornerPercent * 180);
            canvas.drawArc(bottomRectF, 90, percent, false, paint);
            progressPaint.setColor(highlightColor);
            canvas.drawArc(bottomRectF, 90 + percent, 180 - percent, false, paint);
        } else {
            canvas.drawArc(bottomRectF, 90, 180, false, paint);
        }
        //最后线
        path.reset();
        path.moveTo(cornerRadius, padding);
        // Progress 100 fails this test, so at the end every segment takes its else branch while
        // the paint is still baseColor.
        if (m5 <= progress && progress < 100) {
            // Uses m2 steps for this last half line, as for the first; in the example 92 gives 50
            // + 7 × 100 / 14 = 100 px.
            int offsetX = cornerRadius + (progress - m5) * ((viewWidth - viewHeight) >> 1) / m2;
            Logger.log("percent5: " + progress);
            path.lineTo(offsetX, padding);
            canvas.drawPath(path, paint);
            progressPaint.setColor(highlightColor);
            path.reset();
            path.moveTo(offsetX, padding);
            path.lineTo(viewWidth >> 1, padding);
        } else {
            path.lineTo(viewWidth >> 1, padding);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * The track stroke is 1 dp and the progress stroke 3 dp; the progress color is set in
     * drawProgress on each draw.
     */
    private void initPaints() {
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.assist_gray_3));
        trackPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0f));
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3.0f));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The cast matches the ofInt animator; postInvalidate schedules the redraw that reads the new
     * value.
     */
    private void updateProgress(ValueAnimator animator) {
        progress = (int) animator.getAnimatedValue();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawMode == 1) {
            drawTrack(canvas, trackPaint);
        } else {
            drawProgress(canvas, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        cornerRadius = h / 2;
        // One end's share of a perimeter made of two straight sides w − h long and two semicircles
        // of radius h / 2, e.g. 21 for 300 × 100.
        cornerPercent = (int) ((cornerRadius * Math.PI) / (2 * (w - h) + 2 * Math.PI * cornerRadius) * 100);
        Logger.log("width: " + viewWidth + " height: " + viewHeight + " cornersPercent: " + cornerPercent + "padding: " + this.getPaddingStart());
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log("onTouchEvent: " + event.getAction());
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawMode = 0;
                // Progress is 0 until the first animator update arrives.
                progress = 0;
                progressAnimator.setDuration(2000);
                progressAnimator.setInterpolator(new LinearInterpolator());
                // Listeners are removed before adding, so repeated presses keep a single update
                // listener.
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.addUpdateListener(animation -> this.updateProgress(animation));
                progressAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel stops the updates, and drawMode 1 shows the plain track on the next draw.
                progressAnimator.cancel();
                drawMode = 1;
                invalidate();
                break;
        }
        return true;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
    }

    public interface OnCompleteListener { }
}
