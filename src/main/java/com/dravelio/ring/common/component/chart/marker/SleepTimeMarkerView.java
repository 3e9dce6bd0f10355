/*
 * Shows a highlighted sleep duration: the y value is read as minutes and shown as hours plus
 * minutes with localized unit strings.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.nova.ring.R;

import util.NumberFormatter;

@SuppressLint("ViewConstructor")
public class SleepTimeMarkerView extends BaseMarkerView {

    TextView tvContent;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int stepMin = (int) highlight.getY();
        String text = null;
        // Zero or negative durations leave text null, so the label is blank.
        if (stepMin <= 0) {
        } else {
            int hour = stepMin / 60;
            int minute = stepMin % 60;
            // Example: 135 minutes gives hour 2 and minute 15; the minute is formatted with
            // NumberFormatter.pad using the pattern "00".
            text = hour + getContext().getString(R.string.hour) + NumberFormatter.pad(minute, "00") + getContext().getString(R.string.minute);
        }
        tvContent.setText(text);
        super.refreshContent(e, highlight);
    }

    protected SleepTimeMarkerView() {
        super(null, 0);
    }
}
