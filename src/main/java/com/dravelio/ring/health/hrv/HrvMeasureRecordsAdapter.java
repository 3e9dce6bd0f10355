/*
 * Binds grouped HRV records to a RecyclerView: each HealthGroupInfo becomes a date header followed
 * by one row per record, with no footers. setGroups replaces the data and refreshes the list. A
 * row tap opens BandDataStatisticsActivity for that record's id.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import java.util.ArrayList;

import app.util.TimeFormatUtils;

public class HrvMeasureRecordsAdapter extends GroupedRecyclerViewAdapter {
    protected ArrayList<HealthGroupInfo<HrvEntity>> groups;

    public HrvMeasureRecordsAdapter(Context context) {
        super(context);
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
    public int getGroupCount() {
        // Until setGroups is called the list is null, and the adapter reports no groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null record list shows only its header.
        ArrayList<HrvEntity> childList = groups.get(groupPosition).getHealthInfo();
        return  childList == null ? 0 : childList.size();
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // No footer layout exists; hasFooter returns false for every group.
        return -1;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ArrayList<HrvEntity> datas = groups.get(groupPosition).getHealthInfo();
        HrvEntity entity = datas.get(childPosition);
        holder.setText(R.id.tv_item_measure_data, String.valueOf(entity.getHrv()));
        holder.setText(R.id.tv_item_data_unit, R.string.unit_hrv);
        holder.setText(R.id.tv_item_measure_time, TimeFormatUtils.formatTimeOfDay(mContext, entity.getDate()));
        // The listener is set on every bind, so a recycled row opens the record it currently
        // shows.
        holder.itemView.setOnClickListener((v) -> openStatistics(entity,v));
    }

    private void openStatistics(HrvEntity entity,View view){
        // The id is narrowed to int for the intent; 10 and true are passed as they stand.
        Intent i = BandDataStatisticsActivity.buildIdIntent(mContext, entity.getId().intValue(), 10, true);
        mContext.startActivity(i);
    }

    /**
     * 设置分组数据
     * */
    public void setGroups(ArrayList<HealthGroupInfo<HrvEntity>> groups){
        // The given list is kept as is, not copied, so later changes to it appear after the next
        // refresh.
        this.groups = groups;
        notifyDataChanged();
    }
}
