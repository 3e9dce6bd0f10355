/*
 * Holds the password form's state as LiveData and turns a submit into a single Integer result. The
 * reset and change submits check inputs the same way: first password validity, then whether both
 * entries match. Either failure posts a string resource id at once; otherwise the result LiveData
 * is handed to AccountApi, which fills it with that call's code. The activity tells the two kinds
 * of values apart by comparing against the two string ids.
 */
package com.dravelio.ring.user.account.setPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import java.util.Objects;

public class ResetPasswordViewModel extends ViewModel {
    public MutableLiveData<String> email = new MutableLiveData<>();

    public MutableLiveData<String> verificationCode = new MutableLiveData<>();

    public MutableLiveData<String> newPassword = new MutableLiveData<>();

    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    /**
     * Both entries start masked; the activity applies each change of these values to the matching
     * EditText's input type.
     */
    public MutableLiveData<Boolean> newPasswordVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> confirmPasswordVisible = new MutableLiveData<>(false);

    /**
     * Carries either a local validation string id or the code from AccountApi.resetPassword.
     */
    public MutableLiveData<Integer> resetResult = new MutableLiveData<>();

    /**
     * Starts false, so done is disabled until the activity's observers see both passwords
     * non-empty.
     */
    public MutableLiveData<Boolean> doneEnabled = new MutableLiveData<>(false);

    public MutableLiveData<String> signature = new MutableLiveData<>();

    public MutableLiveData<Integer> changeResult = new MutableLiveData<>();

    /**
     * Picks the submit path in the activity; it is set from the intent's verification type extra.
     */
    private final MutableLiveData<String> verificationType = new MutableLiveData<>();

    public MutableLiveData<Boolean> getConfirmPasswordVisible() {
        return confirmPasswordVisible;
    }

    public MutableLiveData<Boolean> getNewPasswordVisible() {
        return newPasswordVisible;
    }

    public MutableLiveData<String> getVerificationType() {
        return verificationType;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<Integer> getResetResult() {
        return resetResult;
    }

    public MutableLiveData<Integer> getChangeResult() {
        return changeResult;
    }

    public void submitReset() {
        // Validity is checked before matching, so new "a" with confirm "b" reports the password
        // error when "a" fails isValidPassword.
        if (!AccountUtil.isValidPassword(newPassword.getValue())) {
            resetResult.setValue(R.string.account_manager_error_password_error);
        } else if (!Objects.equals(newPassword.getValue(), confirmPassword.getValue())) {
            resetResult.setValue(R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match);
        } else {
            // The confirmation is sent as well, though by this point it equals the new password.
            AccountApi.resetPassword(email.getValue(), verificationCode.getValue(), newPassword.getValue(), confirmPassword.getValue(), resetResult);
        }
    }

    public void setSignature(String signature) {
        this.signature.setValue(signature);
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode.setValue(verificationCode);
    }

    public void setEmail(String email) {
        this.email.setValue(email);
    }

    public void submitChange() {
        if (!AccountUtil.isValidPassword(newPassword.getValue())) {
            changeResult.setValue(R.string.account_manager_error_password_error);
        } else if (!Objects.equals(newPassword.getValue(), confirmPassword.getValue())) {
            changeResult.setValue(R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match);
        } else {
            // The change path authenticates with the stored login token instead of the email and
            // verification code.
            AccountApi.setPassword(AccountUtil.getLoginInfo().getToken(), newPassword.getValue(), changeResult);
        }
    }
}
