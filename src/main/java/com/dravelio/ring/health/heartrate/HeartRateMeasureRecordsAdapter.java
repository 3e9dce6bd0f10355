/*
 * Adapter for the grouped records list: each HealthGroupInfo is one group with a date header, one
 * row per HeartRateEntity and no footer. setRecords replaces the whole list and refreshes it. Rows
 * show the reading, its unit and the time of day, and tapping a row opens
 * BandDataStatisticsActivity for that record's id.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import app.util.TimeFormatUtils;

import java.util.ArrayList;

public class HeartRateMeasureRecordsAdapter extends GroupedRecyclerViewAdapter {

    protected ArrayList<HealthGroupInfo<HeartRateEntity>> records;

    public HeartRateMeasureRecordsAdapter(Context mContext) {
        super(mContext);
    }

    public void setRecords(ArrayList<HealthGroupInfo<HeartRateEntity>> records) {
        this.records = records;
        this.notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list before setRecords gives zero groups, so no child lookups take place.
        return records == null ? 0 : records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null shows only its header.
        ArrayList<HeartRateEntity> heartRateEntityList = records.get(groupPosition).getHealthInfo();
        return heartRateEntityList == null ? 0 : heartRateEntityList.size();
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
    public int getChildLayout(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // -1 stands for no footer layout, matching hasFooter, which returns false.
        return -1;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final HeartRateEntity heartRateEntity = records.get(groupPosition).getHealthInfo().get(childPosition);
        holder.setText(R.id.tv_item_measure_data, String.valueOf(heartRateEntity.getHeartRate()));
        holder.setText(R.id.tv_item_data_unit, R.string.heart_rate_unit);
        holder.setText(R.id.tv_item_measure_time, TimeFormatUtils.formatTimeOfDay(mContext, heartRateEntity.getDate()));
        holder.itemView.setOnClickListener((v) -> openStatistics(heartRateEntity, v));
    }

    private void openStatistics(HeartRateEntity heartRateEntity, View v) {
        // The record's id is narrowed to int for the statistics intent.
        mContext.startActivity(BandDataStatisticsActivity.buildIdIntent(mContext, heartRateEntity.getId().intValue(), 7, true));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, records.get(groupPosition).getDate());
    }
}
