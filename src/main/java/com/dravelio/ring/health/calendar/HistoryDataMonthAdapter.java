/*
 * Renders one month as a grid of day cells for a RecyclerView: leading blank cells pad the grid to
 * the month's first weekday, followed by one cell per day. View mode 2 draws each day as a circle
 * progress chart, and any other mode draws a plain text layout. Each bound day looks up its values
 * in dayValues by day number. It asks calendarAdapter for the selected date and styling. Past and
 * present days get click handlers that report the tapped date to OnSelectDayStepListener. Days
 * after today in the current month are drawn inactive.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

import app.util2.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryDataMonthAdapter extends RecyclerView.Adapter<HistoryDataMonthAdapter.DayViewHolder> {
    static class DayViewHolder extends RecyclerView.ViewHolder {

        DayViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final int VIEW_TYPE_CIRCLE = 0;
    private static final int VIEW_TYPE_LAYOUT = 1;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Number of blank cells before day 1.
     */
    private final int firstDayOffset;
    private final Map<Integer, List<Float>> dayValues;
    private final HistoryCalendarAdapter calendarAdapter;
    /**
     * Reassigned nowhere in this adapter, so a new month needs a new adapter.
     */
    private Date month; // 当前月份的日历

    /**
     * 当前视图模式
     */
    private int viewMode;

    public HistoryDataMonthAdapter(Context context, HistoryCalendarAdapter calendarAdapter, Date month, Map<Integer, List<Float>> dayValues) {
        this.context = context;
        this.calendarAdapter = calendarAdapter;
        inflater = LayoutInflater.from(context);
        this.month = month;
        this.dayValues = dayValues;
        // Example: if getFirstWeekdayOfMonth returns 4, the offset is 3, so positions 0 to 2 are
        // blank and position 3 shows day 1.
        firstDayOffset = DateUtils.getFirstWeekdayOfMonth(month) - 1;
    }

    /**
     * Returns null both when no map was given and when the day has no entry; callers treat null as
     * "no data".
     */
    private List<Float> getDayValues(int day) {
        if (dayValues == null) {
            return null;
        }
        return dayValues.get(day);
    }

    @NonNull
    private Date getDayDate(int day) {
        return DateUtils.getDateOfMonthDay(month, day);
    }

    /**
     * Used by circle cells and always reports hasData as true. It does nothing when no listener is
     * set, or when the day is after today in the current month.
     */
    private void dispatchDayClick(int day, View view, TextView textView) {
        if (dayStepListener == null) {
            return;
        }

        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date()))
                && (DateUtils.getDayOfMonth(new Date()) < day)) {
            return;
        }

        Date date = getDayDate(day);
        dayStepListener.onSelectDay(view, textView, date, true);
    }

    /**
     * Same guards as dispatchDayClick, but forwards whether the day has values so the listener can
     * tell empty days apart.
     */
    private void dispatchDaySelection(int day, LinearLayout vg, TextView textView, boolean hasValue) {
        if (dayStepListener == null) {
            return;
        }

        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date()))
                && (DateUtils.getDayOfMonth(new Date()) < day)) {
            return;
        }

        Date date = getDayDate(day);
        dayStepListener.onSelectDay(vg, textView, date, hasValue);
    }

    /**
     * True only when currentDate is in the same month as now and day is later than today's day of
     * month.
     */
    private boolean isFutureDay(Date currentDate, int day) {
        Date nowDate = new Date();
        return DateUtils.getMonthStartTime(currentDate) == DateUtils.getMonthStartTime(nowDate) && DateUtils.getDayOfMonth(nowDate) < day;
    }

    /**
     * Compares against the date selected in calendarAdapter, not the
     * current date.
     */
    private boolean isSelectedDay(Date currentDate, int day) {
        Date selectedDate = calendarAdapter.getDate();
        // Both month and day must match, so the same day number in another month is not selected.
        return DateUtils.getMonthStartTime(currentDate) == DateUtils.getMonthStartTime(selectedDate) && DateUtils.getDayOfMonth(selectedDate) == day;
    }

    /**
     * Recolours the tapped chart white at once, before the listener runs, so the tap shows even if
     * the listener does not redraw.
     */
    private void onCircleDayClicked(CirclesProgressChart circleChart, int day, DayViewHolder holder, TextView textView, View view) {
        circleChart.setBar1ProgressColor(ContextCompat.getColor(context, R.color.assist_1_white));
        circleChart.invalidate();
        dispatchDayClick(day, holder.itemView, textView);
    }

    /**
     * The values captured at bind time decide hasData: null values report false.
     */
    private void onLayoutDayClicked(int day, LinearLayout layout, TextView textView, List<Float> values, View unused) {
        dispatchDaySelection(day, layout, textView, values != null);
    }

    public int getViewMode() {
        return viewMode;
    }

    @Override
    public int getItemCount() {
        // Example: a 30-day month with an offset of 3 gives 33 items.
        return DateUtils.getDaysInMonth(month) + firstDayOffset;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on viewMode, not on position, so every cell in the grid uses the
        // same layout.
        if (getViewMode() == 2) {
            return VIEW_TYPE_CIRCLE;
        } else {
            return VIEW_TYPE_LAYOUT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CIRCLE) {
            // 圆弧
            CirclesProgressChart circleChart = holder.itemView.findViewById(R.id.circlesProgressChart);
            TextView textView = holder.itemView.findViewById(R.id.tv_day);
            // In circle mode the whole cell is hidden; in layout mode only its text is hidden.
            if (position < firstDayOffset) {
                // 前导空 item
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // Example: with an offset of 3, position 3 gives day 1 and position 32 gives day
                // 30.
                int day = position - firstDayOffset + 1;
                textView.setText(String.valueOf(day));
                List<Float> values = getDayValues(day);
                if (values != null) {
                    circleChart.setIsCornerStroke(false);
                    // Only the first value is drawn, scaled to a percentage: 0.75 gives 75 and 1.0
                    // gives 100.
                    circleChart.setBar1Progress((int) (values.get(0) * 100));
                } else {
                    // Resetting to 0 keeps a recycled holder from showing the previous day's
                    // progress.
                    circleChart.setBar1Progress(0);
                }
                // Future days keep their number but hide the chart, and their click listener is
                // cleared here.
                if (isFutureDay(month, day)) {
                    // future data
                    circleChart.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.assist_1_white));
                    if (isSelectedDay(month, day)) {
                        // Lets calendarAdapter track this view as the current selection when the
                        // selected day is bound.
                        calendarAdapter.selectDay(holder.itemView, textView);
                        circleChart.setBar1ProgressColor(ContextCompat.getColor(context, R.color.assist_1_white));
                        circleChart.invalidate();
                    } else {
                        circleChart.setBar1ProgressColor(ContextCompat.getColor(context, R.color.main_1));
                        circleChart.invalidate();
                    }
                    // The lambda captures this bind's day and views, so a recycled holder gets a
                    // fresh handler on each bind.
                    holder.itemView.setOnClickListener(view -> onCircleDayClicked(circleChart, day, holder, textView, view));

                    circleChart.setVisibility(View.VISIBLE);
                }
            }
        } else {
            TextView textView = holder.itemView.findViewById(R.id.tv_day);
            LinearLayout layout = holder.itemView.findViewById(R.id.layout_day);
            // Cleared first because holders are recycled: blank and future cells must not keep a
            // handler from an earlier bind.
            holder.itemView.setOnClickListener(null);
            if (position < firstDayOffset) {
                // 前导空 item
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                int day = position - firstDayOffset + 1;
                textView.setText(String.valueOf(day));
                if (isFutureDay(month, day)) {
                    // future data
                    textView.setTextColor(ContextCompat.getColor(context, R.color.assist_5_white_50));
                } else {
                    List<Float> values = getDayValues(day);
                    if (values != null) {
                        // Days without values keep the layout's default style here.
                        calendarAdapter.applyDayStyle(layout, textView, getDayDate(day));
                    }
                    if (isSelectedDay(month, day)) {
                        // The selected day is updated even when it has no values, with hasValue
                        // set to false.
                        calendarAdapter.updateSelection(layout, textView, values != null, getDayDate(day));
                    }

                    holder.itemView.setOnClickListener(view -> onLayoutDayClicked(day, layout, textView, values, view));
                }
            }
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_CIRCLE) {
            view = inflater.inflate(R.layout.item_history_activity_data_month, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_history_data_month, parent, false);
        }
        return new DayViewHolder(view);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * May stay null; both dispatch methods return early in that case.
     */
    private OnSelectDayStepListener dayStepListener;

    public void setOnSelectDayStepListener(OnSelectDayStepListener dayStepListener) {
        this.dayStepListener = dayStepListener;
    }

    public interface OnSelectDayStepListener {
        /**
         * v and tv are the tapped cell and its day label; date is the cell's calendar date in this
         * adapter's month.
         */
        void onSelectDay(View v, TextView tv, Date date, boolean hasData);
    }
}
