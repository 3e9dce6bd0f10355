/*
 * Feeds the workout picker as a grouped RecyclerView. Each WorkoutGroupInfo becomes a header with
 * its title and one row per WorkoutItem showing name and icon, with no footers. Clicks are not
 * bound here: the activity registers a child-click listener and looks the item up by the same
 * group and child positions.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;

import app.workout.WorkoutItem;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;

public class WorkoutListSelectAdapter extends GroupedRecyclerViewAdapter {

    protected ArrayList<WorkoutGroupInfo> workoutGroups;

    public WorkoutListSelectAdapter(Context context) {
        super(context);
    }

    public void setWorkoutGroups(ArrayList<WorkoutGroupInfo> workoutGroups) {
        this.workoutGroups = workoutGroups;
        notifyDataChanged();
    }

    // 分组数量
    @Override
    public int getGroupCount() {
        // A null list counts as zero groups; the other callbacks index workoutGroups with no null
        // check and rely on this.
        return null == workoutGroups ? 0 : workoutGroups.size();
    }

    // 组内子项数量
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<WorkoutItem> child = workoutGroups.get(groupPosition).getWorkOutInfo();
        // A group whose item list is null shows only its header.
        return null == child ? 0 : child.size();
    }

    // 组头
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }


    // 组尾
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }


    // 组头布局
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_workout_type;
    }

    // 绑定组头
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_type, workoutGroups.get(groupPosition).getWorkOutType());
    }

    // 组尾布局，无
    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, since hasFooter returns false for every group.
        return -1;
    }

    // 绑定组尾
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    // 子项布局
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_workout;
    }

    // 绑定子项
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WorkoutItem workoutItem = workoutGroups.get(groupPosition).getWorkOutInfo().get(childPosition);
        holder.setText(R.id.tv_workout_name, workoutItem.getName());
        holder.setImageResource(R.id.iv_workout, workoutItem.getResource());
    }
}
