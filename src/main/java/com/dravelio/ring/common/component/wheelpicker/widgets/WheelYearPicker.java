/*
 * A wheel of consecutive years with position 0 being yearStart; it opens on yearEnd, which
 * defaults to the current year.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the years from yearStart to yearEnd.
 */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1900;
    private int yearEnd = Calendar.getInstance().get(Calendar.YEAR);

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
        setSelectedYear(yearEnd);
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) years.add(year);
        setData(years);
    }

    public void setYearFrame(int start, int end) {
        // The year is read before the range changes and put back afterwards, clamped: with range
        // 2000 to 2010, a shown 2024 becomes 2010.
        int current = getCurrentYear();
        yearStart = start;
        yearEnd = end;
        updateYears();
        setSelectedYear(current);
    }

    public void setSelectedYear(int year) {
        // Clamps into the range first, so 1850 selects 1900 with the default range.
        setSelectedItemPosition(Math.max(yearStart, Math.min(yearEnd, year)) - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }
}
