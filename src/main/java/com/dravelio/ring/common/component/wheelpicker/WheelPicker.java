/*
 * Draws a list of items as a vertical wheel and turns touch drags into a new selection. The
 * selected index and a pixel drag offset are the only scroll state: onDraw places each row from
 * both, onTouchEvent grows the offset while a finger moves, and settle folds the offset into whole
 * rows, clears it and reports the item it lands on. setData and setSelectedItemPosition keep the
 * index inside the list and clear the offset. Text size, colours and the cyclic, curved,
 * atmospheric and indicator flags change only how rows are drawn and where the index wraps or
 * stops.
 */
package com.dravelio.ring.common.component.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item sits in the middle row, its neighbours above and below
 * it. Dragging turns the wheel; on release it settles on the nearest item and tells the listener.
 */
public class WheelPicker extends View {
    /**
     * The rows that share the view's height; onMeasure asks for two text sizes per row, and onDraw
     * paints one extra row beyond each edge.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Told the item the wheel settled on after the user turned it.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Items are shown through String.valueOf; never null, since setData swaps null for an empty
     * list.
     */
    private List<?> data = new ArrayList<>();
    /**
     * Index of the middle row; kept within 0 to size - 1, or 0 when the list is empty.
     */
    private int selectedPosition;
    /** How far the wheel is turned past the selected item while dragging, in px. */
    private float dragOffset;
    /**
     * Y of the previous touch event, so each move adds only its own delta to dragOffset.
     */
    private float lastY;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private boolean curved;
    private boolean atmospheric;
    private boolean indicator;
    @ColorInt
    private int indicatorColor = Color.GRAY;
    @ColorInt
    private int itemTextColor = Color.GRAY;
    /** White: the app's screens are dark. */
    @ColorInt
    private int selectedItemTextColor = Color.WHITE;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> data) {
        // A selection left past the end of a shorter list is clamped, e.g. position 30 with 28
        // items becomes 27; layout is requested because the measured width depends on the widest
        // item.
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        // An empty list forces 0; otherwise the position is clamped, so 15 with 12 items selects
        // 11.
        if (data.isEmpty()) {
            selectedPosition = 0;
        } else {
            selectedPosition = Math.max(0, Math.min(data.size() - 1, position));
        }
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(@ColorInt int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setItemTextColor(@ColorInt int color) {
        this.itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(@ColorInt int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    /** The visible rows share the view's height; before layout, a row is twice the text size. */
    private float itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height > 0 ? height / (float) VISIBLE_ITEMS : textPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits the widest item plus one text size of space; height gives each visible row
        // two text sizes, which matches itemHeight before layout.
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        int width = (int) (widest + textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textPaint.getTextSize() * 2f * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseSize = textPaint.getTextSize();
        // 3 rows on each side of the centre, one more than the two visible, so a row sliding in
        // during a drag is already drawn when it reaches the edge.
        int half = VISIBLE_ITEMS / 2 + 1;
        // The drawn window follows the drag: with itemHeight 100 and dragOffset 130, shift is 1
        // and rows -2 to 4 are drawn.
        int shift = Math.round(dragOffset / itemHeight);
        for (int row = shift - half; row <= shift + half; row++) {
            int index = selectedPosition + row;
            if (cyclic) {
                // Wraps negatives as well, e.g. index -1 with 12 items gives 11.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            // A positive offset (finger moved up) moves every row up, bringing later items toward
            // the centre.
            float y = centerY + row * itemHeight - dragOffset;
            // 0 at the centre, 1 at three rows away or more; at 1, alpha falls to 51 and curved
            // text to 70% of its size.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            // The selected colour shows only at rest, so no row keeps it while the wheel is
            // turning.
            textPaint.setColor(row == 0 && dragOffset == 0 ? selectedItemTextColor : itemTextColor);
            if (atmospheric) textPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            float size = curved ? baseSize * (1f - distance * 0.3f) : baseSize;
            textPaint.setTextSize(size);
            // Putting the baseline a third of the text size below the row's centre sits the glyphs
            // roughly centred on it.
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + size / 3f, textPaint);
        }
        // Restores the shared paint, since onMeasure and the next draw read its size and alpha.
        textPaint.setTextSize(baseSize);
        textPaint.setAlpha(255);
        if (indicator) {
            indicatorPaint.setColor(indicatorColor);
            indicatorPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            // The two lines bound the middle row, one row height apart and 1dp thick.
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, indicatorPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty or disabled wheel lets the event pass on to other views.
        if (data.isEmpty() || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag; returning true
                // keeps the rest of this gesture's events coming here.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last delta is added before settling; a cancel settles and reports the same
                // way as a release.
                dragOffset += lastY - event.getY();
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by the rows dragged, rounded, and reports the item it lands on. */
    private void settle() {
        // Rounds to the nearest row: with itemHeight 100, an offset of 260 moves 3 rows, 140 moves
        // 1 and -60 moves -1.
        int rows = Math.round(dragOffset / itemHeight());
        int target = selectedPosition + rows;
        if (cyclic) {
            target = ((target % data.size()) + data.size()) % data.size();
        } else {
            // Without wrapping, a drag past either end stops on the first or last item.
            target = Math.max(0, Math.min(data.size() - 1, target));
        }
        selectedPosition = target;
        dragOffset = 0;
        invalidate();
        // Called after the redraw is requested and even when rows is 0, so the listener also hears
        // a turn that comes back to the same item.
        if (listener != null) listener.onItemSelected(this, data.get(target), target);
    }
}
