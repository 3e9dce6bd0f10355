/*
 * Holds the guide's current step and writes each answer into the device settings classes. The step
 * is a LiveData moved in increments of 20 that the activity observes. setStep, nextStep and
 * previousStep post to it rather than set it, so each change reaches the observer on a later
 * main-thread pass. Saving a height may also derive a step length and a recommended step-length
 * text, unless the user has already saved a step length. uploadProfile sends the stored values to
 * the account service for logged-in users.
 */
package com.dravelio.ring.user.firstguide;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ble.service.BandDataManager;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.profile.ProfileBean;
import com.nova.ring.R;

import java.util.Date;

import app.device.settings.BirthdaySettings;
import app.device.settings.GenderSettings;
import app.device.settings.HeightSettings;
import app.device.settings.MeasurementSystem;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;

import guide.GuideStateHelper;

public class FirstGuideViewModel extends AndroidViewModel {

    /**
     * Holds no value until the first setStep, and nextStep and previousStep add to or subtract
     * from whatever value it holds.
     */
    MutableLiveData<Integer> step = new MutableLiveData<>();
    MutableLiveData<Integer> resultData = null;

    public FirstGuideViewModel(Application application) {
        super(application);
        resultData = new MutableLiveData<>();
    }

    /**
     * With system 0 the value is printed in centimetres. Otherwise it is treated as total inches
     * and split into feet and inches, so 70 becomes 5 and 10.
     */
    private String formatHeight(Context context, int value, int measurementSystem) {
        if (measurementSystem == 0) {
            return String.format(context.getString(R.string.height_cm_format), value);
        }

        int feet = value / 12;
        int inches = value % 12;
        return String.format(context.getString(R.string.height_inch_format), feet, inches);
    }

    /**
     * Derives the step length from the height in centimetres only while the user has not saved a
     * step length of their own.
     */
    private void persistHeight(int measurementSystem) {
        if (GuideStateHelper.isStepLengthCustomized()) {
            return;
        }
        StepLengthSettings.setStepLengthFromHeight(measurementSystem, HeightSettings.getHeightCm());
    }

    public MutableLiveData<Integer> getStep() {
        return step;
    }

    /**
     * Besides storing the date, publishes the new age app-wide and asks the band manager for
     * today's timed heart-rate history.
     */
    public void saveBirthday(Date date) {
        BirthdaySettings.setBirthday(date);
        int age = BirthdaySettings.getAge();
        RingApplication.eventViewModel.userAge.setValue(age);
        BandDataManager.getInstance().requestHistoryTimingHeartRate(CRPHistoryDay.TODAY);
    }

    public void saveUserInfo(ProfileBean.InfoType type, int position, int measurementSystem) {
        switch (type) {
            case GENDER:
                GenderSettings.setGenderIndex(position);
                break;
            case HEIGHT:
                // The height is stored first because persistHeight and refreshHeightDisplay both
                // read it back in centimetres.
                HeightSettings.setHeight(measurementSystem, position);
                persistHeight(measurementSystem);
                refreshHeightDisplay(RingApplication.getAppContext());
                break;
            case WEIGHT:
                WeightSettings.setWeight(measurementSystem, position);
                break;
            case STEP_LENGTH:
                StepLengthSettings.setStepLength(measurementSystem, position);
                // Marks step length as user-set, so later height saves no longer overwrite it.
                GuideStateHelper.setStepLengthCustomized(true);
                break;
            default:
                break;
        }
    }

    public void setStep(int step) {
        // showStep(20) calls this from the step observer: posting the value it already holds would
        // start the observer again, without end.
        if (!Integer.valueOf(step).equals(this.step.getValue())) {
            this.step.postValue(step);
        }
    }

    public void nextStep() {
        // Adds 20, for example moving 60 to 80. onNextClicked ends the guide at 100 instead of
        // calling this.
        step.postValue(step.getValue() + 20);
    }

    public void previousStep() {
        step.postValue(step.getValue() - 20);
    }

    /**
     * Estimates a step length from the stored height, formats it with formatHeight and stores it
     * as the recommended text.
     */
    public void refreshHeightDisplay(Context context) {
        int measurementSystem = MeasurementSystem.getMeasurementSystem();
        int estimatedStepLength = StepLengthSettings.getEstimatedStepLength(
                measurementSystem,
                HeightSettings.getHeightCm()
        );
        StepLengthSettings.setRecommendedStepLength(formatHeight(context, estimatedStepLength, measurementSystem));
    }

    /**
     * Skips users with no login info or no email. The birthday is sent as Unix seconds
     * (milliseconds divided by 1000), weight in kilograms, and height and step length in
     * centimetres, with resultData handed to the call.
     */
    public void uploadProfile() {
        // 已经登录的用户，跟新到服务器
        boolean isLogin = AccountUtil.getLoginInfo() != null && AccountUtil.getLoginInfo().getEmail() != null;
        if (!isLogin) {
            return;
        }

        AccountApi.updateUserInfo(AccountUtil.getLoginInfo().getToken(), "", GenderSettings.decodeGender(),
                String.valueOf(BirthdaySettings.getBirthdayDate().getTime() / 1000), WeightSettings.getWeightKg(),
                HeightSettings.getHeightCm(), StepLengthSettings.getStepLengthCm(), resultData);
    }

}
