/*
 * A FrameLayout that paints a rounded-rectangle shadow bitmap as its background and pads the
 * enabled sides so children sit inside the shadow area. Attributes are read once at construction,
 * turned into padding and later used to render the bitmap with a transparent fill color. The
 * bitmap is rebuilt in onSizeChanged when the size is usable, and in onLayout after
 * invalidateShadow sets needsRebuild. Both paths clear the flag, so one layout pass builds the
 * bitmap once.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nova.ring.R;

import java.util.HashMap;
import java.util.Objects;

public class ShadowLayout extends FrameLayout {
    /**
     * When true, the default, every positive size change rebuilds the background, not only the
     * first one.
     */
    private boolean invalidateOnSizeChanged = true;
    /**
     * Set by invalidateShadow and cleared by whichever of onSizeChanged or onLayout rebuilds
     * first.
     */
    private boolean needsRebuild = false;
    private boolean shadowTop;
    private boolean shadowBottom;
    private boolean shadowLeft;
    private boolean shadowRight;
    private float cornerRadius;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    /**
     * Only the most recent bitmap is kept: a later request with the same width and height draws
     * into the cached bitmap instead of allocating a new one.
     */
    private final HashMap<BitmapKey, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Value key for bitmapCache; equals and hashCode both cover type, width and height, so equal
     * sizes find the same entry.
     */
    public static class BitmapKey {
        private final String type;
        private final int width;
        private final int height;

        public BitmapKey(String type, int width, int height) {
            this.type = type;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BitmapKey bitmapKey = (BitmapKey) o;
            if (width != bitmapKey.width) return false;
            if (height != bitmapKey.height) return false;
            return Objects.equals(type, bitmapKey.type);
        }

        @Override
        public int hashCode() {
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + width;
            result = 31 * result + height;
            return result;
        }
    }

    public ShadowLayout(Context context) {
        super(context);
        applyShadowPadding(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShadowPadding(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyShadowPadding(context, attrs);
    }

    /**
     * Reuses the cached bitmap for the same size after erasing it to transparent; otherwise
     * allocates an ARGB_4444 bitmap and drops the previous one.
     */
    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {
        Bitmap output;
        BitmapKey key = new BitmapKey("bitmap", shadowWidth, shadowHeight);
        output = bitmapCache.get(key);

        if (output == null) {
            output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_4444);
            bitmapCache.clear();
            bitmapCache.put(key, output);
        } else {
            output.eraseColor(Color.TRANSPARENT);
        }

        Canvas canvas = new Canvas(output);

        // Inset by shadowRadius on each side, then by |dy| top and bottom and |dx| left and right
        // whatever the sign; e.g. 200 × 100 with radius 10 and dy 4 gives (10, 14, 190, 86).
        final RectF rect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);
        if (dy > 0)  {
            rect.top += dy;
            rect.bottom -= dy;
        } else if (dy < 0) {
            rect.top += Math.abs(dy);
            rect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            rect.left += dx;
            rect.right -= dx;
        } else if (dx < 0) {
            rect.left += Math.abs(dx);
            rect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // In the layout editor the shadow layer is skipped and only the fill is drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    /**
     * Side flags default to bottom only, dimensions to 0 and the color to shadow_default_color;
     * the finally block recycles the array even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = obtainAttributes(context, attrs, R.styleable.ShadowLayout);

        if (attr == null) {
            return;
        }

        try {
            shadowTop = attr.getBoolean(10, false);
            shadowBottom = attr.getBoolean(7, true);
            shadowLeft = attr.getBoolean(8, false);
            shadowRight = attr.getBoolean(9, false);
            cornerRadius = attr.getDimension(0, 0f);
            shadowRadius = attr.getDimension(4, 0f);
            shadowDx = attr.getDimension(2, 0f);
            shadowDy = attr.getDimension(3, 0f);
            shadowColor = attr.getColor(1, getResources().getColor(R.color.shadow_default_color));
        } finally {
            attr.recycle();
        }
    }

    private void applyShadowPadding(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        // Padding per enabled side is the shadow radius plus the absolute offset on that axis,
        // truncated; e.g. radius 6.5 and dy −3 give 9 px at top or bottom.
        int dxPx = (int)(shadowRadius + Math.abs(shadowDx));
        int dyPx = (int) (shadowRadius + Math.abs(shadowDy));

        int left = shadowLeft ? dxPx : 0;
        int top = shadowTop ? dyPx : 0;

        int right = shadowRight ? dxPx : 0;
        int bottom = shadowBottom ? dyPx : 0;

        // This replaces any padding the FrameLayout constructor applied from layout attributes.
        setPadding(left, top, right, bottom);
    }

    /**
     * The bitmap covers the view's full size, padding included.
     */
    private void updateBackground(int width, int height) {
        Bitmap bg = createShadowBitmap(width, height, cornerRadius, shadowRadius, shadowDx, shadowDy, shadowColor, Color.TRANSPARENT);
        setBackground(new BitmapDrawable(getResources(), bg));
    }

    /**
     * needsRebuild is set before requestLayout, so the next onLayout, or onSizeChanged if the size
     * also changed, rebuilds the bitmap.
     */
    public void invalidateShadow() {
        needsRebuild = true;
        requestLayout();
        invalidate();
    }

    /**
     * Returning 0 stops the background bitmap's size from acting as a minimum, so the view can
     * shrink after a large shadow was drawn.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (needsRebuild) {
            needsRebuild = false;
            updateBackground(right - left, bottom - top);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged runs before onLayout in the same layout pass, and clearing needsRebuild
        // here keeps onLayout from building the bitmap a second time.
        if (w > 0 && h > 0 && (getBackground() == null || invalidateOnSizeChanged || needsRebuild)) {
            needsRebuild = false;
            updateBackground(w, h);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean value) {
        invalidateOnSizeChanged = value;
    }

    /**
     * color is a color resource id resolved here; the shadow is then rebuilt on the next layout.
     */
    public void setShadowColor(int color) {
        shadowColor = getResources().getColor(color);
        invalidateShadow();
    }
}
