/*
 * Binds one RecyclerView row per month, from the base date in CalendarHistoryData up to the
 * current month, each holding a seven-column day grid run by HistoryDataMonthAdapter with that
 * month's per-day values. Before setData there is no data and no rows. A tap in any grid goes
 * through DaySelectListener to updateSelection or selectDay and then to the
 * StatisticsDateListener. The adapter keeps one selected day cell across all grids in
 * selectedView, selectedTextView and selectedHasTag, restyling the old cell when a new one is
 * chosen; for data type 6 day cells are coloured by mood from ZenneVikRepository.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ZenneVikRepository;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.nova.ring.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logger.Logger;
import app.util2.DateUtils;

public class HistoryCalendarAdapter extends RecyclerView.Adapter<HistoryCalendarAdapter.MonthViewHolder> {
    private final Context context;
    /**
     * The date the screen opened on; getDatePosition turns it into a row.
     */
    private final Date date;
    private final LayoutInflater inflater;
    private final DaySelectListener daySelectListener = new DaySelectListener(this);
    /**
     * Null until setData; the methods that read it need data already set.
     */
    private CalendarHistoryData calendarData;
    private StatisticsDateListener statisticsDateListener;
    private View selectedView;
    private TextView selectedTextView;
    /**
     * Whether the selected cell had a data style to restore; null until a selection sets it.
     */
    private Boolean selectedHasTag;

    public HistoryCalendarAdapter(Context context, Date date) {
        this.context = context;
        this.date = date;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Looks the record up synchronously on the calling thread before styling the cell.
     */
    private void bindZenneVik(View dayCurrentView, TextView dayCurrentTextView, Date mDate) {
        ZenneVikEntity entityByDate = ZenneVikRepository.getInstance().findByDate(mDate);
        applyZenneVikBackground(dayCurrentView, dayCurrentTextView, entityByDate);
    }

    /**
     * Row index of a month: DateUtils.monthsBetween from the data's base date to the given date.
     */
    private int monthIndexOf(Date latestDate) {
        return DateUtils.monthsBetween(calendarData.getDate(), latestDate);
    }


    private String getMonthName(Date monthDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDate);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault());
    }

    /**
     * A new grid manager and month adapter are made on every bind. daySelectListener is attached
     * only when a statistics listener exists, since onSelectDay calls that listener without
     * checking it.
     */
    private void setupMonthView(RecyclerView rcvMonth, Date monthDate, Map<Integer, List<Float>> monthData) {
        rcvMonth.setLayoutManager(new GridLayoutManager(context, 7));
        HistoryDataMonthAdapter stepAdapter = new HistoryDataMonthAdapter(context, this, monthDate, monthData);
        if (statisticsDateListener != null) {
            stepAdapter.setOnSelectDayStepListener(daySelectListener);
        }
        stepAdapter.setViewMode(calendarData.getDataType());
        rcvMonth.setAdapter(stepAdapter);
    }

    /**
     * Mood buckets of up to 20, 21 to 40, 41 to 60, 61 to 80 and anything above 80 map to history
     * shapes 1 to 5, so a mood of 55 gets shape 3. With no record or no mood only the text colour
     * changes.
     */
    public void applyZenneVikBackground(View dayCurrentView, TextView dayCurrentTextView, ZenneVikEntity zenneVikEntity) {
        if (zenneVikEntity != null && zenneVikEntity.getMoodValue() != null) {
            int moodValue = zenneVikEntity.getMoodValue();
            Logger.debug("ZenneVikLog:::Calender:moodValue " + moodValue);
            if (moodValue <= 20) {
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_1);
            } else if (moodValue <= 40) {
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_2);
            } else if (moodValue <= 60) {
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_3);
            } else if (moodValue <= 80) {
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_4);
            } else {
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_5);
            }
        }
        dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
        dayCurrentView.invalidate();
    }

    /**
     * Same buckets as applyZenneVikBackground, but capped at 100. A mood above 100 changes no
     * background yet still sets the text colour and marks the day as tagged. Records this day as
     * the current selection.
     */
    public void selectZenneVikDay(View dayCurrentView, TextView dayCurrentTextView, Date mDate) {
        Logger.debug("ZenneVikLog:::Calender:date " + mDate);
        ZenneVikEntity tag = ZenneVikRepository.getInstance().findByDate(mDate);
        // Tagged day: the outer cell gets the select shape and the text keeps the history shape of
        // the same bucket.
        if (tag != null && tag.getMoodValue() != null) {
            Logger.debug("ZenneVikLog:::Calender:tag " + tag);
            int moodValue = tag.getMoodValue();
            if (moodValue <= 20) {
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_1);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_1);
            } else if (moodValue <= 40) {
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_2);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_2);
            } else if (moodValue <= 60) {
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_3);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_3);
            } else if (moodValue <= 80) {
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_4);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_4);
            } else if (moodValue <= 100) {
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_5);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_history_5);
            }
            dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
            selectedHasTag = true;
        } else {
            // Untagged day: an outline shape on the cell, no text background and white text.
            dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_daily_tag_select_0);
            dayCurrentTextView.setBackgroundResource(0);
            dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.assist_1_white));
            selectedHasTag = false;
        }
        dayCurrentView.invalidate();
        selectedView = dayCurrentView;
        selectedTextView = dayCurrentTextView;
    }

    /**
     * Restores the plain look of a day without data: no backgrounds and white text.
     */
    public void clearDaySelection(View dayCurrentView, TextView dayCurrentTextView) {
        dayCurrentView.setBackgroundResource(0);
        dayCurrentTextView.setBackgroundResource(0);
        dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.assist_1_white));
        dayCurrentTextView.invalidate();
        dayCurrentView.invalidate();
    }

    /**
     * Restores a day's unselected data style by type; 6 hands off to bindZenneVik and returns,
     * since applyZenneVikBackground already sets the colour and redraws. Types with no case here,
     * such as 2, get only the text colour.
     */
    public void applyDayStyle(View dayCurrentView, TextView dayCurrentTextView, Date mDate) {
        dayCurrentView.setBackgroundResource(0);
        switch (calendarData.getDataType()) {
            case 3:
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history);
                break;
            case 4:
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_hrv_main_history);
                break;
            case 5:
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_recovery_main_history);
                break;
            case 6:
                bindZenneVik(dayCurrentView, dayCurrentTextView, mDate);
                return;
            case 19:
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_hr_main_history);
                break;
        }
        dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
        dayCurrentView.invalidate();
    }

    /**
     * Used for cells that are not LinearLayouts: highlights the new cell, then resets the
     * previously selected one to no background and white text. selectedHasTag is left unchanged.
     */
    public void selectDay(View dayCurrentView, TextView dayCurrentTextView) {
        dayCurrentTextView.setTextColor(ContextCompat.getColor(context, R.color.main_bg_fa));
        dayCurrentView.setBackgroundResource(R.drawable.shape_indicator_activity);
        dayCurrentView.invalidate();
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
            selectedTextView.setTextColor(ContextCompat.getColor(context, R.color.assist_1_white));
            selectedView.invalidate();
        }
        selectedView = dayCurrentView;
        selectedTextView = dayCurrentTextView;
    }

    /**
     * Months from the base date to today, plus one, so the current month is the last row; if
     * monthIndexOf(now) is 5, rows 0 to 5 are shown.
     */
    @Override
    public int getItemCount() {
        if (calendarData == null) {
            return 0;
        }
        return monthIndexOf(new Date()) + 1;
    }

    /**
     * Styles the new cell by data type, then restores the previous cell: its data style when
     * selectedHasTag is true, the plain look otherwise. showSelectedState is stored last so the
     * next call knows how to restore this cell.
     */
    public void updateSelection(View dayCurrentView, TextView dayCurrentTextView, boolean showSelectedState, Date mDate) {
        switch (calendarData.getDataType()) {
            case 3:
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_sleep_history_item);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history);
                dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
                break;
            case 4:
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_history_item);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_hrv_main_history);
                dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
                break;
            //活动
            case 2:
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_history_item);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history);
                dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
                break;
            case 5:
                dayCurrentView.setBackgroundResource(R.drawable.shape_calendar_recovery_bg);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_recovery_main_history);
                dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
                break;
            // For mood days a tagged previous cell loses only its outer shape and keeps its mood
            // bubble; selectZenneVikDay sets selectedHasTag itself, so the early return skips the
            // shared code below and showSelectedState goes unused.
            case 6:
                if (selectedView != null) {
                    if (Boolean.TRUE.equals(selectedHasTag)) {
                        selectedView.setBackgroundResource(0);
                        selectedView.invalidate();
                    } else {
                        clearDaySelection(selectedView, selectedTextView);
                    }
                }
                selectZenneVikDay(dayCurrentView, dayCurrentTextView, mDate);
                return;
            case 19:
                dayCurrentView.setBackgroundResource(R.drawable.select_calendar_heart_bg);
                dayCurrentTextView.setBackgroundResource(R.drawable.shape_calendar_hr_main_history);
                dayCurrentTextView.setTextColor(ContextCompat.getColor(dayCurrentView.getContext(), R.color.bg_4_blue));
                break;
        }
        dayCurrentView.invalidate();
        if (selectedView != null) {
            if (selectedHasTag) {
                // applyDayStyle reads mDate only for type 6, which returned earlier, so the new
                // day's date passed here does not change the style of the other types.
                applyDayStyle(selectedView, selectedTextView, mDate);
            } else {
                clearDaySelection(selectedView, selectedTextView);
            }
        }
        selectedView = dayCurrentView;
        selectedTextView = dayCurrentTextView;
        selectedHasTag = showSelectedState;
    }


    /**
     * Row for the month of the opening date; the activity scrolls here after setData.
     */
    public int getDatePosition() {
        return monthIndexOf(date);
    }


    /**
     * Maps a row back to its month by adding index months to the base date.
     */
    public Date getDateAt(int index) {
        return DateUtils.addMonths(calendarData.getDate(), index);
    }

    public Date getDate() {
        return date;
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // Each row's month is the base date plus position months, the counterpart of monthIndexOf.
        Date monthDate = DateUtils.addMonths(calendarData.getDate(), position);
        String monthName = getMonthName(monthDate);
        TextView tvMonthName = holder.itemView.findViewById(R.id.tv_month);
        tvMonthName.setText(monthName);
        Map<Integer, List<Float>> dayOfMonth = calendarData.getDayValues(monthDate);
        RecyclerView rcvMonth = (RecyclerView) holder.itemView.findViewById(R.id.rcv_day_of_month);
        setupMonthView(rcvMonth, monthDate, dayOfMonth);
    }

    @Override
    @NonNull
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_history_data_calendar, parent, false);
        return new MonthViewHolder(view);
    }

    public void setData(CalendarHistoryData data) {
        this.calendarData = data;

        // The whole list is redrawn because the row count and every month's values depend on the
        // new data.
        notifyDataSetChanged();
    }

    public void setOnStatisticsDateListener(StatisticsDateListener listener) {
        this.statisticsDateListener = listener;
    }

    public interface StatisticsDateListener {
        void onDateSelected(Date date);
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {

        MonthViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the outer adapter only weakly, so the month adapters that keep this listener do not
     * keep the outer adapter alive on their own.
     */
    static class DaySelectListener implements HistoryDataMonthAdapter.OnSelectDayStepListener {
        private final WeakReference<HistoryCalendarAdapter> adapterRef;

        public DaySelectListener(HistoryCalendarAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onSelectDay(View dayCurrentView, TextView dayCurrentTextView, Date mDate, boolean showSelectedState) {
            HistoryCalendarAdapter adapter = adapterRef.get();
            // LinearLayout cells take the type-aware updateSelection path, other cells the plain
            // selectDay; either way the activity is told the date afterwards.
            if (dayCurrentView instanceof LinearLayout) {
                adapter.updateSelection(dayCurrentView, dayCurrentTextView, showSelectedState, mDate);
            } else {
                adapter.selectDay(dayCurrentView, dayCurrentTextView);
            }
            adapter.statisticsDateListener.onDateSelected(mDate);
        }
    }
}
