/*
 * Holds the registration form and its request state as LiveData, shared with the activity through
 * getters and data binding. validateRegisterForm checks the fields in a fixed order and reports
 * the first failure as a string resource id in errorCode. If every check passes and connected is
 * not false, it requests a captcha by handing captchaToken and captchaResult to
 * AccountApi.fetchCaptcha. sendVerificationCode later sends the email, the typed answer and
 * captchaToken's current value, with the outcome posted to sendCodeResult.
 */
package com.dravelio.ring.user.account.register;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

public class RegisterViewModel extends ViewModel {

    /**
     * Starts false, so the password is hidden at first. It is also exposed as
     * getPasswordCheckboxChecked.
     */
    public final MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> errorCode; // ==0 当前成功，== -1 无错误，其他都是错误直接显示在页面即可
    private final MutableLiveData<Boolean> connected;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> networkError;
    private final MutableLiveData<String> language;
    private final MutableLiveData<String> captchaToken; // 图形验证码 token
    public final MutableLiveData<String> captchaImage;
    private final MutableLiveData<Integer> sendCodeResult;
    private final MutableLiveData<String> captchaResult; // 图形验证码 返回结果

    public final MutableLiveData<String> nickname;
    public final MutableLiveData<String> firstName;
    public final MutableLiveData<String> lastName;
    public final MutableLiveData<String> email; // 账号
    public final MutableLiveData<String> password; // 密码
    private final MutableLiveData<String> captchaAnswer; // 验证码
    private final MutableLiveData<String> sessionToken;

    {
        // LiveData created without an argument starts unset, so getValue returns null until the
        // first setValue; this is why every field check tests for null before isEmpty.
        // sendCodeResult and captchaResult are created as EventLiveData, unlike the rest.
        captchaImage = new MutableLiveData<>();
        nickname = new MutableLiveData<>();
        firstName = new MutableLiveData<>();
        lastName = new MutableLiveData<>();
        email = new MutableLiveData<>();
        password = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();
        connected = new MutableLiveData<>(true);
        loading = new MutableLiveData<>(false);
        networkError = new MutableLiveData<>(false);
        language = new MutableLiveData<>();
        sessionToken = new MutableLiveData<>();
        sendCodeResult = new EventLiveData<>();
        captchaToken = new MutableLiveData<>();
        captchaResult = new EventLiveData<>();
        captchaAnswer = new MutableLiveData<>();
    }

    public void requestCaptcha() {
        // Boolean.FALSE.equals treats an unset value as connected, so only an explicit false
        // blocks the request.
        if (Boolean.FALSE.equals(connected.getValue())) {
            return;
        }
        AccountApi.fetchCaptcha(captchaToken, captchaResult);
    }

    public MutableLiveData<String> getCaptchaResult() {
        return captchaResult;
    }

    public MutableLiveData<String> getCaptchaAnswer() {
        return captchaAnswer;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getNickname() {
        return nickname;
    }

    public MutableLiveData<Boolean> getPasswordVisible() {
        return passwordVisible;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getCaptchaImage() {
        return captchaImage;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public MutableLiveData<Integer> getSendCodeResult() {
        return sendCodeResult;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }
    /**
     * These aliases return the same objects as the getters above, so a value written through one
     * is seen through the other. getRegionText exposes language.
     */
    public MutableLiveData<String> getEmailText() { return email; }
    public MutableLiveData<String> getFirstnameText() { return firstName; }
    public MutableLiveData<String> getLastnameText() { return lastName; }
    public MutableLiveData<String> getNicknameText() { return nickname; }
    public MutableLiveData<String> getPasswordText() { return password; }
    public MutableLiveData<Boolean> getPasswordCheckboxChecked() { return passwordVisible; }
    public MutableLiveData<String> getRegionText() { return language; }

    public void validateRegisterForm() {
        // Setting loading to true first lets the activity's loading observer refresh connected
        // before the connectivity check below reads it.
        loading.setValue(true);
        // 姓名，账号，密码为必填项
        errorCode.setValue(-1);
        // The checks run in the order shown and stop at the first failure. With an empty nickname
        // and an invalid email, only the nickname message appears. The -1 set just before clears
        // any previous message.
        if (nickname.getValue() == null || nickname.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_error_name_cant_be_empty);
            return;
        }
        if (firstName.getValue() == null || firstName.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_register_input_firstname_placeholder);
            return;
        }
        if (lastName.getValue() == null || lastName.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_register_input_lastname_placeholder);
            return;
        }
        if (email.getValue() == null || email.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_error_mailbox_cant_empty);
            return;
        }
        // Format checks come after the empty checks, so isValidEmail and isValidPassword only ever
        // see non-null, non-empty text.
        if (!AccountUtil.isValidEmail(email.getValue())) {
            errorCode.setValue(R.string.account_manager_error_email_is_error);
            return;
        }
        if (password.getValue() == null || password.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_error_password_cant_empty);
            return;
        }
        if (!AccountUtil.isValidPassword(password.getValue())) {
            errorCode.setValue(R.string.account_manager_error_password_error);
            return;
        }
        // An offline device stops here without an error code. The message comes instead from the
        // network toast that refreshConnectionState triggers through networkError.
        if (Boolean.FALSE.equals(connected.getValue())) {
            return;
        }
        requestCaptcha();
    }

    /**
     * Called from the captcha dialog after the answer is stored. Like requestCaptcha, it skips
     * only when connected is explicitly false.
     */
    public void sendVerificationCode() {
        if (Boolean.FALSE.equals(connected.getValue())) {
            return;
        }
        // The captcha answer typed into the dialog. Nothing is sent when it
        // is empty.
        if (!TextUtils.isEmpty(captchaAnswer.getValue())) {
            // Passes whatever captchaToken currently holds, the object requestCaptcha handed to
            // fetchCaptcha, along with the register code type. The activity reads the result from
            // sendCodeResult.
            AccountApi.sendVerificationCode(email.getValue(),
                    AccountUtil.VerificationCodeType.REGISTER.getValue(),
                    captchaAnswer.getValue(), captchaToken.getValue(),
                    sendCodeResult);
        }
    }

    public void setLanguage(String l) {
        language.setValue(l);
    }

    /**
     * Setting true fires the activity's connectivity check, and that check then sets false again.
     */
    public void setLoading(Boolean l) {
        loading.setValue(l);
    }

    public void setConnected(Boolean c) {
        connected.setValue(c);
    }

    public void setNetworkError(Boolean e) {
        networkError.setValue(e);
    }

}
