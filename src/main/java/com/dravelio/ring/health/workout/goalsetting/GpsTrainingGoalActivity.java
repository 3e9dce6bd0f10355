/*
 * Hosts the goal pages in a tabbed pager and returns the confirmed goal to the caller. The
 * training type from the intent decides which pages exist: time and calories always, distance and
 * pace only when WorkOutTrainingType reports such data. On start it opens the tab of the last
 * saved goal type. On confirm it reads the current page's value, returns its type and value as the
 * result, and stores them under the per-type key that the pages also read.
 */
package com.dravelio.ring.health.workout.goalsetting;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWorkoutGoalBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.data.store.PrefsHelper;

public class GpsTrainingGoalActivity extends BaseVbActivity<ActivityWorkoutGoalBinding> {
    /**
     * Titles by position for the full four-page layout; without a distance page, only the time and
     * calorie titles are used.
     */
    private final int[] tabTitles = {
            R.string.gps_training_goal_setting_distance_title,
            R.string.gps_training_goal_setting_time_title,
            R.string.gps_training_goal_setting_pace_title,
            R.string.gps_training_goal_setting_calories_title
    };
    private ContentPagerAdapter pagerAdapter;

    /**
     * training_type selects both the pages and the storage key used for saved goals.
     */
    public static Intent createIntent(Context context, int trainingType, int workoutType) {
        Intent intent = new Intent(context, GpsTrainingGoalActivity.class);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_workout_type", workoutType);
        return intent;
    }

    /**
     * Shared with the pages so both read and write the same entry, one per training type, holding
     * "goalType_value".
     */
    @NonNull
    public static String getGoalPrefKey(int trainingType) {
        return "LAST_GOAL_" + trainingType;
    }

    private int getTrainingType() {
        // Yields -1 when the extra is absent.
        return getIntent().getIntExtra("training_type", -1);
    }

    private void setupPages() {
        pagerAdapter = new ContentPagerAdapter(this);

        List<Fragment> fragments = new ArrayList<>();
        int trainingType = getTrainingType();
        if (WorkOutTrainingType.hasDistanceData(getTrainingType())) {
            fragments.add(new GpsTrainingDistanceGoalFragment(trainingType));
        }
        fragments.add(new GpsTrainingTimeGoalFragment(trainingType));
        if (WorkOutTrainingType.hasPaceData(getTrainingType())) {
            fragments.add(new GpsTrainingPaceGoalFragment(trainingType));
        }
        fragments.add(new GpsTrainingCaloriesGoalFragment(trainingType));

        pagerAdapter.setFragments(fragments);
        binding.vpGoal.setAdapter(pagerAdapter);
        // A limit of 3 keeps all of the at most four pages created, so any page's picked value is
        // still held when confirm reads it.
        binding.vpGoal.setOffscreenPageLimit(3);

        binding.tabGoalsBar.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabGoalsBar, binding.vpGoal,
                GpsTrainingGoalActivity::configureTab);
        // Tabs exist only after attach, so their titles are set below; configureTab leaves them
        // blank.
        mediator.attach();

        // With a distance page, titles are set by position from the full array, and getTabAt
        // returns null for positions past the tab count. Without one, tabs 0 and 1 get the time
        // and calorie titles.
        if (WorkOutTrainingType.hasDistanceData(getTrainingType())) {
            for (int i = 0; i < tabTitles.length; i++) {
                TabLayout.Tab tab = binding.tabGoalsBar.getTabAt(i);
                if (tab != null) {
                    tab.setText(tabTitles[i]);
                }
            }
        } else {
            TabLayout.Tab timeTab = binding.tabGoalsBar.getTabAt(0);
            if (timeTab != null) {
                timeTab.setText(tabTitles[1]);
            }
            TabLayout.Tab calorieTab = binding.tabGoalsBar.getTabAt(1);
            if (calorieTab != null) {
                calorieTab.setText(tabTitles[3]);
            }
        }

        // 根据上次保存的目标类型设置初始选中的 tab
        String goalKey = getGoalPrefKey(trainingType);
        String goalValueStr = PrefsHelper.getInstance().getString(goalKey, null);
        if (goalValueStr != null) {
            String[] split = goalValueStr.split("_");
            int type = Integer.parseInt(split[0]);
            // The saved type maps to a tab position. Time and calories shift down by one when the
            // distance page is missing, which is detected by a tab count below four.
            if (type == CRPGoalsType.DISTANCE.getValue()) {
                binding.vpGoal.setCurrentItem(0, false);
            } else if (type == CRPGoalsType.TIME.getValue()) {
                if (binding.tabGoalsBar.getTabCount() == tabTitles.length) {
                    binding.vpGoal.setCurrentItem(1, false);
                } else {
                    binding.vpGoal.setCurrentItem(0, false);
                }
            } else if (type == CRPGoalsType.PACE.getValue()) {
                binding.vpGoal.setCurrentItem(2, false);
            } else if (type == CRPGoalsType.CALORIES.getValue()) {
                if (binding.tabGoalsBar.getTabCount() == tabTitles.length) {
                    binding.vpGoal.setCurrentItem(3, false);
                } else {
                    binding.vpGoal.setCurrentItem(1, false);
                }
            }
        }
    }

    private static void configureTab(@NonNull TabLayout.Tab tab, int position) {

    }

    private void confirmGoal() {
        // 获取当前选中的 Fragment
        int selectedPosition = binding.tabGoalsBar.getSelectedTabPosition();
        // The selected tab position indexes the fragment list because the mediator pairs each tab
        // with the page at the same position.
        Fragment currentFragment = pagerAdapter.getFragments().get(selectedPosition);

        // 根据当前 Fragment 判断目标类型和值
        if (currentFragment instanceof BaseGpsTrainingGoalFragment) {
            BaseGpsTrainingGoalFragment goalFragment = (BaseGpsTrainingGoalFragment) currentFragment;

            float selectedValue = goalFragment.getGoalValue();
            // Zero means no real option is chosen, for example a blank padding row, so the screen
            // stays open and sets no result.
            if (selectedValue == 0) {
                return;
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra("training_goal_type", goalFragment.getGoalType());
            resultIntent.putExtra("training_goal_value", selectedValue);
            setResult(RESULT_OK, resultIntent);
            finish();
            saveGoal(getTrainingType(), goalFragment.getGoalType(), selectedValue);
            finish();
        }
    }

    private void saveGoal(int trainingType, CRPGoalsType goalsType, float value) {
        String goalKey = GpsTrainingGoalActivity.getGoalPrefKey(trainingType);
        // The type is stored as its int value and the float as text, so a 5 km goal is saved as
        // the distance type value, "_" and "5.0".
        String goalValueStr = (int) goalsType.getValue() + "_" + value;
        PrefsHelper.getInstance().putString(goalKey, goalValueStr);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        // Back leaves without setting a result.
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_enter).setOnClickListener(v -> confirmGoal());
        setupPages();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
