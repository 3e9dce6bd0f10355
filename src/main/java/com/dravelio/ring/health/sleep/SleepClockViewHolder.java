/*
 * Fills a clock card with a one-hour window around the stored bedtime and moves the clock's
 * current-time dot on each shared currentTime event. bindViewHolder renders once and then
 * subscribes for the activity's lifetime; destroy does nothing.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.PartClockView;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

import app.repository.SleepChronotypeManager;

import app.util2.DateUtils;

public class SleepClockViewHolder extends BaseHealthViewHolder {

    public SleepClockViewHolder(Context context, BaseViewHolder viewHolder) {
        super(context, viewHolder);
    }

    @Override
    public void bindViewHolder() {
        bindView();
        // Casts context to AppCompatActivity, so this holder must be created with an activity
        // context.
        RingApplication.eventViewModel.currentTime.observeInActivity((AppCompatActivity) context, (Long time) -> {
            refreshDot(time, holder);
        });
    }

    @Override
    public void destroy() {

    }

    private void bindView() {
        SleepChronotypeEntity sleepChronotype = SleepChronotypeManager.getInstance().getSleepChronotype();
        // Without a chronotype or bedtime, the card is left untouched.
        if (sleepChronotype == null || sleepChronotype.getBedtime() == null) {
            return;
        }
        // The bedtime is used as an hour of the day on today's date.
        int bedtime = sleepChronotype.getBedtime();
        Calendar sleepTimeCalendar = Calendar.getInstance();
        sleepTimeCalendar.setTime(new Date());
        sleepTimeCalendar.set(Calendar.HOUR_OF_DAY, bedtime);
        sleepTimeCalendar.set(Calendar.MINUTE, 0);
        sleepTimeCalendar.set(Calendar.SECOND, 0);
        sleepTimeCalendar.set(Calendar.MILLISECOND, 0);

        // For a bedtime of 22, the start is 21:30 and, after adding 60 minutes, the end is 22:30.
        sleepTimeCalendar.add(Calendar.MINUTE, -30);
        Date startSleep = sleepTimeCalendar.getTime();

        sleepTimeCalendar.add(Calendar.MINUTE, 60);
        Date endSleep = sleepTimeCalendar.getTime();
        String timeFormat = context.getString(R.string.hour_minute_a_format);

        holder.setText(R.id.tv_start_sleep_time, DateUtils.format(startSleep, timeFormat));
        holder.setText(R.id.tv_end_sleep_time, DateUtils.format(endSleep, timeFormat));

        PartClockView partClockView = holder.findView(R.id.part_clock_view);
        // The clock is centred on the whole bedtime hour, not on the window's start.
        partClockView.setBedtimeCenter(bedtime);
        partClockView.invalidate();
    }

    private void refreshDot(long timestamp, BaseViewHolder holder) {
        // Turns a formatted time into a float by replacing the colon with a point and dropping one
        // leading zero. For example, "07:45" becomes "7.45" and then 7.45f, so minutes appear as
        // the digits after the point rather than as a fraction of an hour.
        String replacedTime = DateUtils.format(new Date(timestamp), context.getResources().getString(R.string.home_item_time_format));
        replacedTime = replacedTime.replace(":", ".");
        if (replacedTime.startsWith("0")) {
            replacedTime = replacedTime.substring(1);
        }
        PartClockView partClockView = holder.findView(R.id.part_clock_view);
        partClockView.setCurrTime(Float.parseFloat(replacedTime));
        partClockView.invalidate();
    }
}
