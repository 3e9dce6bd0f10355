/*
 * Runs a local guided breathing class. The user picks a duration on a wheel and a white noise,
 * then taps start; a countdown animation plays, after which a breath animation and looping
 * white-noise audio begin while a one-second timer counts played seconds. Each frame of the breath
 * animation is compared with inhale and exhale split points taken from the class's action list,
 * which sets the status text and vibrates once per change. Pause, continue and end stop or restart
 * the audio, animation and timer. When the chosen minutes run out, the timer opens the done
 * screen.
 */
package com.dravelio.ring.health.meditation.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import audio.AudioPlayer;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.ActivityMeditationLocalClassPlayBinding;
import com.dravelio.ring.health.meditation.dialog.AsleepTipsDialog;
import com.dravelio.ring.health.meditation.dialog.StressedTipsDialog;
import com.dravelio.ring.health.meditation.dialog.WhiteNoiseDialog;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;
import com.nova.ring.R;

import dialog.ShortSessionDialog;

import app.track.util.VibrationHelper;

import logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocalClassPlayActivity extends BaseVbActivity<ActivityMeditationLocalClassPlayBinding> {
    private WhiteNoiseBean whiteNoise;
    private LocalClassBean classBean;
    private AudioPlayer player;
    /**
     * Boxed so that null means nothing has been chosen yet; loadData fills in white noise 0 and 3
     * minutes only when these are still null.
     */
    private Integer whiteNoiseId;
    private Integer classDuration;
    private Timer timer;
    /**
     * Incremented on the Timer thread and read by endClass on the main thread. It is never reset,
     * so continuing after a pause keeps counting from the paused value.
     */
    private int playedSeconds;
    /**
     * Set by onPause and onResume, and cleared by startTimer. Ticks do nothing while it is true,
     * so backgrounding stops the count without cancelling the timer.
     */
    private boolean paused;
    /**
     * The last action shown in the status text. vibrateOnActionChange compares against it so that
     * the per-frame updates vibrate only on a transition.
     */
    private LocalClassBean.ActionMsg.ActionType actionType;
    private WhiteNoiseDialog whiteNoiseDialog;
    private float progress = 0.0f;

    @Override
    protected void initBinding() {
        binding.ivBlur.setBackground(ContextCompat.getDrawable(this,R.drawable.img_meditation_breath_bg));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Start hides the setup controls and runs the countdown; breathing, the timer and the
        // player begin only when the countdown animation ends.
        binding.llStart.setOnClickListener(v -> {
            binding.tvBreathTimes.setVisibility(View.GONE);
            binding.rlPicker.setVisibility(View.GONE);
            binding.llWn.setVisibility(View.INVISIBLE);
            binding.llStart.setVisibility(View.GONE);
            binding.llCountDown.setVisibility(View.VISIBLE);
            binding.animCountDown.setAnimation(R.raw.count_down);
            binding.animCountDown.playAnimation();
            binding.animCountDown.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.llCountDown.setVisibility(View.GONE);
                    binding.tvWhiteNoiseTips.setVisibility(View.GONE);
                    binding.ivTips.setVisibility(View.GONE);
                    // The player and timer are created only here, which is why onPause, onResume
                    // and onDestroy check them for null.
                    startBreathing();

                }
            });
        });
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvEnd.setOnClickListener(v -> endClass());
        binding.tvPause.setOnClickListener(v -> pauseClass());
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        binding.llWn.setOnClickListener(this::showWhiteNoiseDialog);
        binding.wheelPicker.setOnItemSelectedListener(this::onDurationSelected);


    }

    private void onContinueClick(View v) {
        resumeClass();
    }

    private void endClass() {
        if (playedSeconds < 60) {
            // Under a minute the done screen is skipped, and the dialog receives the raw seconds
            // together with the chosen duration.
            ShortSessionDialog shortSessionDialog = new ShortSessionDialog(this, playedSeconds, classDuration, classBean, whiteNoiseId);
            shortSessionDialog.setOwnerActivity(this);
            shortSessionDialog.show();
        } else {
            // Round to the nearest full minute
            int playFullMinute = playedSeconds / 60;
            // A remainder above 30 rounds up. For example, 150 s gives 2 (remainder 30 does not
            // round), while 151 s gives 3.
            if (playedSeconds % 60 > 30) {
                playFullMinute++;
            }
            openDoneActivity(playFullMinute);
        }
    }

    private void openDoneActivity(int actualMinute) {
        // Finishing here keeps back navigation from returning to the ended class.
        LocalClassDoneActivity.start(this, classBean, whiteNoiseId, classDuration, actualMinute);
        finish();
    }

    private void pauseClass() {
        binding.tvPause.setVisibility(View.GONE);
        binding.llStart.setVisibility(View.GONE);
        // Child 0 is taken as the continue button and child 1 as end, so this relies on their
        // order in the layout.
        View tvContinue = binding.llCountinueEnd.getChildAt(0);
        View tvEnd = binding.llCountinueEnd.getChildAt(1);
        ObjectAnimator alphaTvContinueAnim = ObjectAnimator.ofFloat(tvContinue, "alpha",0,1);
        ObjectAnimator alphaTvEndAnim = ObjectAnimator.ofFloat(tvEnd, "alpha",0,1);
        // Both buttons fade in over 200 ms while sliding 100 px from opposite sides toward their
        // places.
        ObjectAnimator translateTvContinueAnim = ObjectAnimator.ofFloat(tvContinue, "translationX",100,0);
        ObjectAnimator translateTvEndAnim = ObjectAnimator.ofFloat(tvEnd, "translationX",-100,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaTvContinueAnim,alphaTvEndAnim,translateTvContinueAnim,translateTvEndAnim);
        animatorSet.setDuration(200);
        animatorSet.start();
        binding.llCountinueEnd.setVisibility(View.VISIBLE);
        binding.animBreath.pauseAnimation();
        // Assumes startBreathing has already run, since player and timer are null before it. The
        // pause button is first shown there.
        player.pause();
        // A cancelled java.util.Timer cannot be scheduled again, so resumeClass builds a fresh one
        // through startTimer.
        timer.cancel();
    }

    private void resumeClass() {
        ObjectAnimator alphaTvStartAnim = ObjectAnimator.ofFloat(binding.tvPause, "alpha",0,1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaTvStartAnim);
        animatorSet.setDuration(200);
        animatorSet.start();
        binding.tvPause.setVisibility(View.VISIBLE);
        binding.llCountinueEnd.setVisibility(View.GONE);
        player.play();
        binding.animBreath.playAnimation();
        // The new timer keeps adding to the existing playedSeconds.
        startTimer();
    }

    private void showWhiteNoiseDialog(View view) {
        whiteNoiseDialog = new WhiteNoiseDialog(this);
        whiteNoiseDialog.setWhiteNoiseList(MeditationLocalModel.getWhiteNoiseList());
        whiteNoiseDialog.setSelectedId(whiteNoiseId);
        whiteNoiseDialog.setShow();
        whiteNoiseDialog.show();
        // Clearing the reference on dismiss stops onPause and onResume from driving the dialog's
        // own audio player.
        whiteNoiseDialog.setOnDoneClickListener(this::onWhiteNoiseSelected);
        whiteNoiseDialog.setOnDismissListener(this::onWhiteNoiseDialogDismissed);

    }

    private void onWhiteNoiseDialogDismissed(DialogInterface dialog) {
        whiteNoiseDialog = null;

    }

    private void onWhiteNoiseSelected(int whiteNoiseId) {
        this.whiteNoiseId = whiteNoiseId;
        // This only updates the title, background and whiteNoise field; startBreathing reads
        // whiteNoise when it builds the player.
        updateWhiteNoise();
    }

    private void onDurationSelected(WheelPicker picker, Object data, int position) {
        // The wheel holds the Integer duration list set in loadData, so the selected item is a
        // minute count.
        classDuration = (Integer) data;
        updateBreathTimes();
    }


    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {
        List<LocalClassBean> list = new ArrayList<>();
        list = MeditationLocalModel.getWhiteNoiseClassList(this);
        // The "streed" extra is an index into the class list and defaults to the first class.
        int streed = getIntent().getIntExtra("streed", 0);
        classBean = list.get(streed);
        if (classBean == null) {
            finish();
            return;
        }
        // The class with id 0 gets the stressed tips; every other class gets the asleep tips.
        if (classBean.getId() == 0) {
            binding.ivTips.setOnClickListener(this::showStressedTips);
        } else {
            binding.ivTips.setOnClickListener(this::showAsleepTips);
        }
        binding.tvTitle.setText(classBean.getTitle());
        List<Integer> mLocalClassDurationList = MeditationLocalModel.getLocalClassDurationList();
        binding.wheelPicker.setData(mLocalClassDurationList);

        if (whiteNoiseId == null) {
            whiteNoiseId = 0;
        }
        updateWhiteNoise();
        if (classDuration == null) {
            classDuration = 3;
        }
        // This shows the current or default duration on the wheel before the breath count is
        // computed from it.
        binding.wheelPicker.setSelectedItemPosition(mLocalClassDurationList.indexOf(classDuration));
        updateBreathTimes();

    }

    private void showAsleepTips(View view) {
        AsleepTipsDialog.show(this);
    }

    private void showStressedTips(View view) {
        StressedTipsDialog.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
        if (whiteNoiseDialog != null) {
            whiteNoiseDialog.getAudioPlayer().pause();
        }
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the continue/end row is visible, the user paused the class, so returning to the
        // screen leaves the audio paused.
        if (player != null && binding.llCountinueEnd.getVisibility() != View.VISIBLE) {
            player.play();
        }
        if (whiteNoiseDialog != null) {
            whiteNoiseDialog.getAudioPlayer().play();
        }
        paused = false;
    }

    private void startBreathing() {
        startTimer();
        binding.tvPause.setVisibility(View.VISIBLE);
        binding.rlBreath.setVisibility(View.VISIBLE);
        binding.animBreath.setAnimation(classBean.getAnimResId());
        binding.animBreath.playAnimation();
        player = new AudioPlayer(this, null);
        player.setUrl(WhiteNoiseBean.getAudioUrl(whiteNoise.getAudioResId()));
        player.setLooping(true);
        player.play();

        // Percent of one breath cycle where inhaling ends and exhaling starts
        List<LocalClassBean.ActionMsg> actionMsgList = classBean.getActionMsgList();
        // All of this uses integer percent math. For example, with breathDuration 19 and inhale 4,
        // inhalProgress is 400/19 = 21. With exhale 8 it is (19-8)*100/19 = 57. So 0–21 is inhale,
        // 21–57 is hold and 57 onward is exhale.
        int breathDuration = LocalClassBean.ActionMsg.getBreathDuration(actionMsgList);
        LocalClassBean.ActionMsg inhalActionMsg = LocalClassBean.ActionMsg.getActionMsgByType(actionMsgList, LocalClassBean.ActionMsg.ActionType.INHALE);
        int inhalProgress = inhalActionMsg != null ? 100 * inhalActionMsg.getDuration() / breathDuration : 0;
        LocalClassBean.ActionMsg exhalActionMsg = LocalClassBean.ActionMsg.getActionMsgByType(actionMsgList, LocalClassBean.ActionMsg.ActionType.EXHALE);
        int exhalProgress = exhalActionMsg != null ? (breathDuration - exhalActionMsg.getDuration()) * 100 / breathDuration : 0;
        // The split points are computed once and captured by the listener, which runs on every
        // animation frame.
        binding.animBreath.addAnimatorUpdateListener((animation -> onBreathAnimUpdate(inhalActionMsg, inhalProgress, actionMsgList, exhalProgress, exhalActionMsg, animation)));

    }

    private void onBreathAnimUpdate(LocalClassBean.ActionMsg inhalActionMsg, int inhalProgress, List<LocalClassBean.ActionMsg> actionMsgList, int exhalProgress, LocalClassBean.ActionMsg exhalActionMsg, ValueAnimator animation) {
        // The 0–1 fraction is scaled to 0–100 so it can be compared with the integer percents. The
        // updaters run in the order inhale, hold, exhale, so the last match sets the text.
        float progress = animation.getAnimatedFraction() * 100;
        updateInhaleStatus(inhalActionMsg, progress, inhalProgress);
        updateHoldStatus(actionMsgList, progress, inhalProgress, exhalProgress);
        updateExhaleStatus(exhalActionMsg, progress, exhalProgress);
    }


    private void updateBreathTimes() {
        int breathTimes = LocalClassBean.ActionMsg.getBreathTimes(classDuration, classBean.getActionMsgList());
        binding.tvBreathTimes.setText(getString(R.string.meditation_class_breath_unit, breathTimes));
    }


    private void updateExhaleStatus(LocalClassBean.ActionMsg actionMsg, float progress, int exhalProgress) {
        if (actionMsg == null) {
            return;
        }
        if (progress >= exhalProgress) {
            binding.tvBreathStatus.setText(LocalClassBean.ActionMsg.getActionName(this, actionMsg.getActionType()));
            vibrateOnActionChange(actionMsg.getActionType());
        }
    }

    private void updateHoldStatus(List<LocalClassBean.ActionMsg> actionMsgList, float progress, int inhalProgress, int exhalProgress) {
        LocalClassBean.ActionMsg actionMsg = LocalClassBean.ActionMsg.getActionMsgByType(actionMsgList, LocalClassBean.ActionMsg.ActionType.HOLD_ON);
        // A hold of zero length leaves the status untouched between inhale and exhale.
        if (actionMsg == null || actionMsg.getDuration() == 0) {
            return;
        }
        // Both comparisons are strict, so exactly at a split point only the inhale or exhale check
        // matches.
        if (progress > inhalProgress && progress < exhalProgress) {
            binding.tvBreathStatus.setText(LocalClassBean.ActionMsg.getActionName(this, actionMsg.getActionType()));
            vibrateOnActionChange(actionMsg.getActionType());
        }
    }

    private void updateInhaleStatus(LocalClassBean.ActionMsg inhalActionMsg, float progress, int inhalProgresss) {
        if (inhalActionMsg == null) {
            return;
        }
        if (progress <= inhalProgresss) {
            binding.tvBreathStatus.setText(LocalClassBean.ActionMsg.getActionName(this, inhalActionMsg.getActionType()));
            vibrateOnActionChange(inhalActionMsg.getActionType());
        }
    }

    private void vibrateOnActionChange(LocalClassBean.ActionMsg.ActionType currentActionType) {
        if (currentActionType == this.actionType) {
            return;
        }
        this.actionType = currentActionType;
        long[] pattern = {10, 200, 10};
        VibrationHelper.getInstance().vibrate(this, pattern, false);
    }

    private void updateWhiteNoise() {
        // whiteNoise is kept for startBreathing, which takes the audio URL from its resource id.
        whiteNoise = MeditationLocalModel.getWhiteNoiseById(whiteNoiseId);
        binding.tvWhiteNoise.setText(whiteNoise.getTitle());
        binding.ivBlur.setBackground(ContextCompat.getDrawable(this,whiteNoise.getBgResId()));
    }

    public void startTimer() {
        paused = false;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // While paused a tick returns before counting, so backgrounded time is not added.
                if (paused) {
                    return;
                }
                Logger.debug("classPlayedSecond:" + playedSeconds + ", classDuration: " + classDuration);
                // Runs on the Timer's background thread; anything touching the UI or the player is
                // posted to the main looper.
                playedSeconds++;
                // With 3 minutes this triggers at 180 s. The done screen then gets the full chosen
                // duration rather than a rounded count.
                if (playedSeconds >= 60 * classDuration) {
                    new Handler(getMainLooper()).post(this::finishSession);
                }

                // Stop the audio two seconds before the class ends
                if (classDuration * 60 - playedSeconds == 2) {
                    new Handler(getMainLooper()).post(this::stopAudio);
                }
            }

            private void stopAudio() {
                player.stop();
            }

            private void finishSession() {
                openDoneActivity(classDuration);
            }
        };
        timer = new Timer();
        // A zero delay runs the first tick at once, so playedSeconds rises by one as soon as the
        // timer starts or restarts.
        timer.scheduleAtFixedRate(task, 0, 1000);
    }
}
