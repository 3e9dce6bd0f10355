/*
 * Adds a fixed gap of space pixels after each RecyclerView item: below it, to its right, or both,
 * depending on orientation.
 */
package com.dravelio.ring.common.component.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private int orientation = RecyclerView.VERTICAL;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space;
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = space;
        } else if (orientation == 2) {
            // spacing on both the right and the bottom
            outRect.right = outRect.bottom = space;
        }
    }
}
