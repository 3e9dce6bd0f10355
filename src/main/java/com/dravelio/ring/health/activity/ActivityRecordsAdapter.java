/*
 * Binds each day's activity record to a grid cell with a weekday label and a ring showing progress
 * toward the step goal. The checked record is drawn in the accent color on the highlight
 * background, and the others in muted colors. The fragment sets the checked flags and then
 * notifies the items so they are redrawn.
 */
package com.dravelio.ring.health.activity;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

import logger.Logger;

public class ActivityRecordsAdapter extends BaseQuickAdapter<ActivityRecordsInfo, BaseViewHolder> {
    /**
     * Indexed by dayOfWeek minus one, so dayOfWeek 1 shows unit_week_abbr_2 and dayOfWeek 7 shows
     * unit_week_abbr_1.
     */
    int[] dayLabels = new int[]{
            R.string.unit_week_abbr_2,
            R.string.unit_week_abbr_3,
            R.string.unit_week_abbr_4,
            R.string.unit_week_abbr_5,
            R.string.unit_week_abbr_6,
            R.string.unit_week_abbr_7,
            R.string.unit_week_abbr_1,
    };

    public ActivityRecordsAdapter() {
        super(R.layout.item_activity_records);
    }

    /**
     * Expects dayOfWeek in 1..7; any other value throws ArrayIndexOutOfBoundsException.
     */
    private int getDayLabel(int dayOfWeek) {
        return dayLabels[dayOfWeek - 1];
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ActivityRecordsInfo recordsInfo) {
        Logger.debug("recordsInfo：" + "== " + getItemPosition(recordsInfo));
        // The seventh item, the last cell of the fragment's 7-column grid, has
        // view_activity_records hidden in both branches below.
        if (getItemPosition(recordsInfo) == 6) {
            holder.setGone(R.id.view_activity_records, true);
        }
        holder.setText(R.id.tv_day, getDayLabel(recordsInfo.getDayOfWeek()));
        holder.setEnabled(R.id.tv_day, recordsInfo.isChecked());

        ConstraintLayout constraintLayout = holder.getView(R.id.ll_activity_records);
        CirclesProgressChart circlesProgressChart = holder.getView(R.id.circlesProgressChart);
        // Percent of the step goal, e.g. 4500 of 9000 gives 50. The int cast drops the fraction,
        // and a zero goal makes the float infinite or NaN before the cast.
        float stepProgress = (recordsInfo.getSteps() * 1.0f) / recordsInfo.getGoalSteps() * 100.0f;
        circlesProgressChart.setIsCornerStroke(false);
        circlesProgressChart.setBar1Progress((int) stepProgress);
        // Checked items hide view_activity_records and use the accent color for both ring and
        // label. invalidate makes the chart redraw with the new color.
        if (recordsInfo.isChecked()) {
            int itemBgColor = ContextCompat.getColor(getContext(), R.color.main_1);
            circlesProgressChart.setBar1ProgressColor(itemBgColor);
            circlesProgressChart.invalidate();
            holder.setTextColor(R.id.tv_day, itemBgColor);
            holder.setGone(R.id.view_activity_records, true);
            constraintLayout.setBackgroundResource(R.drawable.shape_item_activity_records);
        } else {
            constraintLayout.setBackgroundResource(R.drawable.selector_item_records_bg);
            int itemTextColor = ContextCompat.getColor(getContext(), R.color.assist_1_white);
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(), R.color.assist_6_white_70));
            circlesProgressChart.setBar1ProgressColor(itemTextColor);
            // Holders are recycled and may arrive with this view gone, so unchecked items set it
            // visible again, except the seventh, which keeps it hidden.
            holder.setGone(R.id.view_activity_records, getItemPosition(recordsInfo) == 6);
            circlesProgressChart.invalidate();
        }
    }
}
