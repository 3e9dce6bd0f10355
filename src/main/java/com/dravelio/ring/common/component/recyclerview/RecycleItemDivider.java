/*
 * Item decoration that leaves a gap of dividerSize after each item and paints a divider in that
 * gap, using the drawable, the paint, both, or neither if both are null. For VERTICAL lists the
 * gap goes below each item, and onDraw draws a strip across the padded width. Otherwise the gap
 * goes to the right, and a strip is drawn down the padded height.
 */
package com.dravelio.ring.common.component.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Paint paint;
    private Drawable divider;
    private int dividerSize;
    private int orientation;

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only children currently attached to the RecyclerView are visited, so dividers are drawn
        // just for laid-out items.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, which places it inside the gap
            // reserved in getItemOffsets.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;
            drawDivider(c, top, bottom, left, right);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal counterpart: the strip starts after the child's right margin and is
            // dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            drawDivider(c, top, bottom, left, right);
        }
    }

    private void drawDivider(Canvas c, int top, int bottom, int left, int right) {
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        // If both a drawable and a paint are set, the paint rectangle is drawn over the drawable.
        if (paint != null) {
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            // set replaces any offsets from super. Every item, including the last, gets the gap; a
            // dividerSize of 0 reserves nothing.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == RecyclerView.VERTICAL) {
            // A vertical list needs horizontal strips between rows, so the method names are the
            // reverse of the orientation.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
