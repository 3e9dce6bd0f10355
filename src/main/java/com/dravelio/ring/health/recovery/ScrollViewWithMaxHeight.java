/*
 * A ScrollView whose height can be capped by maxHeight, set from code or from an XML attribute.
 * onMeasure turns the incoming height spec into an AT_MOST spec no larger than the cap, copies
 * that height into the layout params, and always lets the superclass measure. Without a cap, an
 * UNSPECIFIED spec passes through unchanged.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.nova.ring.R;

import logger.Logger;

public class ScrollViewWithMaxHeight extends ScrollView {

    private int maxHeight;

    /**
     * A value of -1 means no cap is set.
     */
    public static int NO_MAX_HEIGHT = -1;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
        maxHeight = NO_MAX_HEIGHT;
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = NO_MAX_HEIGHT;

        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight, 0, 0);
        try {
            // Reads the first attribute of the styleable set as an integer, defaulting to no cap.
            // Only this constructor reads the XML attribute.
            setMaxHeight(arr.getInt(0, NO_MAX_HEIGHT));
        } finally {
            arr.recycle();
        }
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxHeight = NO_MAX_HEIGHT;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            int height = MeasureSpec.getSize(heightSpec);
            boolean unspecified = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED;
            if (unspecified && maxHeight == NO_MAX_HEIGHT) {
                // Nothing to clamp; the finally block measures with the spec as given.
                return;
            }
            // With maxHeight 300, an AT_MOST 500 spec becomes AT_MOST 300, and an UNSPECIFIED spec
            // becomes AT_MOST 300. An EXACTLY 200 spec keeps 200 but turns into AT_MOST 200.
            if (maxHeight != NO_MAX_HEIGHT && (unspecified || height > maxHeight)) {
                height = maxHeight;
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
        } catch (Exception e) {
            // Any failure is logged and measuring still goes ahead in finally, using heightSpec as
            // far as it was changed before the failure.
            Logger.error("onMesure", "Error forcing height", e);
        } finally {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
