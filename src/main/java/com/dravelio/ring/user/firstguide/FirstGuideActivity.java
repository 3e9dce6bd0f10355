/*
 * Runs the first-launch profile guide as five screens: gender, birthday, height, weight and step
 * length. Each screen is keyed by a step value of 20, 40, 60, 80 or 100, and that value also
 * drives the progress bar. The step lives in FirstGuideViewModel's LiveData. loadData observes it
 * and draws step 20, Next saves the current answer and advances by 20, Back goes back by 20, and
 * each posted change comes back through onStepChanged into showStep. The static infoType, set by
 * showStep, tells onNextClicked which answer to save. After step 100 the profile is uploaded, the
 * first-open flag is cleared and the welcome screen replaces this one.
 */
package com.dravelio.ring.user.firstguide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.databinding.ActivityFirstGuideBinding;
import com.dravelio.ring.user.profile.ProfileBean;
import com.dravelio.ring.user.profile.ProfileViewModel;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.data.store.PrefsHelper;
import app.device.settings.BirthdaySettings;
import app.device.settings.HeightSettings;
import app.device.settings.MeasurementSystem;
import app.device.settings.StepLengthSettings;
import app.device.settings.TemperatureSettings;
import app.device.settings.WeightSettings;
import app.track.util.JsonUtils;
import logger.Logger;
import util.StatusBarHelper;

public class FirstGuideActivity extends BaseDbActivity<ActivityFirstGuideBinding> {

    /**
     * Set by showStep and read by onNextClicked to pick which setting a Next press saves. It is
     * static, so it and selectedGender outlive a single instance of the activity.
     */
    private static ProfileBean.InfoType infoType = ProfileBean.InfoType.GENDER;
    /**
     * Captured once when the class loads. It is the upper bound for a chosen birth date and the
     * base year for setupDateRange.
     */
    private static final Date today = new Date();
    /**
     * 0 means male and 1 means female, as written by onMaleSelected and onFemaleSelected and
     * passed as the gender index on save.
     */
    private static int selectedGender = 0;

    /**
     * Age bounds in years for the birth-year wheel; see setupDateRange.
     */
    private final int minAge = 10;
    private final int maxAge = 99;

    private FirstGuideViewModel viewModel;
    private ProfileViewModel profileViewModel;

    /**
     * Splits a date into year, month and day for the date wheel. Calendar months are zero-based,
     * so the month is shifted by one: January's 0 is passed as 1.
     */
    private void applyDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        binding.wpDate.setSelectedYear(year);
        binding.wpDate.setSelectedMonth(month);
        binding.wpDate.setSelectedDay(day);
    }

    /**
     * Finishing here keeps Back on the welcome screen from returning to the guide.
     */
    private void goToWelcome() {
        startActivity(WelcomeActivity.getCallingIntent(this));
        finish();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FirstGuideActivity.class);
    }

    /**
     * Only styles the date wheel. The selectable years and the starting date are set afterwards by
     * setupDateRange and applyDate.
     */
    private void setupDatePicker() {
        binding.wpDate.setAtmospheric(true);
        binding.wpDate.setCurved(true);
        binding.wpDate.setCyclic(false);
        binding.wpDate.setItemTextColor(ContextCompat.getColor(this, R.color.assist_6_white_70));
        binding.wpDate.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.assist_1_white));
        binding.wpDate.setIndicator(false);
        binding.wpDate.setIndicatorColor(ContextCompat.getColor(this, R.color.assist_6_white_70));
    }

    /**
     * Observer for the step LiveData, so each posted step redraws the screen.
     */
    private void onStepChanged(Integer step) {
        showStep(step);
    }

    /**
     * The back button is hidden on step 20, so this only runs from steps 40 to 100 and never posts
     * a step below 20.
     */
    private void onBackClicked(View view) {
        viewModel.previousStep();
    }

    /**
     * Saves the answer on the current screen first, then either finishes the guide at step 100 or
     * posts the next step.
     */
    private void onNextClicked(View view) {
        if (infoType == ProfileBean.InfoType.BIRTHDAY) {
            Date currentDate = binding.wpDate.getCurrentDate();
            viewModel.saveBirthday(currentDate);
        } else if (infoType == ProfileBean.InfoType.GENDER) {
            // Gender comes from the tapped row rather than a wheel, so the stored 0 or 1 is passed
            // as the position.
            viewModel.saveUserInfo(infoType, selectedGender, MeasurementSystem.getMeasurementSystem());
        } else {
            // Height, weight and step length pass the value wheel's selected index, together with
            // the current measurement system, to the matching setter.
            viewModel.saveUserInfo(infoType, binding.wpUserInfo.getCurrentItemPosition(), MeasurementSystem.getMeasurementSystem());
        }

        // Step 100 is the last screen. On step 80, Next posts 100, and only a Next pressed on 100
        // ends the guide.
        if (viewModel.getStep().getValue().equals(100)) {
            viewModel.uploadProfile();
            // 标记为非首次打开
            PrefsHelper.getInstance().putBoolean("is_first_open", false);

            goToWelcome();
        } else {
            viewModel.nextStep();
        }
    }

    /**
     * Rejects future dates by snapping the wheel back to today. Earlier dates are kept as picked.
     */
    private void onBirthDateSelected(WheelDatePicker picker, Date date) {
        Logger.debug("onDateSelected: " + date.toString());
        if (today.getTime() < date.getTime()) {
            applyDate(today);
        }
    }

    /**
     * Both gender handlers swap the check icons and set selectedGender. showStep also calls them
     * with a null view to restore the last choice.
     */
    private void onMaleSelected(View view) {
        binding.imgGenderMaleCheck.setImageResource(R.drawable.selection);
        binding.imgGenderFemaleCheck.setImageResource(R.drawable.unselection);
        selectedGender = 0;
    }

    private void onFemaleSelected(View view) {
        binding.imgGenderMaleCheck.setImageResource(R.drawable.unselection);
        binding.imgGenderFemaleCheck.setImageResource(R.drawable.selection);
        selectedGender = 1;
    }

    private void bindListeners() {
        binding.rlBack.setOnClickListener(this::onBackClicked);
        binding.tvNext.setOnClickListener(this::onNextClicked);
        binding.wpDate.setOnDateSelectedListener(this::onBirthDateSelected);
        binding.rlGuideContentGender1.setOnClickListener(this::onMaleSelected);
        binding.rlGuideContentGender2.setOnClickListener(this::onFemaleSelected);
    }

    /**
     * Shows the date wheel in place of the value wheel, styles it, limits the years and preselects
     * the stored birthday.
     */
    public void showBirthdayStep() {
        binding.wpDate.setVisibility(View.VISIBLE);
        binding.wpUserInfo.setVisibility(View.GONE);

        setupDatePicker();
        setupDateRange();
        applyDate(BirthdaySettings.getBirthdayDate());
    }

    /**
     * The wheel's data is chosen by the bean's own type, not by the infoType field.
     */
    public void showUserInfoStep(ProfileBean profileBean) {
        binding.wpDate.setVisibility(View.GONE);
        binding.wpUserInfo.setVisibility(View.VISIBLE);

        int measurementSystem = MeasurementSystem.getMeasurementSystem();
        showPickerData(profileBean.getType(), measurementSystem);
    }

    /**
     * Rebuilds the shared layout for one step: icon, question, hint, which content rows are
     * visible, the unit label and the wheel data. A value other than 20, 40, 60, 80 or 100 changes
     * only the progress bar.
     */
    public void showStep(int step) {
        // 性别
        if (step == 20) {
            infoType = ProfileBean.InfoType.GENDER;
            binding.imgGuideTypeIcon.setImageResource(R.drawable.gif_first_guide_gender);
            binding.tvGuideTypeTitle.setText(R.string.setting_first_guide_gender_question);
            binding.tvGuideTypeInfo.setText(R.string.setting_first_guide_gender_hint);

            binding.rlGuideContentGender1.setVisibility(View.VISIBLE);
            binding.rlGuideContentGender2.setVisibility(View.VISIBLE);
            binding.rlGuideTypeContentCommom.setVisibility(View.GONE);

            // Restores the check mark from the static selectedGender, falling back to male for any
            // value other than 1.
            if (selectedGender == 1) {
                onFemaleSelected(null);
            } else {
                onMaleSelected(null);
            }

            binding.rlBack.setVisibility(View.GONE);
            // Step 20 is first drawn directly from loadData, so it is also pushed into the
            // LiveData here. setStep skips the post when the value is already 20.
            viewModel.setStep(20);
        } else if (step == 40) {
            infoType = ProfileBean.InfoType.BIRTHDAY;
            binding.imgGuideTypeIcon.setImageResource(R.drawable.gif_first_guide_birthday);
            binding.tvGuideTypeTitle.setText(getString(R.string.setting_first_guide_birth_question));
            binding.tvGuideTypeInfo.setText(getString(R.string.setting_first_guide_birth_hint));

            binding.rlGuideContentGender1.setVisibility(View.GONE);
            binding.rlGuideContentGender2.setVisibility(View.GONE);
            binding.rlGuideTypeContentCommom.setVisibility(View.VISIBLE);

            binding.rlDate.setVisibility(View.VISIBLE);
            binding.rlUserInfo.setVisibility(View.GONE);

            binding.rlBack.setVisibility(View.VISIBLE);
            showBirthdayStep();

        } else if (step == 60) {
            infoType = ProfileBean.InfoType.HEIGHT;
            binding.imgGuideTypeIcon.setImageResource(R.drawable.gif_first_guide_height);
            binding.tvGuideTypeTitle.setText(getString(R.string.setting_first_guide_height_question));
            binding.tvGuideTypeInfo.setText(getString(R.string.setting_first_guide_height_hint));

            binding.rlGuideContentGender1.setVisibility(View.GONE);
            binding.rlGuideContentGender2.setVisibility(View.GONE);
            binding.rlGuideTypeContentCommom.setVisibility(View.VISIBLE);

            binding.rlDate.setVisibility(View.GONE);
            binding.rlUserInfo.setVisibility(View.VISIBLE);

            binding.rlBack.setVisibility(View.VISIBLE);
            // The unit label follows the current measurement system, as do the wheel's options
            // loaded just below.
            binding.tvUnit.setText(HeightSettings.getHeightUnit(this, MeasurementSystem.getMeasurementSystem()));

            ProfileBean profileBean = profileViewModel.getHeightProfile(this, MeasurementSystem.getMeasurementSystem());
            Logger.info("profileBean: " + JsonUtils.toJson(profileBean));
            showUserInfoStep(profileBean);
        } else if (step == 80) {
            infoType = ProfileBean.InfoType.WEIGHT;
            binding.imgGuideTypeIcon.setImageResource(R.drawable.gif_first_guide_weight);
            binding.tvGuideTypeTitle.setText(getString(R.string.setting_first_guide_weight_question));
            binding.tvGuideTypeInfo.setText(getString(R.string.setting_first_guide_weight_hint));

            binding.rlGuideContentGender1.setVisibility(View.GONE);
            binding.rlGuideContentGender2.setVisibility(View.GONE);
            binding.rlGuideTypeContentCommom.setVisibility(View.VISIBLE);

            binding.rlDate.setVisibility(View.GONE);
            binding.rlUserInfo.setVisibility(View.VISIBLE);

            binding.rlBack.setVisibility(View.VISIBLE);
            binding.tvUnit.setText(WeightSettings.getWeightUnit(this, MeasurementSystem.getMeasurementSystem()));
            showUserInfoStep(profileViewModel.getWeightProfile(this, MeasurementSystem.getMeasurementSystem()));
        } else if (step == 100) {
            infoType = ProfileBean.InfoType.STEP_LENGTH;
            binding.imgGuideTypeIcon.setImageResource(R.drawable.gif_first_guide_step);
            binding.tvGuideTypeTitle.setText(getString(R.string.setting_first_guide_step_question));
            binding.tvGuideTypeInfo.setText(getString(R.string.setting_first_guide_step_hint));

            binding.rlGuideContentGender1.setVisibility(View.GONE);
            binding.rlGuideContentGender2.setVisibility(View.GONE);
            binding.rlGuideTypeContentCommom.setVisibility(View.VISIBLE);

            binding.rlDate.setVisibility(View.GONE);
            binding.rlUserInfo.setVisibility(View.VISIBLE);

            binding.rlBack.setVisibility(View.VISIBLE);
            binding.tvUnit.setText(StepLengthSettings.getStepLengthUnit(this, MeasurementSystem.getMeasurementSystem()));

            showUserInfoStep(profileViewModel.getStepLengthProfile(this, MeasurementSystem.getMeasurementSystem()));
        }

        // Step values double as progress, 20 per screen, reaching 100 on the last one.
        binding.pbGuide.setProgress(step);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        bindListeners();

        // 同步单位制
        MeasurementSystem.syncMeasurementSystem();
        TemperatureSettings.resetTemperatureSystem();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(FirstGuideViewModel.class);
        profileViewModel = getViewModelProvider().get(ProfileViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_guide;
    }

    @Override
    protected void loadData() {
        // Observing first lets every later post from the view model reach showStep. The direct
        // showStep(20) draws the first screen without waiting for a post.
        viewModel.getStep().observe(this, this::onStepChanged);
        showStep(20);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the value wheel with the option list and stored index for the given type. For GENDER
     * or any other unlisted type the list stays null and the wheel is left as it was.
     */
    public void showPickerData(ProfileBean.InfoType infoType, int measurementSystem) {
        List pickerData = null;
        int index = 0;
        switch (infoType) {
            case BIRTHDAY:
                pickerData = BirthdaySettings.getBirthYearOptions();
                index = BirthdaySettings.getBirthYearIndex();
                break;
            case HEIGHT:
                pickerData = HeightSettings.getHeightRange(measurementSystem);
                index = HeightSettings.getHeightIndex(measurementSystem);
                break;
            case WEIGHT:
                pickerData = WeightSettings.getWeightRange(measurementSystem);
                index = WeightSettings.getWeightIndex(measurementSystem);
                break;
            case STEP_LENGTH:
                pickerData = StepLengthSettings.getStepLengthRange(measurementSystem);
                index = StepLengthSettings.getStepLengthIndex(measurementSystem);
                break;
            default:
                break;
        }

        if (pickerData != null) {
            binding.wpUserInfo.setData(pickerData);
            binding.wpUserInfo.setSelectedItemPosition(index);
        }
    }

    @Override
    protected void setActionBar() {
        StatusBarHelper.setStatusBar(this);
    }

    /**
     * Limits birth years to ages 10 to 99 counted from today's year. minYear is todayYear - 99 and
     * maxYear is todayYear - 10, so the wheel offers 90 years.
     */
    public void setupDateRange() {
        // 设置出生年份范围：距今 10-99 岁
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int todayYear = calendar.get(Calendar.YEAR);

        int minYear = todayYear - maxAge;
        int maxYear = todayYear - minAge;
        binding.wpDate.setYearRange(minYear, maxYear);
    }
}
