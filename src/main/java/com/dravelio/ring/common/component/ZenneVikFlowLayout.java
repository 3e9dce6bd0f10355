/*
 * Measures and places chips in wrapped rows, using the same wrapping rule in onMeasure and
 * onLayout so that the rows counted for the height are the rows laid out. Setting a show-more
 * listener reserves a 48 dp strip on the right through the padding, caps the rows at MAX_ROWS and
 * makes the layout itself clickable. Chips beyond the cap get an empty frame in onLayout and are
 * skipped by drawChild, while onDraw puts the "..." in the reserved strip. Children must carry
 * margin layout params, which the params overrides ensure.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Lays tag chips out in rows, left to right, wrapping to a new row when one is full. Once a "show
 * more" listener is set, only the first MAX_ROWS rows are shown, and a "..." drawn in room kept at
 * the right opens the listener on a tap, whether chips are left over or not: its dialog is the
 * place to add a custom tag.
 */
public class ZenneVikFlowLayout extends ViewGroup {
    private static final int MAX_ROWS = 2;

    private View.OnClickListener showMoreListener;
    private int moreWidth;
    private final Paint morePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZenneVikFlowLayout(Context context) {
        this(context, null);
    }

    public ZenneVikFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the "..." would not be drawn.
        setWillNotDraw(false);
        morePaint.setColor(Color.GRAY);
        morePaint.setTextAlign(Paint.Align.CENTER);
        morePaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void onShowMore(View.OnClickListener listener) {
        this.showMoreListener = listener;
        moreWidth = (int) (48 * getResources().getDisplayMetrics().density);
        // The strip lies in the right padding, so both passes subtract it from the row width and
        // chips wrap before reaching the "...".
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + moreWidth, getPaddingBottom());
        // The listener goes on the layout itself, so a tap anywhere on it that no chip consumes
        // calls it.
        setOnClickListener(showMoreListener);
    }

    private int maxRows() {
        return showMoreListener != null ? MAX_ROWS : Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every chip fits in one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int rows = 0, rowWidth = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first chip opens row 1; later, a chip that would overflow starts a new row: with
            // 300 px of room and chips 120 wide, the third would make 360 and moves down.
            if (rows == 0 || rowWidth + cw > maxWidth) {
                // Reaching the cap stops measuring, so hidden chips add neither height nor width;
                // the last shown row's height is added after the loop.
                if (rows == maxRows()) break;
                height += rowHeight;
                rows++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += cw;
            rowHeight = Math.max(rowHeight, ch);
            widest = Math.max(widest, rowWidth);
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rows = 0, rowHeight = 0;
        boolean hiding = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rows == 0 || x - getPaddingLeft() + cw > maxWidth) {
                // Once set, hiding stays on, so every chip after the first overflow past the cap
                // is hidden, including smaller ones that would fit.
                if (rows == maxRows()) hiding = true;
                if (rows > 0) y += rowHeight;
                rows++;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            if (hiding) {
                // A zero-size frame marks the chip as hidden for drawChild.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
    }

    /** Chips past the last shown row are laid out empty and not drawn. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child.getWidth() == 0 && child.getHeight() == 0) return false;
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showMoreListener != null) {
            // The text is centred in the reserved strip, with its baseline on the bottom edge of
            // the content.
            canvas.drawText("...", getWidth() - getPaddingRight() + moreWidth / 2f, getHeight() - getPaddingBottom(), morePaint);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams, so other params
        // are rejected here and rebuilt by the generate methods.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
