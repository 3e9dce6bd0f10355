package api;

import android.text.TextUtils;

import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import httpclient.HttpClientProvider;
import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the customer-service server, which tells whether the user has unread replies.
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "https://customer-service.example/";
    /**
     * The server; a setting: the system property ring.customerservice.url (tests and local runs
     * point it at 127.0.0.1), unless setBaseUrl names another.
     */
    private static String baseUrl;
    private static ApiClient instance;

    private final String url;

    private final ApiService apiService;

    public interface ApiService {
        @GET("api/customer-service/state")
        Observable<CustomerServiceStateEntity> getCustomerServiceState(@Query("android_id") String androidId,
                                                                      @Query("band_type") String bandType,
                                                                      @Query("app_name") String appName);
    }

    private ApiClient(String url) {
        this.url = url;
        apiService = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        String url = baseUrl != null ? baseUrl : System.getProperty("ring.customerservice.url", DEFAULT_BASE_URL);
        url = url.endsWith("/") ? url : url + "/";
        if (instance == null || !instance.url.equals(url)) {
            instance = new ApiClient(url);
        }
        return instance;
    }

    /** Points the client at another server (null: back to the setting); the next getInstance builds a new client. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? null : url;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
