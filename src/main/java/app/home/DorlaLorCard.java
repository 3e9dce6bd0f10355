/*
 * Drives a home-screen card that shows a nine-day strip of cycle icons and date labels centred on
 * today, plus a summary tip and today's status text. The constructor binds the fixed views and
 * subscribes to three LiveData streams of a PhysiologicalViewModel and to a shared calendar event.
 * bindViewHolder writes the date labels and asks the view model to load the configured year range,
 * and the observers then fill in the icons and text. A calendar event repeats the same load after
 * a short delay on the main thread. CycleGuideStatus.isGuideComplete() decides whether the no-data
 * frame or the day strip is shown.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.DateViewHolder;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalToCalenderEvent;
import com.nova.ring.R;

import io.reactivex.Observable;

import cycle.CycleGuideStatus;
import cycle.CycleHelper;

import app.dorlalor.PhysiologicalViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util2.DateUtils;

import logger.Logger;

public class DorlaLorCard extends DateViewHolder {

        /**
         * Delay in milliseconds before a calendar event reloads the data; it is passed to
         * Observable.timer in scheduleCalendarRefresh.
         */
        private final int delayMillis = 200;
        /**
         * Icon views for the nine day slots, in layout order: index 0 is four days before today
         * and index 4 is today, matching the labels written in updateDayLabels.
         */
        List<ImageView> dayImageViews = new ArrayList<>();
        PhysiologicalViewModel viewModel;
        public DorlaLorCard(final Context context, final BaseViewHolder holder) {
            super(context, holder);
            bindStaticViews();
            viewModel = new PhysiologicalViewModel();

            // Each observer is tied to the host activity's lifecycle, so the context given to the
            // constructor must be an AppCompatActivity or these casts throw ClassCastException.
            viewModel.getEntriesLive().observe((AppCompatActivity)context, this::onDaysChanged);
            viewModel.getTipLive().observe((AppCompatActivity)context, this::onSummaryChanged);
            viewModel.getStatusLive().observe((AppCompatActivity)context, this::onTodayDescriptionChanged);
            RingApplication.eventViewModel.toCalendarEvent.observe((AppCompatActivity)context, this::onCalendarEvent);
        }

        /**
         * Loads cycle data between two Calendar objects that have only their year set, read from
         * integer resources, so the query covers the configured years.
         */
        private void refreshCalendarRange() {
            Calendar minCalendar = new Calendar();
            minCalendar.setYear(context.getResources().getInteger(R.integer.calendar_min_year));
            Calendar maxCalendar = new Calendar();
            maxCalendar.setYear(context.getResources().getInteger(R.integer.calendar_max_year));
            viewModel.load(context, minCalendar, maxCalendar);
        }

        private void bindStaticViews() {
            holder.setVisible(R.id.iv_next, true);
            holder.setText(R.id.tv_data_type, R.string.home_card_title_physiological_cycle);

            dayImageViews.add(holder.getView(R.id.physiological_1));
            dayImageViews.add(holder.getView(R.id.physiological_2));
            dayImageViews.add(holder.getView(R.id.physiological_3));
            dayImageViews.add(holder.getView(R.id.physiological_4));
            dayImageViews.add(holder.getView(R.id.physiological_5));
            dayImageViews.add(holder.getView(R.id.physiological_6));
            dayImageViews.add(holder.getView(R.id.physiological_7));
            dayImageViews.add(holder.getView(R.id.physiological_8));
            dayImageViews.add(holder.getView(R.id.physiological_9));

            // Until the cycle guide is done, the card shows the no-data frame instead of the day
            // strip; showCycleIcons swaps them back once data arrives and the guide is complete.
            if (!CycleGuideStatus.isGuideComplete()){
                holder.setGone(R.id.ll_physiological_day, true);;
                holder.setGone(R.id.fr_no_data, false);
                Logger.debug("hj isGuideComplete");
            }else {
                holder.setGone(R.id.fr_no_data, true);;
                holder.setGone(R.id.ll_physiological_day, false);;
            }
        }
        /**
         * The raw List from the LiveData is passed on unchecked; showCycleIcons expects Map.Entry
         * items holding a Calendar.
         */
        private void onDaysChanged(List days){
            showCycleIcons(days);
        }

        private void onSummaryChanged(String des){
            setPhysiologicalDescription(des);
        }
        private void onTodayDescriptionChanged(String des){
            setTodayDescription(des);
        }

        private void onCalendarEvent(PhysiologicalToCalenderEvent events) {
            scheduleCalendarRefresh(events);
        }

        /**
         * Labels nine slots from today minus four days to today plus four, one day per slot.
         */
        private void updateDayLabels(Date today) {
            Date firstDay = DateUtils.addDays(today, -4);
            Date lastDay = DateUtils.addDays(today, 4);
            String format = context.getString(R.string.physiological_day_format);

            List<TextView> dayTextViews = new ArrayList<>();
            dayTextViews.add(holder.getView(R.id.tv_physiological_1));
            dayTextViews.add(holder.getView(R.id.tv_physiological_2));
            dayTextViews.add(holder.getView(R.id.tv_physiological_3));
            dayTextViews.add(holder.getView(R.id.tv_physiological_4));
            dayTextViews.add(holder.getView(R.id.tv_physiological_5));
            dayTextViews.add(holder.getView(R.id.tv_physiological_6));
            dayTextViews.add(holder.getView(R.id.tv_physiological_7));
            dayTextViews.add(holder.getView(R.id.tv_physiological_8));
            dayTextViews.add(holder.getView(R.id.tv_physiological_9));

           for (int i=0;i<dayTextViews.size();i++){
               Date day = DateUtils.addDays(firstDay, i);
               dayTextViews.get(i).setText(DateUtils.format(day, format));
           }
            // Example: if firstDay is 29 January, daysInMonth is 31 - 29 = 2, so index 3 (1
            // February) is relabelled. The date given to the month format falls in the next month,
            // so that label shows the new month.
            if (DateUtils.getMonth(firstDay) != DateUtils.getMonth(lastDay)) {
                // The label where the next month begins shows the month instead of the day
                int daysInMonth = DateUtils.getDaysInMonth(firstDay) - DateUtils.getDayOfMonth(firstDay);
                String monthFormat = context.getString(R.string.physiological_month_format);
                Date monthDate = DateUtils.addDays(today, daysInMonth + 1);
                String hint = DateUtils.format(monthDate, monthFormat);
                dayTextViews.get(daysInMonth+1).setText(hint);

            }

        }

        private void refreshAll() {
            refreshToday();
        }

        private void refreshToday() {
            Date now = new Date();
            updateTime(now);
        }

        /**
         * Refreshes the inherited time display, then relabels the strip and starts a data load;
         * the icons and texts arrive later through the observers set up in the constructor.
         */
        @Override
        public void bindViewHolder() {
            refreshAll();

            Date now = new Date();
            updateDayLabels(now);
            refreshCalendarRange();
        }

        @Override
        public void destroy() {
        }

        /**
         * Waits delayMillis on the io scheduler, then reloads on the main thread; the returned
         * Disposable is not kept, hence the CheckResult suppression.
         */
        @SuppressLint("CheckResult")
        public void scheduleCalendarRefresh(PhysiologicalToCalenderEvent events) {
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Long>() {
                        @Override
                        public void accept(Long integer) throws Exception {
                            refreshCalendarRange();
                        }
                    });
        }
        public void showCycleIcons(List<Map.Entry<String, Calendar>> days){
            // An empty list leaves the previous icons and visibility unchanged.
            if (days.size() < 1) {
                return;
            }
            if (CycleGuideStatus.isGuideComplete()){
                holder.setGone(R.id.fr_no_data, true);;
                holder.setGone(R.id.ll_physiological_day, false);;
            }
            // Entries map to icon slots by index, so more than nine entries would throw
            // IndexOutOfBoundsException, and fewer leave the later slots as they were.
            for (int i = 0;i<days.size();i++){
                int icon = CycleHelper.getCycleIcon(context,days.get(i).getValue());
                dayImageViews.get(i).setImageResource(icon);
            }
        }
        public void setTodayDescription(String des){
            holder.setText(R.id.tv_today_data_description,des);
        }
        public void setPhysiologicalDescription(String des){
            TextView tv = holder.getView(R.id.tv_physiological_description);
            int colorRes = ContextCompat.getColor(context, R.color.assist_1_white);
            int colorRes2 = ContextCompat.getColor(context, R.color.assist_1_white);
            // Null or empty text leaves the previous description in place; otherwise the text is
            // set to 14 sp and formatted into a spannable with the assist color.
            if (!TextUtils.isEmpty(des)) {
                tv.setTextColor(colorRes2);
                tv.setTextSize(14);
                tv.setText(CycleHelper.formatDescription(colorRes,des), TextView.BufferType.SPANNABLE);
            }
        }

    }
