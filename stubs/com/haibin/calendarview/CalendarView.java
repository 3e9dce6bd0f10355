/*
 * Stand-in for com.haibin:calendarview's CalendarView (not served here): a one-month grid that
 * draws each day with its scheme colour, can be moved to another month, and reports the shown
 * month and the picked day, with the members the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls onCalendarOutOfRange; the library calls
         * it when a picked day lies outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private int curYear;
    private int curMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The layout attributes go only to View, so text colour, text size and other styling are
        // fixed in code here; the library reads them from its own XML attributes.
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32f);
        textPaint.setColor(0xFFFFFFFF);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(curYear, curMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the month of the given day and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        // The shown month changes only through scrollToCalendar or scrollToCurrent here, as the
        // stub has no swiping; in the library a swipe between months also reports onMonthChange.
        boolean monthChanged = year != curYear || month != curMonth;
        curYear = year;
        curMonth = month;
        select(day(year, month, day), false);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        invalidate();
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private int firstWeekday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(curYear, curMonth - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(curYear, curMonth - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / 6f));
        int dayOfMonth = row * 7 + column - firstWeekday() + 1;
        if (dayOfMonth >= 1 && dayOfMonth <= daysInMonth()) {
            select(day(curYear, curMonth, dayOfMonth), true);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        int offset = firstWeekday();
        // Only the days of the shown month are drawn, each as its number over a circle in its
        // scheme colour, and the scheme text and the extra schemes are not shown; the library also
        // fills in days of the adjacent months and draws each day through its month-view class.
        for (int dayOfMonth = 1; dayOfMonth <= daysInMonth(); dayOfMonth++) {
            int index = offset + dayOfMonth - 1;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (index / 7 + 0.5f) * cellHeight;
            Calendar scheme = schemeDates.get(day(curYear, curMonth, dayOfMonth).toString());
            if (scheme != null && scheme.getSchemeColor() != 0) {
                schemePaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.5f, schemePaint);
            }
            canvas.drawText(String.valueOf(dayOfMonth), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
