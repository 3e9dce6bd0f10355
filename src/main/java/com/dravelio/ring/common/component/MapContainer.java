package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds the map inside a scrolling, collapsing page: while a finger is on the map, the page and
 * the collapsing toolbar may not take the gesture, so the map can be panned and zoomed.
 */
public class MapContainer extends FrameLayout {
    private ViewGroup viewGroup;

    public MapContainer(Context context) {
        this(context, null);
    }

    public MapContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean holding = ev.getActionMasked() != MotionEvent.ACTION_UP
                && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
        if (viewGroup != null) viewGroup.requestDisallowInterceptTouchEvent(holding);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(holding);
        return false;
    }
}
