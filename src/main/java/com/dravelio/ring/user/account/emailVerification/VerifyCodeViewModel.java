/*
 * Holds the verification screen's state as LiveData and starts the account requests. Each request
 * passes its target LiveData to AccountApi, and the activity observes those same objects for the
 * outcome. Resending is two-step: sendVerifyCode fetches a captcha into captchaToken and
 * captchaRequired, and after user input verifyCaptcha sends the code request with that token,
 * reporting into sendCodeResult. submitCode stores a typed code and picks one request by
 * verifyType. The ready gates block only an explicit false, so a null ready, before
 * refreshAccountState has run, lets requests through.
 */
package com.dravelio.ring.user.account.emailVerification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.account.util.AccountApi;

import app.data.store.PrefsHelper;

import logger.Logger;

public class VerifyCodeViewModel extends ViewModel {
    /**
     * Read by sendVerifyCode, verifyCaptcha and checkVerifyCode, and passed on to the
     * password-reset screen after a successful check.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> verifyType = new MutableLiveData<>();
    private final MutableLiveData<String> code = new MutableLiveData<>();
    private final MutableLiveData<Integer> verifyResult = new EventLiveData<>();
    private final MutableLiveData<Integer> registerResult = new EventLiveData<>();

    private final MutableLiveData<Integer> thirdRegisterResult = new EventLiveData<>();

    private final MutableLiveData<Integer> thirdBindResult = new EventLiveData<>();
    /**
     * checking starts false and netError starts false, while ready starts null and therefore
     * blocks nothing.
     */
    private final MutableLiveData<Boolean> checking = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ready = new MutableLiveData<>();
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);
    private final MutableLiveData<String> appName = new MutableLiveData<>();
    private final MutableLiveData<UserRegisterEntity> registerInfo = new MutableLiveData<>();

    private final MutableLiveData<String> sendCodeRequest = new MutableLiveData<>();

    public MutableLiveData<String> getAppName() {
        return appName;
    }

    /**
     * Each empty-field check logs and returns without any result, so the loading shown by the
     * caller stays until another result arrives. appName is only checked here, never sent.
     */
    public void sendVerifyCode() {
        if (Boolean.FALSE.equals(ready.getValue())) {
            // -5: no network connection
            verifyResult.setValue(-5);
            return;
        }

        if (email.getValue() == null || email.getValue().isEmpty()) {
            Logger.log("getEmail: " + email.getValue());
            return;
        }

        if (verifyType.getValue() == null || verifyType.getValue().isEmpty()) {
            Logger.log("getCaptcha: " + verifyType.getValue());
            return;
        }

        if (appName.getValue() == null || appName.getValue().isEmpty()) {
            Logger.log("getAppName: " + appName.getValue());
            return;
        }
        AccountApi.fetchCaptcha(captchaToken, captchaRequired);
    }

    private final MutableLiveData<String> pendingEmail = new MutableLiveData<>();
    /**
     * Filled by fetchCaptcha and later paired with captchaValue in verifyCaptcha, so both must
     * come from the same captcha fetch.
     */
    private final MutableLiveData<String> captchaToken = new MutableLiveData<>();
    /**
     * Carries the captcha image string; the activity opens the captcha dialog only for a non-empty
     * value.
     */
    private final MutableLiveData<String> captchaRequired = new EventLiveData<>();
    private final MutableLiveData<String> captchaValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> sendCodeResult = new EventLiveData<>();

    public MutableLiveData<String> getCaptchaRequired() {
        return captchaRequired;
    }

    public MutableLiveData<String> getCaptchaValue() {
        return captchaValue;
    }

    public MutableLiveData<Boolean> getChecking() {
        return checking;
    }

    public MutableLiveData<String> getCode() {
        return code;
    }

    public MutableLiveData<String> getVerifyType() {
        return verifyType;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<Integer> getRegisterResult() {
        return registerResult;
    }
    public MutableLiveData<Integer> getSendCodeResult() {
        return sendCodeResult;
    }

    public MutableLiveData<Boolean> getNetError() {
        return netError;
    }

    public MutableLiveData<Integer> getThirdBindResult() {
        return thirdBindResult;
    }

    public MutableLiveData<Integer> getThirdRegisterResult() {
        return thirdRegisterResult;
    }

    public MutableLiveData<Integer> getVerifyResult() {
        return verifyResult;
    }
    /**
     * The code is stored first because every branch reads code.getValue(). For REGISTER, the
     * registration's own id token (a Google sign-up) selects third-party registration, otherwise a
     * plain registration is made.
     * AUTHORIZATION binds a third-party account, and every other type just checks the code.
     */
    public void submitCode(String verifyCode) {
        code.setValue(verifyCode);
        if (AccountUtil.VerificationCodeType.REGISTER.getValue().equals(verifyType.getValue())) {
            String idToken = registerInfo.getValue() == null ? null : registerInfo.getValue().getId_token();
            if (idToken != null) {
                registerThirdParty();
            } else {
                registerAccount();
            }
        } else if (AccountUtil.VerificationCodeType.AUTHORIZATION.getValue().equals(verifyType.getValue())) {
            bindThirdParty();
        } else {
            checkVerifyCode();
        }
    }

    /**
     * Sends account, password, the typed code and nickname from the stored entity. With no entity
     * nothing is sent and registerResult never changes.
     */
    public void registerAccount() {
        if (Boolean.FALSE.equals(ready.getValue())) return;
        if (registerInfo != null && registerInfo.getValue() != null) {
            AccountApi.register(registerInfo.getValue().getAccount(), registerInfo.getValue().getPassword(),
                    code.getValue(), registerInfo.getValue().getNickname(), registerResult);
        }
    }

    /**
     * Unlike the other request methods it does not check ready; it repeats the email, type and
     * appName checks from sendVerifyCode.
     */
    public void verifyCaptcha() {
        if (email.getValue() != null && !email.getValue().isEmpty()
                && verifyType.getValue() != null && !verifyType.getValue().isEmpty()
                && appName.getValue() != null && !appName.getValue().isEmpty()) {
            AccountApi.sendVerificationCode(email.getValue(), verifyType.getValue(), captchaValue.getValue(), captchaToken.getValue(), sendCodeResult);
        }
    }
    public void setChecking(Boolean isChecking) {
        checking.setValue(isChecking);
    }

    public void setReady(Boolean isReady) {
        ready.setValue(isReady);
    }

    public void setNetError(Boolean isNetError) {
        netError.setValue(isNetError);
    }

    public void setRegisterInfo(UserRegisterEntity entity) {
        registerInfo.setValue(entity);
    }

    /**
     * Binds using the current login token and the id token stored in preferences under
     * "user_login_id_token", not the entity's own token. The platform comes from the entity.
     */
    public void bindThirdParty() {
        if (Boolean.FALSE.equals(ready.getValue())) return;
        if (registerInfo != null && registerInfo.getValue() != null) {
            Logger.log("thirdBind  UserRegisterEntity: " + registerInfo.getValue().toString());
            AccountApi.loginWithThirdParty(AccountUtil.getLoginInfo().getToken(),
                    PrefsHelper.getInstance().getString("user_login_id_token", null),
                    registerInfo.getValue().getPlatform(),
                    code.getValue(), thirdBindResult);
        }
    }

    /**
     * This sends the entity's own id_token, which selected this path.
     */
    public void registerThirdParty() {
        if (Boolean.FALSE.equals(ready.getValue())) return;
        if (registerInfo != null && registerInfo.getValue() != null) {
            Logger.log("thirdRegister  UserRegisterEntity: " + registerInfo.getValue().toString());
            AccountApi.thirdPartyRegister(registerInfo.getValue().getId_token(),
                    registerInfo.getValue().getPlatform(),
                    registerInfo.getValue().getAccount(),
                    code.getValue(), thirdRegisterResult);
        }
    }

    /**
     * Sends email, type and code; the outcome reaches onVerifyResult. An empty email sends
     * nothing.
     */
    public void checkVerifyCode() {
        if (Boolean.FALSE.equals(ready.getValue())) return;
        if (email.getValue() != null && !email.getValue().isEmpty()) {
            AccountApi.verifyCode(email.getValue(), verifyType.getValue(), code.getValue(), verifyResult);
        }
    }
}
