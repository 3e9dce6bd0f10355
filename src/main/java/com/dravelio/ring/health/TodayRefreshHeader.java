/*
 * Pull-to-refresh header for SmartRefreshLayout that plays a Lottie animation. Playback starts
 * when the state becomes PullDownToRefresh and is cancelled in onFinish. The drag and move
 * callbacks are left empty, and the Translate style makes the header move with the content.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.nova.ring.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import logger.Logger;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class TodayRefreshHeader
        extends LinearLayout
        implements RefreshHeader {

    private LottieAnimationView animationView;

    public TodayRefreshHeader(Context context) {
        this(context, null);
    }

    public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated into this view, and it must contain
     * loading_lottie, or later animation calls throw NullPointerException.
     */
    public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.today_refresh_header_view, this);
        animationView = findViewById(R.id.loading_lottie);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log("onStartAnimator");
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 lets the layout close the header with no extra delay after the animation is
        // cancelled.
        Logger.log("onFinish");
        animationView.cancelAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only PullDownToRefresh starts playback. Other states, Refreshing among them, leave it
        // alone, so the animation runs from the pull until onFinish.
        switch (newState) {
            case PullDownToRefresh:
                animationView.playAnimation();
                break;
        }
    }

    /**
     * Opening by code is not offered by this header.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * LottieAnimationView.setAnimation(String) loads a JSON animation from the assets by file
     * name; it replaces what plays on the next pull.
     */
    public void setAnimationViewJson(String name) {
        animationView.setAnimation(name);
    }
}
