package chartview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The touch cursor of a grid chart. While a finger is on the chart it draws a vertical line
 * through the bar (or point) nearest the finger, over the chart, and tells the listener which bar
 * that is; when the finger lifts it hides the line and says so. The chart binds it on the first
 * touch with its grid and the rects of its bars, which the chart refills on every draw.
 */
public class BarCursorView {
    /** A solid line. */
    public static final int MODE_FULL_LINE = 0;
    /** A dashed line. */
    public static final int MODE_DASH_LINE = 1;

    private View chart;
    private RectF gridRect;
    private List<RectF> barRects;
    private OnTouchedBarChangeListener listener;
    @ColorRes
    private int colorRes = android.R.color.white;
    private int mode = MODE_FULL_LINE;
    private int touchedIndex = -1;
    private CursorLine cursorLine;

    public BarCursorView() {
    }

    public boolean needsBind() {
        return chart == null;
    }

    public void bind(View chart, RectF gridRect, List<RectF> barRects) {
        this.chart = chart;
        this.gridRect = gridRect;
        this.barRects = barRects;
    }

    public void handleTouchEvent(MotionEvent event) {
        if (chart == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ViewParent parent = chart.getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                int index = findBar(event.getX());
                if (index < 0) return;
                showLine(barRects.get(index).centerX());
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) listener.onChange(index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideLine();
                touchedIndex = -1;
                if (listener != null) listener.onDisTouch();
                break;
            default:
                break;
        }
    }

    /**
     * The bar whose centre is nearest to x, or -1 when the chart has drawn none.
     */
    private int findBar(float x) {
        if (barRects == null || barRects.isEmpty()) return -1;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < barRects.size(); i++) {
            float distance = Math.abs(barRects.get(i).centerX() - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    private void showLine(float x) {
        if (cursorLine == null) {
            cursorLine = new CursorLine();
            chart.getOverlay().add(cursorLine);
        }
        Paint paint = cursorLine.paint;
        paint.setColor(ContextCompat.getColor(chart.getContext(), colorRes));
        float density = chart.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        paint.setPathEffect(mode == MODE_DASH_LINE
                ? new DashPathEffect(new float[]{3 * density, 3 * density}, 0) : null);
        cursorLine.x = x;
        cursorLine.top = gridRect != null ? gridRect.top : 0;
        cursorLine.bottom = gridRect != null ? gridRect.bottom : chart.getHeight();
        cursorLine.setBounds(0, 0, chart.getWidth(), chart.getHeight());
        cursorLine.setVisible(true, false);
        cursorLine.invalidateSelf();
    }

    private void hideLine() {
        if (cursorLine != null) {
            chart.getOverlay().remove(cursorLine);
            cursorLine = null;
        }
    }

    public void setOnTouchedBarChangeListener(OnTouchedBarChangeListener listener) {
        this.listener = listener;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public void setColor(@ColorRes int colorRes) {
        setColorRes(colorRes);
    }

    public void setCursorColor(@ColorRes int colorRes) {
        setColorRes(colorRes);
    }

    public void setBarColorRes(@ColorRes int colorRes) {
        setColorRes(colorRes);
    }

    public void setLineColor(@ColorRes int colorRes) {
        setColorRes(colorRes);
    }

    /**
     * MODE_FULL_LINE or MODE_DASH_LINE.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineStyle(int mode) {
        setMode(mode);
    }

    public void setOffset(int mode) {
        setMode(mode);
    }

    public void setCursorOffset(int mode) {
        setMode(mode);
    }

    public void setWidth(int mode) {
        setMode(mode);
    }

    public void setStrokeWidth(int mode) {
        setMode(mode);
    }

    /**
     * Told the index of the bar under the finger each time it changes, and when the finger lifts.
     */
    public interface OnTouchedBarChangeListener {
        void onChange(int barIndex);

        void onDisTouch();
    }

    private static class CursorLine extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float x, top, bottom;

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawLine(x, top, x, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
