/*
 * Holds the login form and screen state as LiveData, validates password login, gates both login
 * paths on privacy consent and a network flag, and runs Google authorization through ShareSDK.
 * Password and third-party results come back through errorCode and thirdLoginResult, which are
 * handed to AccountApi. The Google id token flows out through idToken to the activity, which then
 * calls thirdLogin. The activity feeds connectivity and dialog state back through the setters.
 */
package com.dravelio.ring.user.account.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.store.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.model.GoogleAuthorizeEntity;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logger.Logger;

public class LoginViewModel extends ViewModel {

    /**
     * Starts false, so both login paths show the privacy dialog until consent is recorded.
     */
    public final MutableLiveData<Boolean> privacyAgreed = new MutableLiveData<>(false);
    public final MutableLiveData<String> account = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * Carries 0, -1 or a string resource id, as posted by onLoginClick and AccountApi.
     */
    private final MutableLiveData<Integer> errorCode = new EventLiveData<>();
    private final MutableLiveData<Boolean> showPrivacyDialog = new MutableLiveData<>();
    /**
     * Null until the activity's applyRegionDefaults sets it; the checks use Boolean.FALSE.equals,
     * so null counts as allowed.
     */
    private final MutableLiveData<Boolean> thirdLoginAllowed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>(false);
    private final MutableLiveData<String> appName = new MutableLiveData<>();
    private final MutableLiveData<String> thirdLoginIdTokenLive = new MutableLiveData<>();
    private final MutableLiveData<Integer> thirdLoginResult = new EventLiveData<>();
    /**
     * Set only from the delayed timer in authorizeGoogle; the activity reads it back when building
     * the registration entity.
     */
    private final MutableLiveData<String> idToken = new EventLiveData<>();
    /**
     * Set on the first successful authorization and never cleared in this class, so later
     * onComplete calls in the same view model are ignored.
     */
    private boolean authorizeHandled = false;

    /**
     * The argument is the platform's whole exported JSON, which Gson maps onto
     * GoogleAuthorizeEntity.
     */
    public static GoogleAuthorizeEntity parseAuthorizeEntity(String id_token) {
        GoogleAuthorizeEntity authorizeEntity;
        authorizeEntity = new Gson().fromJson(id_token, GoogleAuthorizeEntity.class);
        return authorizeEntity;
    }


    public LoginViewModel() {
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getAccount() {
        return account;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public LiveData<Boolean> getShowPrivacyDialog() {
        return showPrivacyDialog;
    }

    public MutableLiveData<Boolean> getNetError() {
        return netError;
    }

    public MutableLiveData<String> getIdToken() {
        return idToken;
    }

    public LiveData<Integer> getThirdLoginResult() {
        return thirdLoginResult;
    }


    /**
     * Checks run in a fixed order and stop at the first failure: empty account, invalid email,
     * empty password, invalid password, then privacy consent. Account "abc" with any password
     * stops at the email check.
     */
    public void onLoginClick() {
        // Posting -1 first lets the activity hide any earlier error before the new result arrives.
        errorCode.setValue(-1);
        if (account.getValue() == null || account.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_error_mailbox_cant_empty);
            return;
        }
        if (AccountUtil.isValidEmail(account.getValue()) == false) {
            errorCode.setValue(R.string.account_manager_error_email_is_error);
            return;
        }
        if (password.getValue() == null || password.getValue().isEmpty()) {
            errorCode.setValue(R.string.account_manager_error_password_cant_empty);
            return;
        }
        if (AccountUtil.isValidPassword(password.getValue()) == false) {
            errorCode.setValue(R.string.account_manager_error_password_error);
            return;
        }
        if (Boolean.FALSE.equals(privacyAgreed.getValue())) {
            showPrivacyDialog.setValue(true);
            return;
        }
        // While the activity is active, its observer runs applyRegionDefaults synchronously here,
        // so thirdLoginAllowed is fresh when the next line reads it.
        loading.setValue(true);
        if (Boolean.FALSE.equals(thirdLoginAllowed.getValue())) {
            errorCode.setValue(R.string.net_disconnected);
            return;
        }
        // errorCode is handed to AccountApi, which writes the result the activity observes.
        AccountApi.loginWithPassword(account.getValue(), password.getValue(), errorCode);
    }

    public void onGoogleLoginClick() {
        // Reports the privacy grant to the Mob SDK before any gate, so this also runs when the
        // dialog is shown instead.
        MobSDK.submitPolicyGrantResult(true);
        if (Boolean.FALSE.equals(privacyAgreed.getValue())) {
            showPrivacyDialog.setValue(true);
            return;
        }
        // Same connectivity refresh as in onLoginClick; when offline it raises netError, the
        // activity shows a toast, and this method returns without authorizing.
        loading.setValue(true);
        if (Boolean.FALSE.equals(thirdLoginAllowed.getValue())) {
            return;
        }
        authorizeGoogle();
    }

    public void authorizeGoogle() {
        Platform platform = ShareSDK.getPlatform(GooglePlus.NAME);
        // removeAccount(true) discards any stored authorization so each attempt authorizes again.
        platform.removeAccount(true);
        platform.SSOSetting(true);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (authorizeHandled) {
                    return;
                }
                authorizeHandled = true;
                Logger.info("googleAuthorization success");
                GoogleAuthorizeEntity entity = parseAuthorizeEntity(platform.getDb().exportData());
                String idToken = entity.getId_token();
                // The token is saved to preferences even when null or empty; only a non-empty
                // token is passed on.
                PrefsHelper.getInstance().putString("user_login_id_token", idToken);
                if (idToken != null && !idToken.isEmpty()) {
                    Logger.info("googleAuthorization idToken received");
                    // Delivered after a one-second timer on the main thread, because setValue must
                    // run there.
                    Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(delay -> {
                                postIdToken(idToken, delay);
                            });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.e("googleAuthorization error：" + throwable.toString());
                // Uses postValue because this callback is not guaranteed to run on the main
                // thread.
                netError.postValue(true);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.e("googleAuthorization cancel" + i);
            }

            private void postIdToken(String idToken, Long delay) throws Exception {
                LoginViewModel.this.idToken.setValue(idToken);
            }
        });
        platform.authorize();
    }

    public void setAppName(String appLabel) {
        appName.setValue(appLabel);
    }

    public void setLoading(Boolean bool) {
        loading.setValue(bool);
    }

    public void setThirdLoginAllowed(Boolean connected) {
        thirdLoginAllowed.setValue(connected);
    }

    public void setShowPrivacyDialog(Boolean bool) {
        showPrivacyDialog.setValue(bool);
    }

    public void setNetError(Boolean bool) {
        netError.setValue(bool);
    }

    /**
     * Returns when connectivity is known to be off; otherwise AccountApi writes into
     * thirdLoginResult, which the activity observes.
     */
    public void thirdLogin(String idToken, String platform) {
        if (Boolean.FALSE.equals(thirdLoginAllowed.getValue())) {
            return;
        }
        Logger.info("AccountRequestUtil.thirdLogin platform: " + platform);
        AccountApi.thirdPartyLogin(idToken, platform, thirdLoginResult);
    }

}
