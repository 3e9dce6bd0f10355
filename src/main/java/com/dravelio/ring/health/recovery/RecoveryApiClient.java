package com.dravelio.ring.health.recovery;

import com.dravelio.ring.health.meditation.base.RetrofitServiceBuilder;

import app.net.gson.GsonConverterFactory;

/**
 * Singleton holding the recovery chat-completion service. The base URL is the system property
 * ring.recovery.url when set (runs and tests point it at 127.0.0.1).
 */
public class RecoveryApiClient extends RetrofitServiceBuilder {

    private static final String DEFAULT_BASE_URL = "https://llm.example";

    private RecoveryApi api;
    private String apiBaseUrl;

    private static class Holder {
        private static final RecoveryApiClient INSTANCE = new RecoveryApiClient();
    }

    public static RecoveryApiClient getInstance() {
        return Holder.INSTANCE;
    }

    private RecoveryApiClient() {
    }

    public synchronized RecoveryApi getApi() {
        String baseUrl = System.getProperty("ring.recovery.url", DEFAULT_BASE_URL);
        // Built again only when the setting points somewhere else.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = buildApiService(baseUrl, GsonConverterFactory.create(), RecoveryApi.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
