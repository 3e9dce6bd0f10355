/*
 * Lets the user pick a workout to start from the types the ring supports, which come from
 * TrainingTypeStore. When the store is empty and a ring is connected, loadData asks the ring for
 * them. The loading view stays up until the supportTrainingListLoaded event rebuilds the groups.
 * loadWorkoutGroups splits the types into a GPS group and a popular group for the shared adapter.
 * A tap opens the wear reminder on first use, otherwise the GPS reminder or the popular-workout
 * preparation screen.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ble.service.BandDataManager;
import app.device.settings.MeasureState;
import app.device.settings.TrainingTypeStore;
import app.workout.WorkoutItem;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityWorkoutListSelectBinding;
import com.dravelio.ring.health.WearReminderActivity;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.nova.ring.R;

import device.BleConnectionManager;

import java.util.ArrayList;

//锻炼选择列表
public class WorkoutListSelectActivity extends BaseVbActivity<ActivityWorkoutListSelectBinding> {
    WorkoutListSelectAdapter adapter = new WorkoutListSelectAdapter(this);
    /**
     * Also the list handed to the adapter, so clearing it in loadWorkoutGroups changes what the
     * adapter holds until notifyDataChanged runs.
     */
    ArrayList<WorkoutGroupInfo> workoutGroups = new ArrayList<>();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkoutListSelectActivity.class);
    }

    @Override
    protected void initBinding() {
        setTitle();
        initAdapter();
        // Observed with this activity as owner, so each event delivered while the screen is active
        // rebuilds the groups.
        RingApplication.eventViewModel.supportTrainingListLoaded.observe(this, this::onTypesChanged);
    }

    private void initAdapter() {
        binding.rcvWorkout.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvWorkout.setAdapter(adapter);
        adapter.setOnChildClickListener(this::onWorkoutClick);
    }

    private void onTypesChanged(Boolean aBoolean) {
        loadWorkoutGroups();
    }


    private void onWorkoutClick(GroupedRecyclerViewAdapter groupedRecyclerViewAdapter, BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        // Positions index workoutGroups directly, so the adapter and this list must hold the same
        // groups in the same order.
        WorkoutItem workoutItem = workoutGroups.get(groupPosition).getWorkOutInfo().get(childPosition);

        Intent goalSettingIntent;
        // The first-wear check takes priority over the category; the wear reminder receives both
        // category and type value.
        if (MeasureState.isFirstWearReminder()) {
            goalSettingIntent = WearReminderActivity.createIntent(this, workoutItem.getCategory(), workoutItem.getTrainingType().getValue());
        } else {
            if (workoutItem.getCategory() == 1) {
                goalSettingIntent = GpsWorkOutReminderActivity.createIntent(this, workoutItem.getTrainingType().getValue());
            } else {
                goalSettingIntent = PopularWorkOutPrepareActivity.createIntent(this, workoutItem.getTrainingType().getValue());
            }
        }
        startActivity(goalSettingIntent);
    }


    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back_white);
        binding.bar.tvToolbarTitle.setText(R.string.workouts_records_select_workout_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    protected void loadData() {
        showLoading();
        // With no stored types and no connected ring, the groups are built from the empty store,
        // so both sections have no items.
        if (!TrainingTypeStore.hasTrainingTypes() && BleConnectionManager.getInstance().isDeviceConnected()) {
            BandDataManager.getInstance().requestSupportTraining();
        } else {
            loadWorkoutGroups();
        }
    }

    private void loadWorkoutGroups() {
        // Built again on each change of the ring's types, so the groups start over.
        workoutGroups.clear();
        ArrayList<WorkoutItem> dataLL_pop = new ArrayList<>();//常用运动数据
        ArrayList<WorkoutItem> dataLL_gps = new ArrayList<>();//GPS运动数据

        TypedArray typedArray =
                getResources().obtainTypedArray(R.array.training_icons128);
        String[] workoutFullnames =
                getResources().getStringArray(R.array.training_names128);

        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        for (int type : TrainingTypeStore.getTrainingTypes()) {
            // Each stored type is used as an index into the name array, the icon array and
            // WorkOutTrainingType.values(), so it must lie within all three. A missing icon falls
            // back to the pilates drawable.
            WorkoutItem item = new WorkoutItem(workoutFullnames[type], typedArray.getResourceId(type, R.drawable.training_LL_pilates));
            item.setTrainingType(trainingTypes[type]);
            // Category 1 marks GPS workouts and 2 the rest; onWorkoutClick picks the next screen
            // from it.
            if (WorkOutTrainingType.isGpsWorkOut(trainingTypes[type].getValue())) {//GPS运动
                item.setCategory(1);
            } else {//pop
                item.setCategory(2);
            }
            if (WorkOutTrainingType.isGpsWorkOut(item.getTrainingType().getValue())) {//GPS运动
                dataLL_gps.add(item);
            } else {//pop
                dataLL_pop.add(item);
            }
        }
        // The GPS group is added first, so it shows above the popular group; both headers appear
        // even when a group has no items.
        WorkoutGroupInfo workoutGroupInfoLL_gps = new WorkoutGroupInfo();
        workoutGroupInfoLL_gps.setWorkOutType(getString(R.string.gps_workouts_title));
        workoutGroupInfoLL_gps.setWorkOutInfo(dataLL_gps);
        workoutGroups.add(workoutGroupInfoLL_gps);

        WorkoutGroupInfo workoutGroupInfoLL_pop = new WorkoutGroupInfo();
        workoutGroupInfoLL_pop.setWorkOutType(getString(R.string.popular_workouts_title));
        workoutGroupInfoLL_pop.setWorkOutInfo(dataLL_pop);
        workoutGroups.add(workoutGroupInfoLL_pop);
        typedArray.recycle();
        hideLoading();
        adapter.setWorkoutGroups(workoutGroups);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
