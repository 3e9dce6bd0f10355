package com.dravelio.ring.health;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.nova.ring.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {
    @Override
    public boolean t(int viewType) {
        return false;
    }

    @Override
    public boolean u(int viewType) {
        return true;
    }

    @Override
    public int f(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public int k(int viewType) {
        return -1;
    }

    @Override
    public int o(int viewType) {
        return R.layout.item_measure_date;
    }

    /**
     * Picks the rl_records drawable by the child's place in its group: only child, last, first or
     * middle. view_line gets false for the only child and the last child, and true otherwise.
     * Three children give top, plain, bottom.
     */
    @Override
    public void z(BaseViewHolder holder, int groupPosition, int childPosition) {
        int total = i(groupPosition);

        // The lone child must be tested first, since with one child index 0 also equals total - 1.
        if (total - 1 ==0) {
            holder.b(R.id.rl_records, R.drawable.selector_health_band_data_item_bg);
            holder.g(R.id.view_line,false);
        } else {
            if (childPosition == i(groupPosition) - 1) {
                holder.b(R.id.rl_records,R.drawable.selector_health_band_data_bottom_item_bg);
                holder.g(R.id.view_line,false);
            } else if (childPosition == 0) {
                holder.b(R.id.rl_records,R.drawable.selector_health_band_data_top_item_bg);
                holder.g(R.id.view_line,true);
            } else {
                holder.b(R.id.rl_records,R.drawable.selector_pure_white_item_bg);
                holder.g(R.id.view_line, true);
            }
        }
    }

    protected RecordsAdapter() {
        super(null);
    }
}
