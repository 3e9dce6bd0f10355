/*
 * Plays a three-second countdown before a workout, then closes with RESULT_OK. An RxJava interval
 * ticks once a second on the main thread. Each tick becomes the number still left, which is drawn
 * with a grow-and-fade-in animation. A final 0 gets a zoom-out fade, and one tick later the screen
 * finishes itself. Tapping the start-now view ends the countdown early through the same exit path,
 * and the back key is swallowed so the screen cannot be left any other way.
 */
package com.dravelio.ring.health.workout;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWorkoutCountDownBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WorkOutCountDownActivity extends BaseVbActivity<ActivityWorkoutCountDownBinding> {
    /**
     * Kept so both the early exit and onDestroy can stop the ticks; it stays null until loadData
     * subscribes.
     */
    Disposable countdownDisposable;
    /**
     * Number shown on the first tick; each later tick shows one less.
     */
    int countdownSeconds = 3;

    @Override
    protected void initBinding() {
        binding.tvStartNow.setOnClickListener(v -> exitCountdown());
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    /**
     * loadData's interval emits 0 to 4 at 0 s, 1 s, …, 4 s with no initial delay. With
     * countdownSeconds at 3 that shows 3, 2, 1, 0, and the fifth tick (-1) closes the screen.
     */
    @Override
    protected void loadData() {
        //区间 [0-5)
        countdownDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 禁用默认返回行为
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super skips the default key handling,
        // matching the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onCountdownTick(Long time) throws Exception {
        updateCountdownText(binding.tvRunCountdown, time.intValue());
    }

    private void exitCountdown() {
        // The interval is stopped first so no later tick reaches this method again after finish.
        countdownDisposable.dispose();
        setResult(RESULT_OK);
        finish();
        //禁用设置的动画效果
        overridePendingTransition(0, 0);
    }

    private void updateCountdownText(TextView textView, int time) {
        // Example: tick 1 gives 3 - 1 = 2, and tick 4 gives -1, which exits instead of drawing.
        int currentTime = countdownSeconds - time;
        if (currentTime < 0) {
            exitCountdown();
            return;
        }

        textView.setText(String.valueOf(currentTime));
        // 0 gets the zoom-out animation as the last visible frame before the exit tick.
        if (currentTime == 0) {
            showStartAnimation(textView);
        } else {
            showNumberAnimation(textView);
        }
    }

    private void showNumberAnimation(TextView tvRunCountdown) {
        // Both animations last 1000 ms, the length of one tick, so each number has finished
        // growing in from the centre when the next replaces it.
        tvRunCountdown.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation =
                new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        Animation scaleAnimation =
                new ScaleAnimation(
                        0.0F,
                        1.0F,
                        0.0F,
                        1.0F,
                        Animation.RELATIVE_TO_SELF,
                        0.5F,
                        Animation.RELATIVE_TO_SELF,
                        0.5F);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        tvRunCountdown.startAnimation(animationSet);
    }

    private void showStartAnimation(TextView textView) {
        // The text fades out while growing from nothing to three times its size about its centre,
        // over the last second before the exit tick.
        textView.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation =
                new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        Animation scaleAnimation =
                new ScaleAnimation(
                        0.0F,
                        3.0F,
                        0.0F,
                        3.0F,
                        Animation.RELATIVE_TO_SELF,
                        0.5F,
                        Animation.RELATIVE_TO_SELF,
                        0.5F);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        textView.startAnimation(animationSet);
    }
}
