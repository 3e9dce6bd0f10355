/*
 * Supplies the social-account list and the outcome streams for the binding screen.
 * loadSocialAccounts builds one Google row from the saved login info and marks it bound when
 * "google" is among the bound platforms. Binding runs a ShareSDK Google sign-in, stores the
 * returned id token, and posts the row position on bindPositionLiveData, or -1 on error or cancel.
 * Unbinding checks connectivity, then calls AccountApi with the session token and the row title,
 * and the code comes back on resultLiveData. Being offline is reported as true on
 * networkErrorLiveData, which the screen resets.
 */
package com.dravelio.ring.user.account.bindSocialAccount;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cache.CacheManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import app.data.store.PrefsHelper;
import app.track.util.JsonUtils;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.user.account.model.AccountMenuItem;
import com.dravelio.ring.user.account.model.GoogleAuthorizeEntity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import app.util2.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logger.Logger;

import util.NetworkUtil;

public class BindSocialAccountsViewModel extends ViewModel {

    /**
     * Set by the first completed authorization. Later onComplete calls for the same login attempt
     * return early.
     */
    private boolean authExtra = false;

    private final MutableLiveData<Integer> resultLiveData=new EventLiveData<>();

    private final MutableLiveData<List<AccountMenuItem>> accountsLiveData=new MutableLiveData<>();

    private final MutableLiveData<Integer> bindPositionLiveData=new EventLiveData<>();

    /**
     * Starts false, so a new observer sees no error until a connectivity check fails.
     */
    private final MutableLiveData<Boolean> networkErrorLiveData=new MutableLiveData<>(false);

    /**
     * Expects a non-null array and returns a copy one element longer, for example ["x"] plus
     * "google" gives ["x","google"]. Duplicates are not checked.
     */
    public static String[] appendBoundPlatform(String[] originalBoundPlatform, String appendBoundPlatform) {
        String[] afterBoundPlatform = new String[originalBoundPlatform.length + 1];
        System.arraycopy(originalBoundPlatform, 0, afterBoundPlatform, 0, originalBoundPlatform.length);
        afterBoundPlatform[afterBoundPlatform.length - 1] = appendBoundPlatform;
        return afterBoundPlatform;
    }

    public static GoogleAuthorizeEntity parseGoogleAuthorization(String authorization) {
        Gson gson = new Gson();
        return gson.fromJson(authorization, GoogleAuthorizeEntity.class);
    }

    /**
     * Keeps order and drops every equal entry, for example ["google","x","google"] minus "google"
     * gives ["x"]; a null entry would throw on equals.
     */
    public static String[] removeBoundPlatform(String[] originalBoundPlatform, String removeBoundPlatform) {
        List<String> boundPlatform = new ArrayList<>();
        for (String platform : originalBoundPlatform) {
            if (!platform.equals(removeBoundPlatform)) {
                boundPlatform.add(platform);
            }
        }
        return boundPlatform.toArray(new String[0]);
    }

    public MutableLiveData<Boolean> getNetworkErrorLiveData() {
        return networkErrorLiveData;
    }

    public MutableLiveData<List<AccountMenuItem>> getAccountsLiveData() {
        return accountsLiveData;
    }

    public MutableLiveData<Integer> getResultLiveData() {
        return resultLiveData;
    }

    public MutableLiveData<Integer> getBindPositionLiveData() {
        return bindPositionLiveData;
    }

    public void startGoogleLogin(int position) {
        Platform googleNation = ShareSDK.getPlatform(GooglePlus.NAME);
        // Removing the cached account makes each attempt ask for a fresh authorization.
        googleNation.removeAccount(true);
        // Reset before the listener is set, so the first onComplete of this attempt is handled.
        authExtra = false;

        googleNation.SSOSetting(true);
        googleNation.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (authExtra){
                    return;
                }
                authExtra = true;
                // The platform's stored authorization is exported as JSON and parsed to read the
                // id token.
                String data = platform.getDb().exportData();
                GoogleAuthorizeEntity googleAuthorizeEntity = parseGoogleAuthorization(data);
                String id_token = googleAuthorizeEntity.getId_token();
                PrefsHelper.getInstance().putString("user_login_id_token", id_token);

                // The position must lie within the list last posted by loadSocialAccounts, or get
                // throws.
                AccountMenuItem item = accountsLiveData.getValue().get(position);
                if (item != null) {
                    Logger.i("googleAuthorization socialAccountBean: "+ JsonUtils.toJson(item));
                    item.setAction(id_token);
                    bindPositionLiveData.postValue(position);
                    UserLoginInfoEntity loginInfoEntity = AccountUtil.getLoginInfo(); 
                    // Appends "google" to the bound platforms of the login info object returned
                    // here.
                    loginInfoEntity.setBound_platforms(appendBoundPlatform(loginInfoEntity.getBound_platforms(), "google"));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.e("googleAuthorization error："+throwable.toString());
                // -1 tells the screen to stop loading without opening verification.
                bindPositionLiveData.postValue(-1);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.e("googleAuthorization cancel"+i);
                bindPositionLiveData.postValue(-1);
            }
        });
        // Starts the sign-in flow; its outcome arrives in the listener set above.
        googleNation.showUser(null);
    }

    public void authorizeIfNetworkAvailable(Context context,int position) {
        // The privacy policy grant is reported to MobSDK before any ShareSDK call is made.
        MobSDK.submitPolicyGrantResult(true);
        if (!NetworkUtil.isNetworkAvailable(context)) {
            networkErrorLiveData.postValue(true);
            return;
        }
        startGoogleLogin(position);
    }

    public void loadSocialAccounts() {
        UserLoginInfoEntity loginInfo = AccountUtil.getLoginInfo();
        String[] boundPlatform = loginInfo.getBound_platforms();
        Logger.i("queryBoundSocialAccounts UserLoginInfoEntity:"+JsonUtils.toJson(loginInfo));
        AccountMenuItem item = new AccountMenuItem();
        // The adapter uses this value as the row's logo image resource.
        item.setBadgeCount(2131231306);
        item.setIconRes(R.string.account_manager_social_accounts_list_google_title);
        item.setTitle("google");
        //账号信息
        if (boundPlatform != null) {
            for (String platform : boundPlatform) {
                if (platform.equals("google")) {
                    item.setEnabled(true);//启用
                    // The nickname comes from the cached Google authorization map; String.valueOf
                    // turns a missing entry into "null".
                    item.setSubtitle(String.valueOf(CacheManager.getInstance().getMap("key_google_authorization_information").get("nickname")));//账号昵称
                }
            }
        }
        Logger.i("queryBoundSocialAccounts SocialAccountBean:"+JsonUtils.toJson(item));

        List<AccountMenuItem> socialAccountList = new ArrayList<>();
        socialAccountList.add(item);
        Logger.i("queryBoundSocialAccounts socialAccountsList:"+JsonUtils.toJson(socialAccountList));
        accountsLiveData.postValue(socialAccountList);
    }

    public void setNetworkError(Boolean state) {
        // setValue must run on the main thread, which holds here because the screen calls it from
        // an observer.
        this.networkErrorLiveData.setValue(state);
    }

    public void unbindAccount(AccountMenuItem socialAccountBean) {
        // The application context is used because a view model holds no screen reference.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            networkErrorLiveData.postValue(true);
            return;
        }
        AccountApi.getPlatformAuth(AccountUtil.getLoginInfo().getToken(), socialAccountBean.getTitle(), resultLiveData);
    }
}
