/*
 * Shows today's insight reminder in a health list item: the entry's set time, formatted with the
 * hour_minute_format string resource, and its title.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

import java.util.Date;

import app.repository.InsightRepository;

import app.util2.DateUtils;

public class InsightsReminderViewHolder extends BaseHealthViewHolder {

    private final String TAG  ="InsightsReminderViewHolder.class";
    Context context;

    public InsightsReminderViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.context=context;
    }

    /**
     * Holds no listeners or resources, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void bindViewHolder() {
        InsightRepository insightRepository=new InsightRepository();
        // Requires an entry for today, since the result is used without a null check. getSetTime
        // is passed to the Date constructor as epoch milliseconds.
        InsightEntity zenneVikEntity= insightRepository.findByDate(new Date());

        Date date = new Date(zenneVikEntity.getSetTime());
        String time =DateUtils.formatDate(date,context.getResources().getString(R.string.hour_minute_format));
        holder.setText(R.id.tv_today_reminder_time,time);
        holder.setText(R.id.tv_today_insight_reminder,zenneVikEntity.getTitle());


    }


}
