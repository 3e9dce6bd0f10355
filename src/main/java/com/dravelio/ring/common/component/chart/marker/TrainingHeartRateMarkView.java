/*
 * Shows the clock time and value of a highlighted training heart-rate point. The time is startDate
 * plus the x index multiplied by stepSeconds.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Calendar;
import java.util.Date;

import app.util2.DateUtils;
import util.NumberFormatter;

@SuppressLint("ViewConstructor")
public class TrainingHeartRateMarkView extends BaseMarkerView {

    TextView tvContent;

    private int stepSeconds;
    private Date startDate;
    private String datePattern;
    private Calendar calendar;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The shared Calendar is reset to startDate on every call. Without the reset, add would
        // build on the previous highlight's time.
        calendar.setTime(startDate);
        int currentTimeStep = (int) highlight.getX();
        // Example: index 12 with stepSeconds 5 gives a time 60 seconds after startDate.
        calendar.add(Calendar.SECOND, currentTimeStep * stepSeconds);
        String text = DateUtils.format(calendar.getTime(), datePattern)
                + " - "
                + NumberFormatter.format(highlight.getY());
        tvContent.setText(text);
        super.refreshContent(e, highlight);
    }

    protected TrainingHeartRateMarkView() {
        super(null, 0);
    }
}
