package com.dravelio.ring.health;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dravelio.ring.common.helper.TodayProgressBarHelper;

/**
 * The sync bar at the top of the main screen. It fills by the share of requested data types that
 * have answered (TodayProgressBarHelper); at 100 the listener's onCompleted runs once.
 */
public class LoadingProgressView extends ProgressBar {

    public interface ReadyProgressListener {
        void onCompleted();

        void onProgress(int value);
    }

    private static final int MAX = 100;
    /** A started sync shows this much before the first type answers. */
    private static final int START_VALUE = 5;

    private ReadyProgressListener listener;
    private ValueAnimator animator;
    private boolean completed;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    public void setReadyProgressListener(ReadyProgressListener listener) {
        this.listener = listener;
    }

    public void startProgress() {
        resetProgress();
        moveTo(START_VALUE, 0);
    }

    /** One more type has answered: the bar moves to answered / requested. */
    public void advanceProgress() {
        TodayProgressBarHelper helper = TodayProgressBarHelper.getInstance();
        int requested = helper.getRequestInfoTypeCount();
        int answered = helper.getResponseInfoTypeCount();
        int target = requested == 0 ? MAX : Math.min(MAX, answered * MAX / requested);
        moveTo(Math.max(target, getProgress()), 300);
    }

    /** Runs the bar to the end at once. */
    public void finishFast() {
        moveTo(MAX, 300);
    }

    public void resetProgress() {
        if (animator != null) {
            animator.cancel();
        }
        completed = false;
        setProgress(0);
    }

    private void moveTo(int target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        if (duration == 0) {
            update(target);
            return;
        }
        animator = ValueAnimator.ofInt(getProgress(), target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> update((int) a.getAnimatedValue()));
        animator.start();
    }

    private void update(int value) {
        setProgress(value);
        if (listener != null) {
            listener.onProgress(value);
        }
        if (value >= MAX && !completed) {
            completed = true;
            if (listener != null) {
                listener.onCompleted();
            }
        }
    }
}
