/*
 * Binds nap SleepEntity records to item_sleep_nap rows, showing the nap length as hours and
 * minutes plus a start–end clock period. Rows whose item or nap time is null are left unbound, and
 * the divider is hidden on the last row.
 */
package com.dravelio.ring.health.sleep;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.nova.ring.R;

public class SleepNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {

    public SleepNapAdapter() {
        super(R.layout.item_sleep_nap);
    }

    /**
     * The fall-asleep and wake-up values are minutes from midnight, split into zero-padded HH:mm;
     * for example, 810 becomes 13:30. Both strings fill the nap_time_period template.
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
        if (item == null) {
            return;
        }
        // Because getNapTime can be null, the row's views keep whatever they held before when it
        // is.
        if (item.getNapTime() == null) {
            return;
        }
        SleepViewBinder.bindTotalSleepTimeView(item.getNapTime(),
                holder.getView(R.id.tv_duration_hour),
                holder.getView(R.id.tv_duration_min));
        holder.setText(R.id.tv_period, getNapPeriod(item));
        // The bottom border is hidden only for the last item, so no divider trails the list.
        holder.setGone(R.id.border, getItemPosition(item) == getData().size() - 1);
    }

}
