/*
 * Holds one process-wide provider, created through the holder class, whose constructor runs
 * NetConfig.init. It builds the MeditationApi service on the first getApiService call and returns
 * that same service afterwards.
 */
package com.dravelio.ring.health.meditation.base;

import app.net.gson.GsonConverterFactory;

import netconfig.NetConfig;

public class MeditationApiProvider extends RetrofitServiceBuilder {
    private MeditationApi apiService;

    public static MeditationApiProvider getInstance() {
        return ApiProviderHolder.instance;
    }

    private MeditationApiProvider() {
        NetConfig.init();
    }

    public MeditationApi getApiService() {
        if (apiService == null) {
            // The base URL is read from the ring.meditation.url system property, with the built-in
            // default used when that property is unset.
            apiService = buildApiService(
                    System.getProperty("ring.meditation.url", "http://api.example"),
                    GsonConverterFactory.create(),
                    MeditationApi.class);
        }
        return apiService;
    }

    private static class ApiProviderHolder {
        private static final MeditationApiProvider instance = new MeditationApiProvider();
    }

}
