/*
 * Scales its drawable to cover the content area, centred across and pinned to the top, by
 * recomputing an image matrix whenever the frame or the drawable changes.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image scaled up to cover the whole view and kept to its top: centred across, with any
 * overflow cut off at the bottom.
 */
public class TopMagnificationImageView extends AppCompatImageView {

    public TopMagnificationImageView(Context context) {
        this(context, null);
    }

    public TopMagnificationImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The matrix set in updateMatrix is only used for drawing under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || vw <= 0 || vh <= 0) return;
        int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        // The larger ratio covers both sides: a 100x100 image in a 200x100 view scales by 2 to
        // 200x200, shifts 0 and loses its lower 100; in a 100x200 view it also scales by 2, shifts
        // -50 and loses 50 at each side.
        float scale = Math.max(vw / (float) dw, vh / (float) dh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((vw - dw * scale) / 2f, 0);
        setImageMatrix(matrix);
    }
}
