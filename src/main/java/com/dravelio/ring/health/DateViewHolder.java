/*
 * Adds one shared step to the base card: showing or hiding the tv_date view for a given date, with
 * the text set through DateViewHelper.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

import java.util.Date;

import app.data.store.DateViewHelper;

public abstract class DateViewHolder extends BaseHealthViewHolder {
    public DateViewHolder(Context context, BaseViewHolder baseViewHolder) {
        super(context, baseViewHolder);
    }

    protected void updateTime(Date date) {
        // A null date makes the date view gone rather than just invisible, so cards without a date
        // take no space for it.
        if (date == null) {
            holder.setGone(R.id.tv_date,true);
        } else {
            holder.setVisible(R.id.tv_date,true);
            DateViewHelper.setDateText(context,(TextView) holder.getView(R.id.tv_date),date);
        }
    }
}
