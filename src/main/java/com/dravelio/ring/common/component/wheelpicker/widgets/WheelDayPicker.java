/*
 * Keeps a day-of-month wheel sized to the year and month it was last given, holding on to the
 * picked day when the month changes.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the days of one month: 1 to 28, 29, 30 or 31 as the year and month have.
 */
public class WheelDayPicker extends WheelPicker {
    /**
     * Set after the superclass constructor has run, so they hold today's year and month (1 to 12)
     * by the time this constructor calls updateDays.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Read before setData, so the day survives the rebuild; e.g. day 31 moving to a 30-day
        // month becomes 30.
        int current = getCurrentDay();
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= max; day++) days.add(day);
        setData(days);
        setSelectedDay(Math.min(current, max));
    }

    /** The month is 1 to 12. */
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        updateDays();
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }
}
