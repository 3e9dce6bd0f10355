package com.dravelio.ring.health.meditation.base;

import calladapter.CallAdapterProvider;

import httpclient.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.h_2;

/**
 * Base for API providers. Every call builds a new Retrofit instance, so subclasses should keep the
 * service they create rather than call this repeatedly.
 */
public class RetrofitServiceBuilder {

    protected <T> T buildApiService(String baseUrl, h_2.a converterFactory, Class<T> tClass) {
        return getRetrofit(baseUrl, converterFactory).create(tClass);
    }
    /**
     * Same as the three-argument form, except the client comes from getTokenClient with the given
     * token instead of getClient.
     */
    protected <T> T buildApiService(String baseUrl, String token, h_2.a converterFactory, Class<T> tClass) {
        return getRetrofit(baseUrl, token, converterFactory).create(tClass);
    }

    private Retrofit getRetrofit(String baseUrl, h_2.a converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .b(converterFactory)
                .a(CallAdapterProvider.getFactory())
                .g(HttpClientProvider.getClient());
        return builder.build();
    }

    private Retrofit getRetrofit(String baseUrl, String token, h_2.a converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .b(converterFactory)
                .a(CallAdapterProvider.getFactory())
                .g(HttpClientProvider.getTokenClient(token));
        return builder.build();
    }
}
