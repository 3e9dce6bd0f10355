/*
 * Binds one workout goal option per row, choosing the label text by goal type and styling the row
 * as selected or not.
 */
package com.dravelio.ring.health.workout;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.workout.GoalDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import util.NumberFormatter;

public class WorkoutGoalSettingAdapter extends BaseQuickAdapter<GoalDetail, BaseViewHolder> {
    public WorkoutGoalSettingAdapter() {
        super(R.layout.item_workout_goal_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GoalDetail goalDetail) {
        // Pace shows only its label, and distance adds its description. Every other type formats
        // the numeric value with the "0" pattern before the description.
        if (goalDetail.getGoalType() == CRPGoalsType.PACE) {
            baseViewHolder.setText(R.id.tv_goals_num, goalDetail.getLabel());
        } else if (goalDetail.getGoalType() == CRPGoalsType.DISTANCE) {
            baseViewHolder.setText(R.id.tv_goals_num, goalDetail.getLabel() + " " + goalDetail.getDescription());
        } else {
            baseViewHolder.setText(R.id.tv_goals_num, NumberFormatter.format(goalDetail.getValue(), "0") + " " + goalDetail.getDescription());
        }
        baseViewHolder.setText(R.id.tv_goals_description, goalDetail.getUnit());
        // The unit line is hidden when the goal has no unit.
        baseViewHolder.setGone(R.id.tv_goals_description, goalDetail.getUnit() == null);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.layout_workout_goal);
        if (goalDetail.isEnabled()) {
            // Selected rows with count 2 get the general-workout background and any other count
            // the GPS one, both with the same light text colour. Unselected rows share one
            // background and use two separate assist colours.
            if (goalDetail.getCount() == 2) {
                linearLayout.setBackgroundResource(R.drawable.shape_general_workout_goals_item_selected);
            } else {
                linearLayout.setBackgroundResource(R.drawable.shape_gps_workout_goals_item_selected);
            }
            baseViewHolder.setTextColorRes(R.id.tv_goals_num, R.color.main_bg_fa);
            baseViewHolder.setTextColorRes(R.id.tv_goals_description, R.color.main_bg_fa);
        } else {
            baseViewHolder.setTextColorRes(R.id.tv_goals_num, R.color.assist_deep);
            baseViewHolder.setTextColorRes(R.id.tv_goals_description, R.color.assist_gray_1);
            linearLayout.setBackgroundResource(R.drawable.shape_workout_goals_item_unselected);
        }
    }
}
