/*
 * Plays a looping three-step touch-control guide, swapping the caption with a slide-and-fade each
 * time a clip ends. initBinding sets the title and starts the first clip. From then on, the
 * animation view's end callback advances startIndex and chains the next clip, wrapping from the
 * third back to the first. Back navigation pushes startIndex out of range so the next end callback
 * cancels instead of looping. Pause and resume hold and restart playback with the activity
 * lifecycle.
 */
package com.dravelio.ring.user.touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityTouchGuideBinding;
import com.nova.ring.R;

public class GuideActivity extends BaseVbActivity<ActivityTouchGuideBinding> {

    /**
     * Current step: 0, 1 and 2 select the three clips, and 3 is set on back press to end the
     * cycle.
     */
    int startIndex = 0;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    /**
     * The first caption is set directly because nothing is showing yet, so no slide is needed. The
     * end listener added below drives every later step.
     */
    private void initAnim() {
        binding.animGuide.setAnimation(R.raw.touch_guide_1);
        binding.tvAnimGuideDescription.setText(R.string.touch_control_operation_guide_touch_area);
        binding.animGuide.playAnimation();

        binding.animGuide.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Steps advance 0→clip 2, 1→clip 3, 2→clip 1, so the guide repeats for as long as
                // the screen is open.
                if (startIndex == 0) {
                    startIndex++;
                    binding.animGuide.setAnimation(R.raw.touch_guide_2);
                    textAnim(R.string.touch_control_operation_guide_indicator_area);
                    binding.animGuide.playAnimation();
                } else if (startIndex == 1) {
                    startIndex++;
                    binding.animGuide.setAnimation(R.raw.touch_guide_3);
                    textAnim(R.string.touch_control_operation_guide_measurement_area);
                    binding.animGuide.playAnimation();
                } else if (startIndex == 2) {
                    startIndex = 0;
                    binding.animGuide.setAnimation(R.raw.touch_guide_1);
                    textAnim(R.string.touch_control_operation_guide_touch_area);
                    binding.animGuide.playAnimation();
                } else {
                    binding.animGuide.cancelAnimation();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before super so that an end callback arriving while the activity finishes takes the
        // cancel branch.
        startIndex = 3;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.animGuide.pauseAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the animation is not already running.
        if (!binding.animGuide.isAnimating()) {
            binding.animGuide.resumeAnimation();
        }
    }

    private void initView() {
        initAnim();
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.touch_control_operation_guide);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_img_back_2);
    }

    /**
     * Swaps the caption in two 300 ms phases. Example with height 60: the first phase runs value
     * 60→0, so translationY goes 0→60 and alpha 1→0, and the old text drops out. On its end the
     * new text is set, and the second phase runs value 0→60, so translationY goes −60→0 and alpha
     * 0→1.
     */
    private void textAnim(int text) {
        // Captured once, so both phases use the height at the start of the swap.
        float viewHeight = binding.tvAnimGuideDescription.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(viewHeight, 0);
        animator.setDuration(300);
        animator.addUpdateListener((v) -> {
            float value = (float) v.getAnimatedValue();
            binding.tvAnimGuideDescription.setTranslationY(binding.tvAnimGuideDescription.getHeight() - value); // 移动视图
            binding.tvAnimGuideDescription.setAlpha(value / binding.tvAnimGuideDescription.getHeight());
        });
        animator.start();
        // Registered after start(), but the end callback fires only after the 300 ms run, so it is
        // still received.
        animator.addListener(new AnimatorListenerAdapter() {            //返回动画效果
            @Override
            public void onAnimationEnd(Animator valueAnimator) {
                binding.tvAnimGuideDescription.setText(text);
                ValueAnimator animator = ValueAnimator.ofFloat(0, viewHeight);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                        float value = (float) animator.getAnimatedValue();
                        // The negative offset brings the new text in from above, the opposite side
                        // from where the old text left.
                        binding.tvAnimGuideDescription.setTranslationY(-binding.tvAnimGuideDescription.getHeight() + value); // 移动视图
                        binding.tvAnimGuideDescription.setAlpha(value / binding.tvAnimGuideDescription.getHeight());
                    }

                });
                animator.start();
            }
        });
    }

    @Override
    protected void initBinding() {
        setTitle();
        initView();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        // The toolbar back arrow goes through onBackPressed, so it stops the clip cycle just like
        // system back.
        binding.bar.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }
}
