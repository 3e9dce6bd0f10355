package com.dravelio.ring.health.sleep;

import android.view.View;
import android.widget.TextView;

/**
 * Writes a number of minutes as hours and minutes into a pair of text views, optionally with the
 * share in percent (the no-data view stands in for the percent when there are no minutes).
 */
public class SleepTimeCalculator {

    public static void showSleepTime(TextView hourView, TextView minuteView, int minutes) {
        int value = Math.max(minutes, 0);
        hourView.setText(String.valueOf(value / 60));
        minuteView.setText(String.valueOf(value % 60));
    }

    public static void showSleepTime(TextView hourView, TextView minuteView, TextView percentView,
                                     TextView percentNoDataView, int minutes, int percent) {
        showSleepTime(hourView, minuteView, minutes);
        if (minutes > 0) {
            percentView.setText(String.valueOf(percent));
            percentView.setVisibility(View.VISIBLE);
            percentNoDataView.setVisibility(View.GONE);
        } else {
            percentView.setVisibility(View.GONE);
            percentNoDataView.setVisibility(View.VISIBLE);
        }
    }
}
