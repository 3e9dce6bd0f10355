/*
 * Static helpers that each build one account request, send it through RetrofitManager's service
 * and report the outcome into a MutableLiveData supplied by the caller. Request bodies are JSON
 * from an insertion-ordered map via buildJsonBody, a multipart part for the avatar, or nothing.
 * Authenticated calls put "Bearer " before the token. Every chain subscribes on the IO scheduler
 * and observes on the Android main thread, because LiveData.setValue must run on the main thread.
 * Most calls share newResultObserver, which posts the raw server code. Password and third-party
 * login instead chain into fetchUserInfo, which stores the user entity and guide state before
 * posting the login result.
 */
package com.dravelio.ring.user.account.util;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import network.RetrofitManager;

import com.google.gson.Gson;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.user.account.model.NetGetResultEntity;
import com.dravelio.ring.user.account.model.NetResultEntity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.LanguageUtil;

import observer.NetObserver;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import logger.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import guide.GuideStateHelper;

/**
 * 用户账户相关API工具类
 * 提供用户登录、注册、密码修改、用户信息管理等功能
 */
public class AccountApi {

    /**
     * 注销用户账号
     */
    public static void cancelAccountByType(String token, int type, int cancelDay, MutableLiveData<Integer> resultData) {
        // A LinkedHashMap keeps keys in put order, so the JSON body lists them as written here;
        // both values are ints and go out as JSON numbers.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("cancel_day", cancelDay);
        // The raw token is turned into a Bearer header here, so callers pass the token without any
        // prefix.
        RetrofitManager.getInstance().getService()
                .cancelAccount("Bearer " + token, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 修改用户密码
     */
    public static void changePassword(String authToken, String oldPassword, String newPassword, MutableLiveData<Integer> resultData) {
        // Both passwords are sent exactly as passed in; the server's code comes back unchanged
        // through newResultObserver.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("origin_password", oldPassword);
        params.put("new_password", newPassword);
        RetrofitManager.getInstance().getService()
                .changePassword("Bearer " + authToken, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 构建通用的JSON请求体
     */
    private static RequestBody buildJsonBody(Map<String, Object> params) {
        // Gson writes map entries in iteration order, so with type 1 and cancel_day 7 the body is
        // {"type":1,"cancel_day":7}; a new Gson instance is created for each request.
        String json = new Gson().toJson(params);
        // The media type declares UTF-8, matching how OkHttp encodes the String body.
        return RequestBody.Companion.create(json, MediaType.get("application/json; charset=utf-8"));
    }

    /**
     * 创建通用的网络结果观察者
     */
    private static <T> NetObserver<NetResultEntity<T>> newResultObserver(MutableLiveData<Integer> result) {
        // Only getCode is read, so the same observer works for any NetResultEntity payload type T.
        return new NetObserver<NetResultEntity<T>>() {
            @Override
            public void onNext(NetResultEntity<T> t) {
                Logger.d("------------------netResultEntity: " + t.getCode());
                // Posts the server code unchanged; callers compare it against raw codes
                // themselves, and elsewhere in this class 0 is treated as success.
                result.setValue(t.getCode());
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("--------onError----------netResultEntity: " + e.getMessage());
                // Only an error whose message contains "401" is turned into the value 401; every
                // other failure posts nothing, so observers keep the previous value.
                if (e.getMessage() != null && e.getMessage().contains("401")) {
                    result.setValue(401);
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * 获取验证码
     */
    public static void fetchCaptcha(MutableLiveData<String> key, MutableLiveData<String> img) {
        // The captcha request carries no token or body, so it can be made before login.
        RetrofitManager.getInstance().getService()
                .getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NetGetResultEntity>() {
                    @Override
                    public void onNext(NetGetResultEntity t) {
                        // The key is set before the image, so an observer of img already sees the
                        // matching key; errors are ignored and neither value changes.
                        key.setValue(t.getKey());
                        img.setValue(t.getImg());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(NetResultEntity<UserLoginInfoEntity> result, MutableLiveData<Integer> liveData, String method) {
        // The token comes from the login response, so result.getData() must be non-null; both
        // callers reach here only when the login code is 0.
        RetrofitManager.getInstance().getService()
                .getUserInfo("Bearer " + result.getData().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NetResultEntity<UserLoginInfoEntity>>() {
                    @Override
                    public void onNext(NetResultEntity<UserLoginInfoEntity> netResultEntity) {
                        Logger.d("getUserInfo Success");
                        // The user entity and guide state are stored only when this second request
                        // succeeds with code 0.
                        if (netResultEntity.getCode() == 0) {
                            UserEntity user_config = AccountUtil.toUserEntity(netResultEntity.getData());
                            GuideStateHelper.getInstance().setUserState(GuideStateHelper.toUserState(user_config));
                            AccountUtil.saveUserEntity(user_config);
                        }

                        // The value posted comes from the login response, not from this request.
                        // "thirdLogin" posts that code as is; any other method maps it through the
                        // LOGIN table. Since callers only arrive with code 0, both cases post 0
                        // (index 0 of the table holds 0).
                        int ret = method.equals("thirdLogin") ? result.getCode() : AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.LOGIN, result.getCode());
                        liveData.setValue(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed user-info request still posts the login code, so the screen
                        // gets the same value as on success, only without the user entity being
                        // saved.
                        int ret = method.equals("thirdLogin") ? result.getCode() : AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.LOGIN, result.getCode());
                        liveData.setValue(ret);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 用户邮箱密码登录
     */
    public static void loginWithPassword(String email, String password, MutableLiveData<Integer> liveData) {
        // The app name is a fixed string sent with every login, registration and code request in
        // this class.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("app_name", "NovaRing");
        RetrofitManager.getInstance().getService()
                .login(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NetResultEntity<UserLoginInfoEntity>>() {
                    @Override
                    public void onNext(NetResultEntity<UserLoginInfoEntity> netResultEntity) {
                        // On code 0 nothing is posted here; the value comes later from
                        // fetchUserInfo. That callback is delivered on the main thread after this
                        // one returns, so saveLoginInfo has already stored the token by then.
                        if (netResultEntity.getCode() == 0) {
                            fetchUserInfo(netResultEntity, liveData, "login");
                            AccountUtil.saveLoginInfo(netResultEntity.getData());
                        } else {
                            // A non-zero code becomes a string resource id, for example -3 maps to
                            // the account-or-password message; a code outside the table yields -1.
                            int ret = AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.LOGIN, netResultEntity.getCode());
                            liveData.setValue(ret);
                        }
                    }

                    // A network failure posts the common error message.
                    @Override
                    public void onError(Throwable e) {
                        // -1 resolves through index 1 of the LOGIN table.
                        liveData.setValue(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.LOGIN, -1));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 用户登出
     */
    public static void logout(String authToken, MutableLiveData<Integer> resultData) {
        // The response is reported through the shared observer; local login data is not cleared
        // here.
        String authHeader = "Bearer " + authToken;
        RetrofitManager.getInstance().getService()
                .logout(authHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 用户注册
     */
    public static void register(String email, String password, String code, String name, MutableLiveData<Integer> resultData) {
        // The language comes from the current app setting, so the server can reply in that
        // language.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("app_name", "NovaRing");
        params.put("lang", LanguageUtil.getCurrentLanguage());
        params.put("code", code);
        params.put("name", name);
        RetrofitManager.getInstance().getService()
                .register(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 重置当前用户密码
     */
    public static void resetPassword(String email, String code, String password, String passwordConfirm, MutableLiveData<Integer> resultData) {
        // Both password fields are sent as given; no check is made here that they are equal.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", email);
        params.put("lang", LanguageUtil.getCurrentLanguage());
        params.put("app_name", "NovaRing");
        params.put("code", code);
        params.put("password", password);
        params.put("password_confirm", passwordConfirm);
        RetrofitManager.getInstance().getService()
                .resetPassword(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 发送验证码到指定邮箱
     */
    public static void sendVerificationCode(String email, String key, String type, String captchaKey, MutableLiveData<Integer> resultData) {
        // The value of the type parameter is sent under the "captcha" key, and captchaKey under
        // "captcha_key".
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", email);
        params.put("key", key);
        params.put("app_name", "NovaRing");
        params.put("lang", LanguageUtil.getCurrentLanguage());
        params.put("captcha", type);
        params.put("captcha_key", captchaKey);
        RetrofitManager.getInstance().getService()
                .sendVerificationCode(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 设置用户密码
     */
    public static void setPassword(String authToken, String newPassword, MutableLiveData<Integer> resultData) {
        // Unlike changePassword, only the new password is sent, authorised by the bearer token
        // alone.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("new_password", newPassword);
        RetrofitManager.getInstance().getService()
                .setPassword("Bearer " + authToken, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 第三方平台授权绑定
     */
    public static void loginWithThirdParty(String authToken, String idToken, String platform, String code, MutableLiveData<Integer> resultData) {
        // This goes to the service's bindThirdParty endpoint with the current user's bearer token,
        // and the raw server code is posted.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id_token", idToken);
        params.put("platform", platform);
        params.put("app_name", "NovaRing");
        params.put("lang", LanguageUtil.getCurrentLanguage());
        params.put("code", code);
        RetrofitManager.getInstance().getService()
                .bindThirdParty("Bearer " + authToken, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 第三方平台登录
     */
    public static void thirdPartyLogin(String idToken, String platform, MutableLiveData<Integer> liveData) {
        // The language is fixed to "en" here, while the other calls in this class read it from
        // LanguageUtil.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id_token", idToken);
        params.put("platform", platform);
        params.put("app_name", "NovaRing");
        params.put("lang", "en");
        RetrofitManager.getInstance().getService()
                .thirdPartyLogin(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NetResultEntity<UserLoginInfoEntity>>() {
                    @Override
                    public void onNext(NetResultEntity<UserLoginInfoEntity> netResultEntity) {
                        // Success follows the same chain as password login, but "thirdLogin" makes
                        // fetchUserInfo post the raw code, 0, instead of a mapped one.
                        if (netResultEntity.getCode() == 0) {
                            fetchUserInfo(netResultEntity, liveData, "thirdLogin");
                            AccountUtil.saveLoginInfo(netResultEntity.getData());

                            Logger.d("thirdLogin success");
                        } else {
                            // Failure codes are posted raw here, not mapped to string resources as
                            // in loginWithPassword.
                            liveData.setValue(netResultEntity.getCode());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure posts the plain value -1.
                        liveData.setValue(-1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 第三方平台注册
     */
    public static void thirdPartyRegister(String idToken, String platform, String email, String emailCode, MutableLiveData<Integer> resultData) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id_token", idToken);
        params.put("platform", platform);
        params.put("app_name", "NovaRing");
        params.put("lang", LanguageUtil.getCurrentLanguage());
        params.put("email", email);
        params.put("code", emailCode);
        RetrofitManager.getInstance().getService()
                .thirdPartyRegister(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NetResultEntity<UserLoginInfoEntity>>() {
                    @Override
                    public void onNext(NetResultEntity<UserLoginInfoEntity> netResultEntity) {
                        // A successful registration saves the login info but does not fetch user
                        // info; the raw code is posted whether or not it is 0.
                        if (netResultEntity.getCode() == 0) {
                            AccountUtil.saveLoginInfo(netResultEntity.getData());
                            Logger.d("thirdRegister success");
                        }
                        resultData.setValue(netResultEntity.getCode());
                    }

                    // Errors post nothing, so observers keep their previous value.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取第三方平台授权连接
     */
    public static void getPlatformAuth(String authToken, String platform, MutableLiveData<Integer> resultData) {
        // The platform request is sent as a JSON body together with the bearer header; only the
        // result code is reported back.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("app_name", "NovaRing");
        params.put("platform", platform);
        params.put("lang", LanguageUtil.getCurrentLanguage());
        RetrofitManager.getInstance().getService()
                .getPlatformAuth("Bearer " + authToken, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 更新用户信息
     */
    public static void updateUserInfo(String authToken, String name, int gender, String birthDate, int weight, int height, int stepSize, MutableLiveData<Integer> resultData) {
        // Every field except name is always sent, even when it holds 0.
        Map<String, Object> params = new LinkedHashMap<>();
        // 名字为空时不上传
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        params.put("gender", gender);
        params.put("birth", birthDate);
        params.put("weight", weight);
        params.put("height", height);
        params.put("step_size", stepSize);

        RetrofitManager.getInstance().getService()
                .updateUserInfo("Bearer " + authToken, buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 上传用户头像
     */
    public static void uploadAvatar(String authToken, File avatarFile, MutableLiveData<Integer> resultData) {
        // The multipart field is named "avatar" and keeps the file's own name; OkHttp reads the
        // file contents when the body is written on the IO thread.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("avatar", avatarFile.getName(),
                RequestBody.Companion.create(avatarFile, MediaType.parse("image/*")));

        String authHeader = "Bearer " + authToken;
        RetrofitManager.getInstance().getService()
                .uploadAvatar(authHeader, filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }

    /**
     * 验证验证码是否正确
     */
    public static void verifyCode(String email, String key, String code, MutableLiveData<Integer> resultData) {
        // Sends the same email and key fields as sendVerificationCode, plus the code the user
        // entered.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", email);
        params.put("key", key);
        params.put("app_name", "NovaRing");
        params.put("code", code);
        RetrofitManager.getInstance().getService()
                .verifyCode(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newResultObserver(resultData));
    }
}
