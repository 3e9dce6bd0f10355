/*
 * Grouped list adapter for stress records. Each group has a date header and one row per record
 * showing the stress value, its unit text and the time of day, with no footer. Data arrives only
 * through updateGroups, which swaps in the groups and refreshes the list; until then the group
 * count is 0. Tapping a row opens BandDataStatisticsActivity for that record.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import app.util.TimeFormatUtils;

import stresslevel.NumberFormatter;

import java.util.ArrayList;

public class StressMeasureRecordsAdapter extends GroupedRecyclerViewAdapter {
    protected ArrayList<HealthGroupInfo<StressEntity>> groups;

    public StressMeasureRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null counts as having no rows and shows only its date
        // header.
        ArrayList<StressEntity> healthEntity
                = groups.get(groupPosition).getHealthInfo();
        return healthEntity == null ? 0 : healthEntity.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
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
        holder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        StressEntity healthEntity = groups.get(groupPosition).getHealthInfo().get(childPosition);
        // NumberFormatter picks the unit text from the stress value itself, so it can differ from
        // row to row.
        holder.setText(R.id.tv_item_measure_data, String.valueOf(healthEntity.getStress()));
        holder.setText(R.id.tv_item_data_unit, NumberFormatter.getUnit(mContext, healthEntity.getStress()));
        String timeString = TimeFormatUtils.formatTimeOfDay(mContext, healthEntity.getDate());
        holder.setText(R.id.tv_item_measure_time, timeString);
        holder.itemView.setOnClickListener(v -> openStatistics(healthEntity, v));
    }

    public void updateGroups(ArrayList<HealthGroupInfo<StressEntity>> groups) {
        // The caller's list is stored as is, not copied, so later changes to it show up on the
        // next refresh.
        this.groups = groups;
        notifyDataChanged();
    }

    private void openStatistics(StressEntity healthEntity, View v) {
        // Passes the record's id, converted with intValue, together with the fixed arguments 11
        // and true.
        mContext.startActivity(BandDataStatisticsActivity.buildIdIntent(mContext, healthEntity.getId().intValue(), 11, true));
    }
}
