/*
 * Shows the time and value of a highlighted heart-rate point. The x index is turned into minutes
 * of the day using startMinute and stepMinutes.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.util.TimeFormatUtils;

import util.NumberFormatter;

import logger.Logger;

@SuppressLint("ViewConstructor")
public class HeartRateMarkerView extends BaseMarkerView {

    TextView tvContent;

    private int startMinute;
    private int stepMinutes;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int currentMinute = (int) highlight.getX();
        // Example: startMinute 0, index 30, step 5 gives minute 150, which formats as 2:30.
        int timeMinute = startMinute + currentMinute * stepMinutes;
        int hour = timeMinute / 60;
        int minute = timeMinute % 60;

        String heartStr = NumberFormatter.format(highlight.getY());

        Logger.debug("heartRate: " + heartStr);

        String timeText = TimeFormatUtils.formatHourMinute(getContext(), hour, minute);
        // Text has the form "time - value", with the value taken from the highlight's y.
        String text = timeText + " - " + heartStr;
        tvContent.setText(text);

        super.refreshContent(e, highlight);
    }

    protected HeartRateMarkerView() {
        super(null, 0);
    }
}
