/*
 * Date marker that shows the entry of dates at the highlighted x index, formatted with
 * datePattern. It always places the box above the touched point and uses the base class's
 * edge-aware horizontal placement.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.nova.ring.R;

import java.util.Date;

import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

@SuppressLint("ViewConstructor")
public class MeasureDateMarkerView extends BaseMarkerView {

    public MeasureDateMarkerView(Context context, Date[] dates, String datePattern, int bgColor) {
        super(context, R.layout.view_text_marker);
        this.dates = dates;
        this.datePattern = datePattern;
        setBgColor(bgColor);
    }

    private final Date[] dates;
    private final String datePattern;

    private String formatDate(int index) {
        // An index past the end of the array, or a null entry, yields null, which the TextView
        // shows as blank.
        if (dates.length <= index) {
            return null;
        }
        Date date = dates[index];
        if (date == null) {
            return null;
        }
        return DateUtils.format(date, datePattern);
    }

    /**
     * This field initializer runs after the super constructor has inflated view_text_marker, so
     * findViewById can find the text view.
     */
    TextView tvContent = findViewById(R.id.tv_marker_content);

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() >> 1), getHeight() + 5);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        View chartView = getChartView();
        float width = getWidth();
        float height = getHeight();
        // Unlike the base class, the box never flips below the point; its bottom always sits 5 dp,
        // converted to pixels, above the point.
        offset.y = -height - DensityUtils.dpToPx(5.0F);
        // Same rule as the base class: right-align near the right edge, centre in the middle,
        // left-align near the left edge.
        if (posX > chartView.getWidth() - width && posX > width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2f) {
                offset.x = -width / 2f;
            }
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) highlight.getX();
        tvContent.setText(formatDate(index));
        super.refreshContent(e, highlight);
    }
}
