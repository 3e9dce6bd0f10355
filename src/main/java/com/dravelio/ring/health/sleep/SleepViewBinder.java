/*
 * Static helpers that turn sleep values into display text and chart entries. They put durations
 * into hour and minute views, parse "H:mm" strings into minutes or into dates anchored to a night,
 * and format dates as fall-asleep or wake-up labels that follow the 12/24-hour setting. They also
 * map distribution details to ribbon entries; the private constructor keeps the class from being
 * instantiated.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.widget.TextView;

import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;
import util.NumberFormatter;

import app.device.settings.TimeFormatSettings;

public class SleepViewBinder {
    /**
     * Clock hours at or after this value are treated as the evening before the given date.
     */
    private static final int START_SLEEP_HOUR = 20;
    public static final String TIME_SEPARATOR = ":";

    private SleepViewBinder() {
    }

    /**
     * Negative minutes leave both views untouched, and zero shows the blank placeholder in both.
     * Otherwise, for example, 425 gives "7" and "05", with the minutes always two digits.
     */
    public static void bindTotalSleepTimeView(int minutes, TextView tvHour, TextView tvMin) {
        if (minutes < 0) {
            return;
        }
        if (minutes == 0) {
            tvHour.setText(R.string.data_blank);
            tvMin.setText(R.string.data_blank);
        } else {
            int hour = minutes / 60;
            int min = minutes % 60;
            String minStr = NumberFormatter.format(min, "00");
            tvHour.setText(String.valueOf(hour));
            tvMin.setText(minStr);
        }
    }

    /**
     * For example, "23:15" gives 23 * 60 + 15 = 1395. Fewer than two parts returns -1, extra parts
     * are ignored, and non-numeric parts make Integer.parseInt throw.
     */
    public static int getSleepMinuteTimeFromZero(String timeString) {
        String[] startSleepStringList = timeString.split(TIME_SEPARATOR);
        if (startSleepStringList.length < 2) {
            return -1;
        }
        int minute = Integer.parseInt(startSleepStringList[0]) * 60
                + Integer.parseInt(startSleepStringList[1]);
        return minute;
    }

    /**
     * With currentDate on day D, "22:30" gives D-1 at 22:30, while "06:10" gives D at 06:10.
     * Seconds and milliseconds are kept from currentDate, because only the hour and minute are
     * set.
     */
    public static Date getSleepDate(Date currentDate, String timeString) {
        String[] startSleepStringList = timeString.split(TIME_SEPARATOR);
        if (startSleepStringList.length < 2) {
            return null;
        }
        int startSleepHour = Integer.parseInt(startSleepStringList[0]);
        int startSleepMinute = Integer.parseInt(startSleepStringList[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Hours from START_SLEEP_HOUR on belong to the previous day
        calendar.add(Calendar.DATE, startSleepHour >= START_SLEEP_HOUR ? -1 : 0);
        calendar.set(Calendar.HOUR_OF_DAY, startSleepHour);
        calendar.set(Calendar.MINUTE, startSleepMinute);
        return calendar.getTime();
    }

    /**
     * A time system of 0 selects the 12-hour format, and any other value keeps the 24-hour one.
     * The formatted time fills the sleep_fail_asleep template.
     */
    public static String getSleepStartTime(Context context, Date date) {
        int timeSystem = TimeFormatSettings.getTimeSystem(context);
        String timeFormat = context.getString(R.string.sleep_wake_up_time_format_24);
        if (timeSystem == 0) {
            timeFormat = context.getString(R.string.sleep_wake_up_time_format_12);
        }
        String timeString = DateUtils.formatDate(date, timeFormat);
        return context.getString(R.string.sleep_fail_asleep, timeString);
    }

    /**
     * This matches getSleepStartTime except that the time fills the sleep_wake_up template.
     */
    public static String getSleepEndTime(Context context, Date date) {
        int timeSystem = TimeFormatSettings.getTimeSystem(context);
        String timeFormat = context.getString(R.string.sleep_wake_up_time_format_24);
        if (timeSystem == 0) {
            timeFormat = context.getString(R.string.sleep_wake_up_time_format_12);
        }
        String timeString = DateUtils.formatDate(date, timeFormat);
        return context.getString(R.string.sleep_wake_up, timeString);
    }

    /**
     * Start, end and total are copied, and the detail type is used as an index into SleepState's
     * declaration order. A type at or beyond the enum's size makes the whole call return null,
     * dropping entries already built. Empty input returns an empty list.
     */
    public static List<ColorsRibbonEntry> getColorsRibbonEntryList(List<SleepTimeDistributionModel.DetailBean> sleepTimeDistributionList) {
        List<ColorsRibbonEntry> colorsRibbonEntryList = new ArrayList<>();
        for (SleepTimeDistributionModel.DetailBean detailBean : sleepTimeDistributionList) {
            ColorsRibbonEntry colorsRibbonEntry = new ColorsRibbonEntry();
            colorsRibbonEntry.setStart(detailBean.getStart());
            colorsRibbonEntry.setEnd(detailBean.getEnd());
            colorsRibbonEntry.setTotal(detailBean.getTotal());
            int state = detailBean.getType();
            if (ColorsRibbonEntry.SleepState.values().length <= state) {
                return null;
            }
            colorsRibbonEntry.setState(ColorsRibbonEntry.SleepState.values()[state]);
            colorsRibbonEntryList.add(colorsRibbonEntry);
        }
        return colorsRibbonEntryList;
    }

}
