/*
 * Base adapter for grouped measurement records: every group has a date header and no footer,
 * children use one record layout, and child binding only picks a background shape and divider by
 * position.
 */
package com.dravelio.ring.health;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.nova.ring.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {
    @Override
    public boolean hasFooter(int viewType) {
        return false;
    }

    @Override
    public boolean hasHeader(int viewType) {
        return true;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_measure_records;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return -1;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // A lone child gets the fully rounded background. In longer groups the last child gets the
        // bottom shape, the first the top shape, and others the plain one. Example with three
        // children: 0 top, 1 plain, 2 bottom. The divider is hidden only on the last or lone
        // child.
        int total = getChildrenCount(groupPosition);

        if (total - 1 ==0) {
            holder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_item_bg);
            holder.setVisible(R.id.view_line,false);
        } else {
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                holder.setBackgroundRes(R.id.rl_records,R.drawable.selector_health_band_data_bottom_item_bg);
                holder.setVisible(R.id.view_line,false);
            } else if (childPosition == 0) {
                holder.setBackgroundRes(R.id.rl_records,R.drawable.selector_health_band_data_top_item_bg);
                holder.setVisible(R.id.view_line,true);
            } else {
                holder.setBackgroundRes(R.id.rl_records,R.drawable.selector_pure_white_item_bg);
                holder.setVisible(R.id.view_line, true);
            }
        }
    }

    protected RecordsAdapter() {
        super(null);
    }
}
