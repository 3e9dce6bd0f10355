/*
 * Retrofit interface of the account server: each method maps one relative path to an RxJava
 * Observable of the server's result wrapper, carrying a login info entity, an untyped payload, or,
 * for the captcha, a separate entity. Calls for a signed-in user take the whole Authorization
 * header value as a parameter, so the caller builds the "Bearer" prefix.
 */
package network;

import com.dravelio.ring.user.account.model.NetGetResultEntity;
import com.dravelio.ring.user.account.model.NetResultEntity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The account server's API. Bodies are JSON; calls for a signed-in user carry
 * "Authorization: Bearer token" (an unknown token answers HTTP 401).
 */
public interface AccountService {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL including its
     * path; RetrofitManager makes that URL end in a slash.
     */
    @POST("api/user/login")
    Observable<NetResultEntity<UserLoginInfoEntity>> login(@Body RequestBody body);

    @POST("api/user/register")
    Observable<NetResultEntity<Object>> register(@Body RequestBody body);

    /**
     * The header value is sent as given; Retrofit leaves the header out when the value is null.
     */
    @POST("api/user/logout")
    Observable<NetResultEntity<Object>> logout(@Header("Authorization") String authorization);

    @GET("api/user/info")
    Observable<NetResultEntity<UserLoginInfoEntity>> getUserInfo(@Header("Authorization") String authorization);

    @POST("api/user/info")
    Observable<NetResultEntity<Object>> updateUserInfo(@Header("Authorization") String authorization, @Body RequestBody body);

    @Multipart
    @POST("api/user/avatar")
    Observable<NetResultEntity<Object>> uploadAvatar(@Header("Authorization") String authorization, @Part MultipartBody.Part avatar);

    @POST("api/user/password/change")
    Observable<NetResultEntity<Object>> changePassword(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("api/user/password/set")
    Observable<NetResultEntity<Object>> setPassword(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("api/user/password/reset")
    Observable<NetResultEntity<Object>> resetPassword(@Body RequestBody body);

    @POST("api/email/code")
    Observable<NetResultEntity<Object>> sendVerificationCode(@Body RequestBody body);

    @POST("api/email/verify")
    Observable<NetResultEntity<Object>> verifyCode(@Body RequestBody body);

    /**
     * Takes no body and no header, so it can be called before sign-in.
     */
    @GET("api/captcha")
    Observable<NetGetResultEntity> getCaptcha();

    @POST("api/user/cancel")
    Observable<NetResultEntity<Object>> cancelAccount(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("api/third/login")
    Observable<NetResultEntity<UserLoginInfoEntity>> thirdPartyLogin(@Body RequestBody body);

    @POST("api/third/register")
    Observable<NetResultEntity<UserLoginInfoEntity>> thirdPartyRegister(@Body RequestBody body);

    @POST("api/third/bind")
    Observable<NetResultEntity<Object>> bindThirdParty(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("api/third/unbind")
    Observable<NetResultEntity<Object>> getPlatformAuth(@Header("Authorization") String authorization, @Body RequestBody body);
}
