package network;

import app.net.gson.GsonConverterFactory;
import httpclient.HttpClientProvider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the account server's API service. The server's address is a setting: the system property
 * ring.account.url (tests and local runs point it at 127.0.0.1); the service is built again when
 * the setting changes.
 */
public class RetrofitManager {
    private static final String DEFAULT_BASE_URL = "https://account.example/";
    private static RetrofitManager instance;

    private final String baseUrl;
    private final AccountService service;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build()
                .create(AccountService.class);
    }

    public static synchronized RetrofitManager getInstance() {
        String url = System.getProperty("ring.account.url", DEFAULT_BASE_URL);
        url = url.endsWith("/") ? url : url + "/";
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitManager(url);
        }
        return instance;
    }

    public AccountService getService() {
        return service;
    }
}
