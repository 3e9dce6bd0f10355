/*
 * Base for the goal-picker pages. A subclass supplies the option list, goal type, default
 * position, unit and label format; this class restores the last saved choice and runs a seven-row
 * scrolling picker over the options. restoreSelection fills goalOptions and selectedIndex, which
 * setupPicker then reads, so it must run first. Each pick updates goalValue, which the hosting
 * activity reads through getGoalValue on confirm. Saved goals come from PrefsHelper under the key
 * from GpsTrainingGoalActivity.getGoalPrefKey, in the form "type_value".
 */
package com.dravelio.ring.health.workout.goalsetting;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.databinding.FragmentGpsTrainingGoalBinding;
import com.dravelio.ring.health.workout.goalsetting.widget.PickerLayoutManager;
import com.nova.ring.R;

import java.math.BigDecimal;
import java.util.List;

import app.data.store.PrefsHelper;

import util.NumberFormatter;

import goal.GoalOption;

import app.device.settings.MeasurementSystem;

public abstract class BaseGpsTrainingGoalFragment extends BaseVbFragment<FragmentGpsTrainingGoalBinding> {

    /**
     * Captured once, when the fragment is constructed.
     */
    protected boolean imperial = MeasurementSystem.isImperial();
    /**
     * Stays 0 until a value is picked or restored; the activity treats 0 as no goal.
     */
    private float goalValue = 0;
    /**
     * Position in goalOptions of the current choice, counting the three blank leading entries.
     */
    private int selectedIndex;
    /**
     * Holds -1 when no saved goal of this page's type matches an option.
     */
    private int savedIndex;
    private final int trainingType;
    private List<GoalOption> goalOptions;

    public BaseGpsTrainingGoalFragment(int trainingType) {
        this.trainingType = trainingType;
    }

    /**
     * Returns -1 when nothing is saved or the saved goal is of another type, so only the page of
     * the last confirmed type restores its choice. For a saved value "5.0" the text parses to 5f
     * and matches the option whose value is 5. That option's label gains the last-target text in
     * front, joined with "/" when it already had a label.
     */
    private int findSavedGoalIndex(CRPGoalsType goalsType, List<GoalOption> options) {
        String goalKey = GpsTrainingGoalActivity.getGoalPrefKey(trainingType);
        String goalValueStr = PrefsHelper.getInstance().getString(goalKey, null);
        if (goalValueStr == null) {
            return -1;
        }
        String[] split = goalValueStr.split("_");
        int type = Integer.parseInt(split[0]);
        if (goalsType.getValue() != type) {
            return -1;
        }
        float value = Float.parseFloat(split[1]);
        int index = -1;
        for (int i = 0; i < options.size(); i++) {
            GoalOption option = options.get(i);
            // Exact float comparison works here because the saved text was produced from the same
            // float by string concatenation, and Float.parseFloat reads it back to the identical
            // value.
            if (option.value == value) {
                String lastTarget = requireContext().getResources()
                        .getString(R.string.gps_exercise_goal_Last_target);
                if (TextUtils.isEmpty(option.label)) {
                    option.label = lastTarget;
                } else {
                    option.label = lastTarget + "/" + option.label;
                }
                // The loop does not stop at a match, so if several options share the value, the
                // index comes from the last one.
                index = options.indexOf(option);
            }
        }
        return index;
    }

    public abstract CRPGoalsType getGoalType();

    protected abstract int getDefaultIndex();

    public abstract List<GoalOption> createGoalOptions();

    protected abstract String getUnitLabel();

    protected abstract String formatGoalLabel(float value);

    /**
     * Formats a value for display by goal type. TIME takes minutes, so 90 gives "01:30" (hours
     * and minutes). PACE splits off the fraction with BigDecimal over Float.toString, so 5.3 gives 0.3
     * and then 30, not 0.29999995.
     */
    public static String formatGoal(float value, CRPGoalsType goalsType) {
        if (goalsType == CRPGoalsType.DISTANCE) {
            return String.valueOf(value);
        } else if (goalsType == CRPGoalsType.TIME) {
            int minute = (int) (value / 60);
            int second = (int) (value % 60);
            return NumberFormatter.format(minute, "00") + ":" + NumberFormatter.format(second, "00");
        } else if (goalsType == CRPGoalsType.PACE) {
            float decimal = new BigDecimal(Float.toString(value)).subtract(new BigDecimal(Float.toString((int) value))).floatValue();
            return NumberFormatter.format(value, "00") + "'" + NumberFormatter.format((decimal * 100), "00") + "\"";
        }
        return NumberFormatter.format(value, "00");
    }

    /**
     * Builds a fresh option list and takes the saved position, or the subclass default when none
     * matches, then shows that option's value. The label edits made by findSavedGoalIndex land on
     * this same list, so they appear once the picker adapter is built from it.
     */
    private void restoreSelection() {
        // 创建新的选项列表
        goalOptions = createGoalOptions();
        // 查找上次设置的目标位置，没有则使用默认位置
        savedIndex = findSavedGoalIndex(getGoalType(), goalOptions);

        if (savedIndex == -1) {
            selectedIndex = getDefaultIndex();
        } else {
            selectedIndex = savedIndex;
        }
        // 恢复保存的选择
        updateGoalValue(goalOptions.get(selectedIndex).value);
    }

    /**
     * Seven rows are visible at once; the three blank entries at each end of every option list let
     * the first and last real options reach the middle row.
     */
    private void setupPicker() {
        // 创建适配器
        TrainingGoalPickAdapter adapter = new TrainingGoalPickAdapter(goalOptions, getGoalType());
        // 创建 LayoutManager
        PickerLayoutManager pickerLayoutManager = PickerLayoutManager.create(binding.rvPicker, 7);
        pickerLayoutManager.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            // The selected row is bold in assist_1_white and every other row normal in
            // assist_5_white_50. Both branches set both properties, so a recycled row never keeps
            // the other style.
            @Override
            public void onStyleChanged(View itemView, boolean isSelected) {
                TextView tvContent = itemView.findViewById(R.id.tv_content);
                if (isSelected) {
                    tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvContent.setTextColor(requireContext().getResources().getColor(R.color.assist_1_white));
                } else {
                    tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvContent.setTextColor(requireContext().getResources().getColor(R.color.assist_5_white_50));
                }
            }

            // Records the centred row as the current choice; a blank padding row yields a value of
            // 0.
            @Override
            public void onSelected(View itemView, int position, int itemCount) {
                binding.tvGoal.setText(formatGoal(goalOptions.get(position).value, getGoalType()));
                selectedIndex = position;
                updateGoalValue(goalOptions.get(position).value);
            }
        });
        // 设置适配器
        binding.rvPicker.setAdapter(adapter);
        // With seven rows shown and the choice in the middle, the first visible row is three
        // before it. For example, the calorie default 8 scrolls to 5, leaving rows 5 to 11 in view
        // with 8 centred.
        pickerLayoutManager.scrollToPosition(selectedIndex - 3);
    }

    @Override
    protected void initBinding() {
        binding.tvGoalUnit.setText(getUnitLabel());
        // setupPicker builds its adapter from the list created here, so this has to run before it.
        restoreSelection();
    }

    @Override
    protected void loadData() {
        setupPicker();
    }

    /**
     * Sets the shown text with the subclass format and stores the value the activity reads on
     * confirm.
     */
    protected void updateGoalValue(float goalValue) {
        binding.tvGoal.setText(formatGoalLabel(goalValue));
        this.goalValue = goalValue;
    }

    public float getGoalValue() {
        return goalValue;
    }
}
