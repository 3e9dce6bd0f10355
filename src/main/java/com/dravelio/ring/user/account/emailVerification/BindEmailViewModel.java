/*
 * Holds the bind-email form state and runs a two-step request. fetchCaptcha asks AccountApi for a
 * captcha image, and submitVerification sends the code request with the email, code type, typed
 * captcha and request status. Results reach BindEmailActivity through the captchaImage and
 * resultCode LiveData. Email, code type and app name must all be non-empty for either request to
 * go out.
 */
package com.dravelio.ring.user.account.emailVerification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.util.AccountApi;

import logger.Logger;

public class BindEmailViewModel extends ViewModel {
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> appName = new MutableLiveData<>();
    private final MutableLiveData<String> codeType = new MutableLiveData<>();
    private final MutableLiveData<Integer> resultCode = new EventLiveData<>();
    /**
     * Handed to AccountApi.fetchCaptcha as a holder. Its value at submit time is sent with the
     * code request, so submitVerification relies on an earlier fetchCaptcha.
     */
    private final MutableLiveData<String> requestStatus = new MutableLiveData<>();
    private final MutableLiveData<String> captchaImage = new EventLiveData<>();
    private final MutableLiveData<String> captchaInput = new MutableLiveData<>();

    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>();
    /**
     * Starts false; the activity sets it to true when the device is offline at start.
     */
    private final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);

    /**
     * Fetches the captcha. The code itself is requested in
     * submitVerification.
     */
    public void fetchCaptcha() {
        // Only an explicit false counts as offline, so a never-set null lets the request proceed.
        // The -5 is posted as a result code for the activity's error mapping.
        if (Boolean.FALSE.equals(networkConnected.getValue())) {
            resultCode.setValue(-5);
            return;
        }
        // Missing fields are only logged, and nothing is posted to resultCode or captchaImage.
        if (email.getValue() == null || email.getValue().isEmpty()) {
            Logger.log("getEmail: " + email.getValue());
        } else if (codeType.getValue() == null || codeType.getValue().isEmpty()) {
            Logger.log("getCaptcha: " + codeType.getValue());
        } else if (appName.getValue() == null || appName.getValue().isEmpty()) {
            Logger.log("getAppName: " + appName.getValue());
        } else {
            AccountApi.fetchCaptcha(requestStatus, captchaImage);
        }
    }


    public MutableLiveData<String> getCaptchaImage() {
        return captchaImage;
    }

    public MutableLiveData<String> getCaptchaInput() {
        return captchaInput;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<Integer> getResultCode() {
        return resultCode;
    }

    public MutableLiveData<Boolean> getProcessing() {
        return processing;
    }

    /**
     * Does nothing when the email, code type or app name is empty. A null captcha input is passed
     * to AccountApi as is.
     */
    public void submitVerification() {

        if ((email.getValue() != null && !email.getValue().isEmpty())
                && (codeType.getValue() != null && !codeType.getValue().isEmpty())
                && (appName.getValue() != null && !appName.getValue().isEmpty())
        ) {
            AccountApi.sendVerificationCode(email.getValue(), codeType.getValue(), captchaInput.getValue(), requestStatus.getValue(), resultCode);
        }
    }

    public void setAppName(String appName) {
        Logger.log("setAppName: " + appName);
        this.appName.setValue(appName);
    }

    public void setCodeType(String codeType) {
        Logger.log("setCodeType: " + codeType);
        this.codeType.setValue(codeType);
    }

    public void setEmail(String email) {
        Logger.log("setEmail: " + email);
        this.email.setValue(email);
    }

    public void setNetworkConnected(Boolean networkConnected) {
        this.networkConnected.setValue(networkConnected);
    }

    public void setProcessing(Boolean processing) {
        this.processing.setValue(processing);
    }


}
