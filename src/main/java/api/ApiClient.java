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
     * The customer-service server; a setting: the system property ring.customerservice.url (tests
     * and local runs point it at 127.0.0.1) or setBaseUrl.
     */
    private static String baseUrl = withSlash(System.getProperty("ring.customerservice.url", DEFAULT_BASE_URL));
    private static volatile ApiClient instance;

    private final ApiService apiService;

    public interface ApiService {
        @GET("api/customer-service/state")
        Observable<CustomerServiceStateEntity> getCustomerServiceState(@Query("android_id") String androidId,
                                                                      @Query("band_type") String bandType,
                                                                      @Query("app_name") String appName);
    }

    private ApiClient() {
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /** Points the client at another server; the next getInstance builds a new client. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : withSlash(url);
        instance = null;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public ApiService getApiService() {
        return apiService;
    }
}
