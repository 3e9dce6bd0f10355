/*
 * Holds the change-password form state as LiveData bound to the layout, and sends the change
 * request. changePassword first checks that the new and confirm passwords match. It then hands the
 * login token and both passwords to AccountApi, which reports the outcome through resultCode. The
 * activity observes resultCode and buttonEnabled.
 */
package com.dravelio.ring.user.account.changePassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import java.util.Objects;

public class ChangePasswordViewModel extends ViewModel {

    public final MutableLiveData<String> oldPassword = new MutableLiveData<>();
    public final MutableLiveData<String> newPassword = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    /**
     * Carries server result codes and, on a local mismatch, a string resource id, so observers
     * must tell the two kinds apart.
     */
    public final MutableLiveData<Integer> resultCode = new EventLiveData<>();
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();

    /**
     * Two null fields count as matching under Objects.equals. The activity keeps Save disabled
     * until all three fields are non-empty.
     */
    public void changePassword() {
        // 检查 confirmPassword 是否与 newPassword 匹配
        if (!Objects.equals(newPassword.getValue(), confirmPassword.getValue())) {
            // 如果不匹配，设置特定错误码
            resultCode.setValue(R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match);
            return;
        }

        // 调用 AccountApi 的 changePassword 方法，传递必要的参数
        AccountApi.changePassword(
                AccountUtil.getLoginInfo().getToken(), // Token 取自用户的登录信息
                oldPassword.getValue(),
                newPassword.getValue(),
                resultCode);
    }


    public MutableLiveData<Integer> getResultCode() {
        return resultCode;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> getOldPassword() {
        return oldPassword;
    }

    public MutableLiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean enabled) {
        buttonEnabled.setValue(enabled);
    }

}
