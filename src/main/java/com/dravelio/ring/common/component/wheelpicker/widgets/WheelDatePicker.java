/*
 * Joins a year, a month and a day wheel, inflated from a layout binding, into one date picker. One
 * listener serves all three wheels: when the year or month settles, the day wheel is rebuilt for
 * that month before the date is read, so a day past the month's end is already clamped when the
 * outer listener hears it. Each setter that changes the year or month re-syncs the day wheel the
 * same way, and each style setter passes its value to all three wheels.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.ViewWheelDatePickerEnBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Three wheels, day, month and year, that pick one date. Turning the year or month wheel keeps
 * the day wheel to the days that month has; each settled turn reports the date picked.
 */
public class WheelDatePicker extends LinearLayout {

    /**
     * Told the date picked after the user turned one of the wheels.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker yearPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelDayPicker dayPicker;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewWheelDatePickerEnBinding binding =
                ViewWheelDatePickerEnBinding.inflate(LayoutInflater.from(context), this, true);
        yearPicker = binding.wheelDatePickerYear;
        monthPicker = binding.wheelDatePickerMonth;
        dayPicker = binding.wheelDatePickerDay;
        // Checked by identity: a day turn needs no rebuild, since the day alone never changes how
        // many days there are.
        WheelPicker.OnItemSelectedListener onTurned = (picker, data, position) -> {
            if (picker != dayPicker) {
                dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
            }
            if (listener != null) listener.onDateSelected(this, getCurrentDate());
        };
        yearPicker.setOnItemSelectedListener(onTurned);
        monthPicker.setOnItemSelectedListener(onTurned);
        dayPicker.setOnItemSelectedListener(onTurned);
        // Matches the day wheel to the wheels' starting year and month, which can differ from the
        // day wheel's own default.
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the result is midnight local time of the
        // picked day; Calendar months count from 0, hence the - 1.
        calendar.clear();
        calendar.set(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth() - 1, dayPicker.getCurrentDay());
        return calendar.getTime();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setYearRange(int start, int end) {
        yearPicker.setYearFrame(start, end);
        // The year may have been clamped into the new range, so the day count is recomputed from
        // the year the wheel now shows.
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    public void setSelectedYear(int year) {
        yearPicker.setSelectedYear(year);
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    /** 1 to 12. */
    public void setSelectedMonth(int month) {
        monthPicker.setSelectedMonth(month);
        dayPicker.setYearAndMonth(yearPicker.getCurrentYear(), monthPicker.getCurrentMonth());
    }

    /**
     * Call after setSelectedYear and setSelectedMonth: the day is clamped to the days the wheel
     * holds at that moment, so 31 set while February shows lands on 28 or 29.
     */
    public void setSelectedDay(int day) {
        dayPicker.setSelectedDay(day);
    }

    public void setAtmospheric(boolean atmospheric) {
        yearPicker.setAtmospheric(atmospheric);
        monthPicker.setAtmospheric(atmospheric);
        dayPicker.setAtmospheric(atmospheric);
    }

    public void setCurved(boolean curved) {
        yearPicker.setCurved(curved);
        monthPicker.setCurved(curved);
        dayPicker.setCurved(curved);
    }

    public void setCyclic(boolean cyclic) {
        yearPicker.setCyclic(cyclic);
        monthPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
    }

    public void setIndicator(boolean indicator) {
        yearPicker.setIndicator(indicator);
        monthPicker.setIndicator(indicator);
        dayPicker.setIndicator(indicator);
    }

    public void setIndicatorColor(@ColorInt int color) {
        yearPicker.setIndicatorColor(color);
        monthPicker.setIndicatorColor(color);
        dayPicker.setIndicatorColor(color);
    }

    public void setItemTextColor(@ColorInt int color) {
        yearPicker.setItemTextColor(color);
        monthPicker.setItemTextColor(color);
        dayPicker.setItemTextColor(color);
    }

    public void setSelectedItemTextColor(@ColorInt int color) {
        yearPicker.setSelectedItemTextColor(color);
        monthPicker.setSelectedItemTextColor(color);
        dayPicker.setSelectedItemTextColor(color);
    }
}
