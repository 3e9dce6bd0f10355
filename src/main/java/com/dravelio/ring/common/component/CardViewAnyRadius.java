/*
 * Clips everything the image view draws to a rectangle with per-corner radii. The path is rebuilt
 * from the current view size and radii on every draw.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

/**
 * An image card whose four corners each have their own radius: the picture is clipped to that
 * shape (dialogs round only their top corners).
 */
public class CardViewAnyRadius extends AppCompatImageView {
    /**
     * Radii in px; the bottom two stay 0, leaving square corners, since no setter writes them.
     */
    private float topLeft, topRight, bottomRight, bottomLeft;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public CardViewAnyRadius(Context context) {
        this(context, null);
    }

    public CardViewAnyRadius(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** In px. */
    public void setTopLeftCornerRadius(int radius) {
        this.topLeft = radius;
        invalidate();
    }

    /** In px. */
    public void setTopRightCornerRadius(int radius) {
        this.topRight = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // Radii go in pairs (x, y) per corner, clockwise from top-left, as addRoundRect expects;
        // each corner uses one value for both.
        clip.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        // Restoring removes the clip so nothing drawn after this view is clipped by it.
        canvas.restoreToCount(save);
    }
}
