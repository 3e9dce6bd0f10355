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
    /** The licence server; a setting (tests and local runs point it at 127.0.0.1). */
    private static String baseUrl = DEFAULT_BASE_URL;
    private static volatile ServiceApi instance;

    private final Service service;

    public interface Service {
        @GET("api/gomore/auth_code")
        Observable<GomoreAuthCodeEntity> fetchAuthCode(@Query("app_id") String appId,
                                                       @Query("app_key") String appKey,
                                                       @Query("euid") String euid);
    }

    private ServiceApi() {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(Service.class);
    }

    public static ServiceApi getInstance() {
        if (instance == null) {
            synchronized (ServiceApi.class) {
                if (instance == null) {
                    instance = new ServiceApi();
                }
            }
        }
        return instance;
    }

    /** Points the client at another server; the next getInstance builds a new client. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : (url.endsWith("/") ? url : url + "/");
        instance = null;
    }

    public Service service() {
        return service;
    }
}
