package com.dravelio.ring.user.profile;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

/**
 * Builds the profile step the guide shows for height, weight and step length. The wheel's options
 * and position come from the settings classes for the given measurement system.
 */
public class ProfileViewModel extends ViewModel {

    public ProfileBean getHeightProfile(Activity activity, int measurementSystem) {
        return new ProfileBean(ProfileBean.InfoType.HEIGHT);
    }

    public ProfileBean getWeightProfile(Activity activity, int measurementSystem) {
        return new ProfileBean(ProfileBean.InfoType.WEIGHT);
    }

    public ProfileBean getStepLengthProfile(Activity activity, int measurementSystem) {
        return new ProfileBean(ProfileBean.InfoType.STEP_LENGTH);
    }
}
