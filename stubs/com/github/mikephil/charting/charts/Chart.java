/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A chart view: it draws its data, or its no-data text when it has none, and the marker at the
 * highlighted value.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected Highlight highlighted;
    protected MarkerView marker;
    private String noDataText = "No chart data available.";
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null) marker.setChartView(this);
    }

    public void highlightValue(float x, int dataSetIndex) {
        if (data == null || data.getDataSetByIndex(dataSetIndex) == null) {
            highlighted = null;
        } else {
            // y is taken from the last entry at exactly this x, or 0 when no entry matches; the
            // library leaves y as NaN here.
            float y = 0;
            for (Object o : data.getDataSetByIndex(dataSetIndex).getEntries()) {
                com.github.mikephil.charting.data.Entry e = (com.github.mikephil.charting.data.Entry) o;
                if (e.getX() == x) y = e.getY();
            }
            highlighted = new Highlight(x, y, dataSetIndex);
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawData(canvas);
        if (marker != null && highlighted != null) {
            float[] pos = positionOf(highlighted);
            if (pos != null) {
                // The entry argument is always null here, while the library passes the highlighted
                // entry, so a marker subclass sees only the Highlight.
                marker.refreshContent(null, highlighted);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Where on the view the highlighted value is drawn, or null. */
    protected float[] positionOf(Highlight highlight) {
        return null;
    }
}
