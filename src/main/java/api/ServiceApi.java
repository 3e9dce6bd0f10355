package api;

import android.text.TextUtils;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import httpclient.HttpClientProvider;
import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the GoMore licence server, which hands out the algorithm key for a ring's EUID. The
 * key is a licence: a refusal (non-zero status) leaves the ring without it.
 */
public class ServiceApi {
    private static final String DEFAULT_BASE_URL = "https://gomore.example/";
    /**
     * The server; a setting: the system property ring.gomore.url (tests and local runs point it at
     * 127.0.0.1), unless setBaseUrl names another.
     */
    private static String baseUrl;
    private static ServiceApi instance;

    private final String url;

    private final Service service;

    public interface Service {
        @GET("api/gomore/auth_code")
        Observable<GomoreAuthCodeEntity> fetchAuthCode(@Query("app_id") String appId,
                                                       @Query("app_key") String appKey,
                                                       @Query("euid") String euid);
    }

    private ServiceApi(String url) {
        this.url = url;
        service = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(Service.class);
    }

    public static synchronized ServiceApi getInstance() {
        String url = baseUrl != null ? baseUrl : System.getProperty("ring.gomore.url", DEFAULT_BASE_URL);
        url = url.endsWith("/") ? url : url + "/";
        if (instance == null || !instance.url.equals(url)) {
            instance = new ServiceApi(url);
        }
        return instance;
    }

    /** Points the client at another server (null: back to the setting); the next getInstance builds a new client. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? null : url;
    }

    public Service service() {
        return service;
    }
}
