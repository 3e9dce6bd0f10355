/*
 * Feeds the daily health list, where each item's type number picks a registered row layout and
 * convert binds that row through a helper chosen by the same type. Workout-detected rows (type 22)
 * get a WorkoutViewHolderHelper, kept in a map by training id so releaseWorkoutHolder can release
 * it later. Every other type goes through ViewHolderFactory. setNewInstance drops items whose type
 * is not in visibleItemTypes before handing the list to the base adapter.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workout.WorkoutTrainingModel;
import workout.WorkoutViewHolderHelper;

import logger.Logger;

public class BandDataAdapter extends BaseMultiItemQuickAdapter<ItemTypeKey, BaseViewHolder> {
    RecyclerView recyclerView;
    private final Context context;
    /**
     * Holds the same sixteen types registered with addItemType, so filtering in setNewInstance
     * keeps exactly the items that have a layout. Adding a type to only one of the two lists makes
     * them disagree: either rows get dropped or a type has no layout.
     */
    private final List<Integer> visibleItemTypes = new ArrayList<>();
    private boolean enabled = true;
    /**
     * Keyed by training id, so a second bind for the same id replaces the earlier helper in the
     * map.
     */
    private Map<Long, WorkoutViewHolderHelper> workoutHolders = new HashMap<>();

    public BandDataAdapter(Context context, List<ItemTypeKey> data, RecyclerView recyclerView) {
        super(data);
        this.context = context;
        this.recyclerView = recyclerView;
        // 初始化ViewHolder，如果RecyclerView中有不同布局的item，就需要添加ViewHolder
        addItemType(1, R.layout.item_today_add_smart_device);
        addItemType(14, R.layout.item_today_sleep_clock);
        addItemType(22, R.layout.item_today_workout_detected);
        addItemType(2, R.layout.item_today_activity);
        addItemType(15,
                R.layout.item_today_recovery);
        addItemType(20, R.layout.item_today_insights);
        addItemType(21, R.layout.item_today_insights_reminder);
        addItemType(17, R.layout.item_today_zennevik);
        addItemType(3, R.layout.item_today_band_sleep);
        addItemType(12, R.layout.item_today_band_workout_records);
        addItemType(19, R.layout.item_today_band_measurement);
        addItemType(8, R.layout.item_today_band_heart_rate);
        addItemType(6, R.layout.item_today_band_blood_oxygen);
        addItemType(9, R.layout.item_today_band_hrv);
        addItemType(11, R.layout.item_today_band_stress);
        addItemType(13, R.layout.item_band_physiological_cycle);
        visibleItemTypes.add(1);
        visibleItemTypes.add(14);
        visibleItemTypes.add(15);
        visibleItemTypes.add(20);
        visibleItemTypes.add(21);
        visibleItemTypes.add(17);
        visibleItemTypes.add(22);
        visibleItemTypes.add(2);
        visibleItemTypes.add(3);
        visibleItemTypes.add(12);
        visibleItemTypes.add(19);
        visibleItemTypes.add(8);
        visibleItemTypes.add(6);
        visibleItemTypes.add(9);
        visibleItemTypes.add(11);
        visibleItemTypes.add(13);

        // Registers these child view ids so that taps on them are reported through the base
        // adapter's child click listener rather than as a row click.
        addChildClickViewIds(R.id.btn_add_band, R.id.fl_measure, R.id.ll_start_workout,
                R.id.ic_close_anim,
                R.id.ic_close_sleep_clock, R.id.iv_insight_close, R.id.ll_insight_learn_more,
                R.id.tv_reminder_ok, R.id.ic_close_workout_detected,
                R.id.tv_edit, R.id.tv_confirm);
    }

    // 释放holder
    public void releaseWorkoutHolder(long currentSelectTrainingId) {
        // Ids that were never bound have no entry and are ignored, and a released helper's entry
        // stays in the map.
        if (workoutHolders.containsKey(currentSelectTrainingId)) {
            WorkoutViewHolderHelper viewHolderOpt =
                    workoutHolders.get(currentSelectTrainingId);
            Logger.log("workoutViewHolder: " + viewHolderOpt);
            if (viewHolderOpt != null) {
                viewHolderOpt.release();
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemTypeKey dailyTrainingModel) {
        Log.d("TAG", "convert: dailyTrainingModel == 我来了" + dailyTrainingModel.type());
        // Both the type check and the instanceof pattern must pass; a type 22 item of another
        // class falls through to the factory branch.
        if (dailyTrainingModel.type() == 22 && dailyTrainingModel instanceof WorkoutTrainingModel trainingModel) {
            Long trainingId = trainingModel.getTrainingId();
            WorkoutViewHolderHelper viewHolder =
                    new WorkoutViewHolderHelper(context, holder, trainingId);
            viewHolder.bindViewHolder();
            workoutHolders.put(trainingId, viewHolder);
        } else {
            // The factory may return null for a type it doesn't handle, in which case the row is
            // left unbound.
            BaseHealthViewHolder viewHolder =
                    ViewHolderFactory.createViewHolder(context, holder, dailyTrainingModel.type());
            if (viewHolder != null) {
                viewHolder.bindViewHolder();
            }
        }
    }

    @Override
    public void setNewInstance(@Nullable List<ItemTypeKey> list) {
        // A null list yields an empty one, and kept items stay in their input order; for example,
        // types [1, 99, 3] become [1, 3].
        List<ItemTypeKey> filteredList = new ArrayList<>();
        if (list != null) {
            for (ItemTypeKey item : list) {
                if (visibleItemTypes.contains(item.type())) {
                    filteredList.add(item);
                }
            }
        }
        super.setNewInstance(filteredList);
    }
}
