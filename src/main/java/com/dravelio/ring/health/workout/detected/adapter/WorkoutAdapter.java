/*
 * Fills item_workout_detected rows from TrainingItem entries, showing each entry's name and icon,
 * plus a check mark for the selected one.
 */
package com.dravelio.ring.health.workout.detected.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

import workout.DateTimeConverter;

public class WorkoutAdapter extends BaseQuickAdapter<DateTimeConverter.TrainingItem, BaseViewHolder> {

    public WorkoutAdapter() {
        super(R.layout.item_workout_detected);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateTimeConverter.TrainingItem item) {
        helper.setText(R.id.tv_workout_name, item.getName());
        helper.setImageResource(R.id.iv_workout, item.getIconRes());
        // Both branches set visibility because row views are recycled; setting only VISIBLE would
        // leave the mark showing on a reused row for an unselected item.
        if (item.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
