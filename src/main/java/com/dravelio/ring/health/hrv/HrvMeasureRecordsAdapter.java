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
    public boolean t(int groupPosition) {
        return false;
    }

    @Override
    public boolean u(int groupPosition) {
        return true;
    }

    @Override
    public int m() {
        // Returns 0 before setGroups, so the adapter can be attached with no data.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int i(int groupPosition) {
        // Requires groups to be set. A null child list counts as 0.
        ArrayList<HrvEntity> childList = groups.get(groupPosition).getHealthInfo();
        return  childList == null ? 0 : childList.size();
    }

    @Override
    public int k(int groupPosition) {
        return -1;
    }

    @Override
    public int f(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public int o(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public void A(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void B(BaseViewHolder holder, int groupPosition) {
        holder.e(R.id.tv_measure_date, groups.get(groupPosition).getDate());
    }

    @Override
    public void z(BaseViewHolder holder, int groupPosition, int childPosition) {
        ArrayList<HrvEntity> datas = groups.get(groupPosition).getHealthInfo();
        HrvEntity entity = datas.get(childPosition);
        holder.e(R.id.tv_item_measure_data, String.valueOf(entity.getHrv()));
        holder.d(R.id.tv_item_data_unit, R.string.unit_hrv);
        holder.e(R.id.tv_item_measure_time, TimeFormatUtils.formatTimeOfDay(b, entity.getDate()));
        holder.itemView.setOnClickListener((v) -> openStatistics(entity,v));
    }

    private void openStatistics(HrvEntity entity,View view){
        // The id is narrowed to int before it is passed.
        Intent i = BandDataStatisticsActivity.buildIdIntent(b, entity.getId().intValue(), 10, true);
        b.startActivity(i);
    }

    /**
     * 设置分组数据
     * */
    public void setGroups(ArrayList<HealthGroupInfo<HrvEntity>> groups){
        // Stores the given list itself. Later changes to it show up only after another refresh.
        this.groups = groups;
        y();
    }
}
