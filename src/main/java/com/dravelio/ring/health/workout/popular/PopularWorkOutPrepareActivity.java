/*
 * Prepares a popular workout before it starts. The screen reads the training type from its launch
 * intent and uses it to pick the toolbar title. It then offers two ways to begin. Start opens the
 * workout at once with the current goal, which is no goal and 0 by default. Goal setting opens the
 * goal screen for a result, and a returned goal starts the workout right away. Both paths close
 * this screen, so it is never left on the back stack.
 */
package com.dravelio.ring.health.workout.popular;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutPrepareBinding;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.goalsetting.GpsTrainingGoalActivity;
import com.nova.ring.R;

import logger.Logger;

public class PopularWorkOutPrepareActivity extends BaseVbActivity<ActivityPopularWorkoutPrepareBinding> {

    private ActivityResultLauncher<Intent> goalLauncher;

    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;

    private float goalValue;

    private final boolean enabled = true;

    public static Intent createIntent(Context context, int trainingType) {
        Intent intent = new Intent(context, PopularWorkOutPrepareActivity.class);
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    private int getTrainingType() {
        // -1 is returned when the extra is absent, which matches no training type, so the toolbar
        // title is left unchanged.
        return getIntent().getIntExtra("training_type", -1);
    }

    @Override
    protected void initBinding() {
        setTitle();
        bindClickListeners();
        // The launcher must be registered here, during setup, because the goal button's click
        // calls launch on it.
        goalLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGoalResult);
    }

    @Override
    protected void loadData() {

    }

    private void bindClickListeners() {
        binding.btnGoalSetting.setOnClickListener(this::onGoalSettingClick);
        binding.tvStart.setOnClickListener(this::onStartClick);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    private void onGoalResult(ActivityResult result) {
        // A cancelled result or one without data keeps the earlier goal and leaves this screen
        // open, so the user can still press Start.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            // A missing value reads as 0.
            goalValue = result.getData().getFloatExtra("training_goal_value", 0);
            Logger.log("goalType: " + goalType + ", goalValue: " + goalValue);
            // This starts the workout with the chosen goal, the same way onStartClick does.
            startActivity(PopularWorkoutActivity.createStartIntent(this,goalType, goalValue, getTrainingType(),0));
            finish();
        }
    }

    private void onGoalSettingClick(View view) {
        Intent intent = GpsTrainingGoalActivity.createIntent(this, getTrainingType(), 2);
        goalLauncher.launch(intent);
    }

    private void onStartClick(View view) {
        // Unless a goal result has arrived, this passes NOT_GOALS with a value of 0.
        startActivity(PopularWorkoutActivity.createStartIntent(this,goalType, goalValue, getTrainingType(),0));
        finish();
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.bg_back_light);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The position of each enum constant is used as an index into this string array, so the
        // array must follow the declaration order of WorkOutTrainingType. For example, if the type
        // equals the third constant's value, trainingNames[2] becomes the title.
        String[] trainingNames = getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] values = WorkOutTrainingType.values();

        for (int i = 0; i < values.length; i++) {
            if (getTrainingType() == values[i].getValue()) {
                binding.bar.tvToolbarTitle.setText(trainingNames[i]);
            }
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }
}
