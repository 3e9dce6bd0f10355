/*
 * A two-layer control: a row with End and Continue buttons sits underneath a full-size slider that
 * covers it. Dragging the slider right moves it with the finger, and once the summed rightward
 * drag reaches the End button's width the slide counts as complete and onSlideCompleted is called.
 * On release an incomplete slide snaps back and a complete one hides the slider, uncovering the
 * buttons; Continue shows it again. Every listener call is skipped while no listener is set.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nova.ring.R;

public class SlideView extends RelativeLayout {
    /**
     * Updated on each rightward move by comparing dragDistance to the End width, and read on
     * release.
     */
    private boolean slideCompleted = false;
    LinearLayout slideLayout;
    TextView endButton;
    /**
     * Raw screen X of the previous event; raw coordinates keep the deltas steady while the slider
     * itself moves.
     */
    float lastTouchX = 0;
    /**
     * Sum of rightward moves in the current drag; leftward moves are not subtracted, and release
     * resets it to 0.
     */
    float dragDistance = 0;
    private SlideListener listener;

    public interface SlideListener {
        void onEndClicked(View view);

        void onSlideCompleted();

        void onContinueClicked(View view);
    }

    public SlideView(Context context) {
        super(context);
        setupViews();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void buildButtonRow() {
        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        endButton = new TextView(getContext());
        endButton.setText(R.string.gps_training_end);
        endButton.setGravity(Gravity.CENTER);
        endButton.setTextColor(ContextCompat.getColor(getContext(), R.color.assist_1_white));
        LinearLayout.LayoutParams endButtonParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        endButton.setBackgroundResource(R.drawable.shape_end_btn_bg);
        // Both widths are 0, so weights 4 and 6 split the row 40/60 between End and Continue.
        endButtonParams.weight = 4f;
        endButton.setLayoutParams(endButtonParams);

        endButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEndClicked(view);
                }
            }
        });
        buttonLayout.addView(endButton);

        LinearLayout.LayoutParams continueButtonParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        continueButtonParams.weight = 6f;

        TextView continueButton = new TextView(getContext());
        continueButton.setText(R.string.gps_training_continue);
        continueButton.setGravity(Gravity.CENTER);
        continueButton.setTextColor(ContextCompat.getColor(getContext(), R.color.assist_1_white));
        continueButton.setBackgroundResource(R.drawable.shape_continue_btn_bg);
        continueButton.setLayoutParams(continueButtonParams);

        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Brings the slider back and clears slideCompleted before notifying, but only
                    // when a listener is set.
                    slideLayout.setVisibility(VISIBLE);
                    slideLayout.offsetLeftAndRight(0);
                    slideCompleted = false;
                    listener.onContinueClicked(view);
                }
            }
        });
        buttonLayout.addView(continueButton);

        buttonLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(buttonLayout);
    }

    private void buildSlider() {
        LayoutParams self = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 10 px gap between the icon and the text.
        imageViewParams.rightMargin = 10;
        slideLayout = new LinearLayout(getContext());
        slideLayout.setOrientation(LinearLayout.HORIZONTAL);
        slideLayout.setBackgroundResource(R.drawable.selector_main_gps_btn_bg);
        slideLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.gps_ic_training_slide);
        TextView textView = new TextView(getContext());
        textView.setText(R.string.swipe_right_to_pause_button_title);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.assist_1_white));
        textView.setGravity(Gravity.CENTER);

        textView.setLayoutParams(layoutParams);
        imageView.setLayoutParams(imageViewParams);

        OnTouchListener touchListener = (v, event) -> handleTouch(event);

        slideLayout.setOnTouchListener(touchListener);
        slideLayout.addView(imageView);
        slideLayout.addView(textView);
        slideLayout.setLayoutParams(self);
        addView(slideLayout);
    }

    private void setupViews() {
        // The row is added first, so the slider added after it draws on top and receives touches
        // first.
        buildButtonRow();
        buildSlider();
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the following MOVE and UP events reach
                // this method.
                lastTouchX = event.getRawX();
                return true;

            case MotionEvent.ACTION_MOVE:
                float currX = event.getRawX();
                float translationX = currX - lastTouchX;
                lastTouchX = currX;

                // Only rightward deltas move the slider; offsetLeftAndRight shifts it without a
                // layout pass.
                if (translationX > 0) {
                    dragDistance += translationX;
                    slideLayout.offsetLeftAndRight((int) translationX);
                    // Example: with a 240 px End button, moves of 100, 90 and 60 px reach 250 and
                    // complete the slide; onSlideCompleted is called again on each later rightward
                    // move past the threshold.
                    if (dragDistance >= endButton.getWidth()) {
                        slideCompleted = true;
                        if (listener != null) {
                            listener.onSlideCompleted();
                        }
                    } else {
                        slideCompleted = false;
                    }
                }
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!slideCompleted) {
                    // layout() puts the slider back at the parent's full bounds, undoing the
                    // offsets.
                    slideLayout.layout(0, 0, getWidth(), getHeight());
                } else {
                    slideLayout.setVisibility(GONE);
                }
                dragDistance = 0;
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnButtonClickListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only visibility; slideCompleted is left as it is.
     */
    public void setSlideLayoutVisibility(boolean shouldBeVisible) {
        if (shouldBeVisible) {
            slideLayout.setVisibility(VISIBLE);
        } else {
            slideLayout.setVisibility(GONE);
        }
    }
}
