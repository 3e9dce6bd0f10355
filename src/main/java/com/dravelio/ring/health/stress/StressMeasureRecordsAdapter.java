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
    public int m() {
        // Reports zero groups until updateGroups is called.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int i(int groupPosition) {
        ArrayList<StressEntity> healthEntity
                = groups.get(groupPosition).getHealthInfo();
        return healthEntity == null ? 0 : healthEntity.size();
    }

    @Override
    public boolean u(int groupPosition) {
        return true;
    }

    @Override
    public boolean t(int groupPosition) {
        return false;
    }

    @Override
    public int k(int groupPosition) {
        return -1;
    }

    @Override
    public int o(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public int f(int viewType) {
        return R.layout.item_measure_records;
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
        StressEntity healthEntity = groups.get(groupPosition).getHealthInfo().get(childPosition);
        holder.e(R.id.tv_item_measure_data, String.valueOf(healthEntity.getStress()));
        // The unit text depends on the stress value as well as the context.
        holder.e(R.id.tv_item_data_unit, NumberFormatter.getUnit(b, healthEntity.getStress()));
        String timeString = TimeFormatUtils.formatTimeOfDay(b, healthEntity.getDate());
        holder.e(R.id.tv_item_measure_time, timeString);
        holder.itemView.setOnClickListener(v -> openStatistics(healthEntity, v));
    }

    /**
     * Keeps the caller's list object itself. Later changes to that list show up once the adapter
     * redraws.
     */
    public void updateGroups(ArrayList<HealthGroupInfo<StressEntity>> groups) {
        this.groups = groups;
        y();
    }

    private void openStatistics(StressEntity healthEntity, View v) {
        // The id is narrowed with intValue because buildIdIntent takes an int. Ids above
        // Integer.MAX_VALUE wrap.
        b.startActivity(BandDataStatisticsActivity.buildIdIntent(b, healthEntity.getId().intValue(), 11, true));
    }
}
