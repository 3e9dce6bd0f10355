/*
 * Adapts grouped blood oxygen readings to a RecyclerView through GroupedRecyclerViewAdapter. Each
 * HealthGroupInfo becomes one header row showing its date, followed by one child row per reading.
 * Groups have no footers. A child row shows the reading with a percent unit and its time of day,
 * and a tap opens BandDataStatisticsActivity for that reading's id. setGroupInfos replaces the
 * whole data set and redraws.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import app.util.TimeFormatUtils;

import java.util.ArrayList;

public class BloodOxygenRecordsAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Holds the list passed to setGroupInfos, not a copy. It stays null until that call, and
     * getGroupCount reports zero meanwhile.
     */
    protected ArrayList<HealthGroupInfo<BloodOxygenEntity>> groupInfos;

    public BloodOxygenRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return groupInfos == null ? 0 : groupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<BloodOxygenEntity> childList = groupInfos.get(groupPosition).getHealthInfo();
        return childList == null ? 0 : childList.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // Never used for layout, because hasFooter returns false for every group.
        return -1;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date,groupInfos.get(groupPosition).getDate());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        BloodOxygenEntity entity = groupInfos.get(groupPosition).getHealthInfo().get(childPosition);
        // Shows the raw reading with the percent unit string beside it.
        holder.setText(R.id.tv_item_measure_data,String.valueOf(entity.getBloodOxygen()));
        holder.setText(R.id.tv_item_data_unit, R.string.percent_unit);
        holder.setText(R.id.tv_item_measure_time, TimeFormatUtils.formatTimeOfDay(mContext,entity.getDate()));
        // The click handler captures this row's entity, so a tap opens the reading bound here even
        // after the row is recycled and rebound.
        holder.itemView.setOnClickListener(v->onItemClick(entity,v));
    }

    public void setGroupInfos(ArrayList<HealthGroupInfo<BloodOxygenEntity>> groupInfos) {
        this.groupInfos = groupInfos;
        // The whole list is redrawn rather than individual rows, since the entire group list is
        // swapped.
        notifyDataChanged();
    }

    private void onItemClick(BloodOxygenEntity entity,View v){
        // Opens the statistics screen for this record's id. The entity id is narrowed to int for
        // the intent.
        mContext.startActivity(BandDataStatisticsActivity.buildIdIntent(mContext, entity.getId().intValue(), 6,true));
    }

}
