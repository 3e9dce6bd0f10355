/*
 * Binds nap SleepEntity records to item_today_sleep_nap rows, showing hours, minutes and a
 * start–end period. The minutes are written as plain numbers instead of going through
 * SleepViewBinder.
 */
package com.dravelio.ring.health.sleep;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.nova.ring.R;

public class SleepTodayNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {

    public SleepTodayNapAdapter() {
        super(R.layout.item_today_sleep_nap);
    }

    /**
     * This is the same conversion as in SleepNapAdapter: minutes from midnight become zero-padded
     * HH:mm, for example 75 gives 01:15.
     */
    private String getNapPeriod(SleepEntity nightSleepEntity) {
        int startTime = nightSleepEntity.getFallAsleepTime();
        int hour = startTime / 60;
        int minute = startTime % 60;
        String timeFormat = "%02d:%02d";
        String sleepTime = String.format(timeFormat,
                hour, minute);
        int endTime = nightSleepEntity.getWakeUpTime();
        int endHour = endTime / 60;
        int endMinute = endTime % 60;
        String endTimeStr = String.format(timeFormat,
                endHour, endMinute);
        return getContext().getString(R.string.nap_time_period, sleepTime, endTimeStr);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SleepEntity item) {
        // Hours and minutes are not padded, so 95 minutes gives "1" and "35". Zero minutes shows
        // "0" and "0" instead of the blank placeholder SleepViewBinder uses.
        int minutes = item.getNapTime();
        int hour = minutes / 60;
        int minute = minutes % 60;
        holder.setText(R.id.home_nap_hour, hour + "");
        holder.setText(R.id.home_nap_minutes, minute + "");
        holder.setText(R.id.home_nap_period, getNapPeriod(item));
    }

}
