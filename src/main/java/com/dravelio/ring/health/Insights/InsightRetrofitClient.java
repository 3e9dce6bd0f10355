/*
 * Provides one lazily created Retrofit service for the insight API, built through the shared
 * RetrofitServiceBuilder with a Gson converter.
 */
package com.dravelio.ring.health.Insights;

import com.dravelio.ring.health.meditation.base.RetrofitServiceBuilder;

import netconfig.NetConfig;

import app.net.gson.GsonConverterFactory;

public class InsightRetrofitClient extends RetrofitServiceBuilder {

    private InsightApiStores apiStores;

    /**
     * The holder class delays creating the singleton, and with it the NetConfig.init call, until
     * getInstance is first called.
     */
    private static class RetrofitClientHolder {
        private static final InsightRetrofitClient INSTANCE = new InsightRetrofitClient();
    }

    public static InsightRetrofitClient getInstance() {
        return RetrofitClientHolder.INSTANCE;
    }

    public InsightApiStores getApiStores() {
        if (apiStores == null) {
            // The base URL comes from the ring.insight.url system property, falling back to a
            // built-in default. The service is built once and reused.
            apiStores = buildApiService(System.getProperty("ring.insight.url", "https://dify.example"), GsonConverterFactory.create(), InsightApiStores.class);
        }
        return apiStores;
    }

    private InsightRetrofitClient() {
        NetConfig.init();
    }


}
