/*
 * Makes a vertical RecyclerView behave as a wheel. create installs this manager, a
 * LinearSnapHelper and a scroll listener on the given view. Each child's height is set during
 * measuring to the inner height divided by visibleCount. The snap view counts as the centre row.
 * Each scroll step and each completed layout restyle every attached child through onStyleChanged,
 * and when scrolling goes idle or a layout completes, the centre row is sent to onSelected, with
 * selectedPosition suppressing repeats. No callback fires until a listener is set.
 */
package com.dravelio.ring.health.workout.goalsetting.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical wheel picker for a RecyclerView: it shows a fixed number of rows, snaps a row to
 * the middle and reports it as selected when scrolling stops. Rows other than the middle one
 * get the unselected style.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    private final RecyclerView recyclerView;
    private final int visibleCount;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedViewListener listener;
    /**
     * Starts as NO_POSITION, so the first centred row is always reported; after that only changes
     * are.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface OnSelectedViewListener {
        void onSelected(View itemView, int position, int itemCount);

        void onStyleChanged(View itemView, boolean isSelected);
    }

    /**
     * Private, so create is the only way to build one, and that guarantees the snap helper and the
     * scroll listener get attached.
     */
    private PickerLayoutManager(Context context, RecyclerView recyclerView, int visibleCount) {
        super(context, RecyclerView.VERTICAL, false);
        this.recyclerView = recyclerView;
        this.visibleCount = visibleCount;
    }

    public static PickerLayoutManager create(RecyclerView recyclerView, int visibleCount) {
        PickerLayoutManager manager = new PickerLayoutManager(recyclerView.getContext(), recyclerView, visibleCount);
        recyclerView.setLayoutManager(manager);
        // Attached after setLayoutManager, because the snap helper uses the view's layout manager
        // when it snaps.
        manager.snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Selection waits for the idle state, so a fling or a settling snap does not
                // report every row it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    manager.dispatchSelected();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Styles follow each scroll step, so the highlight moves to whichever row is
                // nearest the centre before the wheel settles.
                manager.updateStyles();
            }
        });
        return manager;
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.listener = listener;
    }

    /** Each row takes an equal share of the picker's height. */
    private int itemHeight() {
        int height = recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        // Before the view is measured the height is 0, and rows keep their WRAP_CONTENT height.
        // For example, 300 px of inner height and 5 visible rows give rows of 60 px.
        return height > 0 ? height / visibleCount : 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
        int height = itemHeight();
        if (height > 0) {
            // Changed in place: setLayoutParams would ask for another layout pass.
            child.getLayoutParams().height = height;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // After any layout, including the first one and one after a data change, the centre row is
        // styled and reported, so a start position shows as selected without any scrolling.
        updateStyles();
        dispatchSelected();
    }

    private View findCenterView() {
        // The snap view is the child nearest the centre, or null when there are no children, which
        // dispatchSelected skips.
        return snapHelper.findSnapView(this);
    }

    private void updateStyles() {
        if (listener == null) {
            return;
        }
        View center = findCenterView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                listener.onStyleChanged(child, child == center);
            }
        }
    }

    private void dispatchSelected() {
        View center = findCenterView();
        if (center == null || listener == null) {
            return;
        }
        int position = getPosition(center);
        // Repeated idle states or layouts on the same row do not call onSelected again.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        listener.onSelected(center, position, getItemCount());
    }
}
