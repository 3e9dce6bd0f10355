/*
 * A base class for service providers: each call builds a new Retrofit from the given base URL and
 * converter factory, with an RxJava2 call adapter so interface methods can return Observables. It
 * then creates the requested interface from it. The token overloads differ only in taking their
 * client from HttpClientProvider.getTokenClient(token).
 */
package com.dravelio.ring.health.meditation.base;

import httpclient.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitServiceBuilder {

    /**
     * Nothing is cached here, so callers keep the result; MeditationApiProvider stores it in a
     * field.
     */
    protected <T> T buildApiService(String baseUrl, Converter.Factory converterFactory, Class<T> tClass) {
        return getRetrofit(baseUrl, converterFactory).create(tClass);
    }
    protected <T> T buildApiService(String baseUrl, String token, Converter.Factory converterFactory, Class<T> tClass) {
        return getRetrofit(baseUrl, token, converterFactory).create(tClass);
    }

    private Retrofit getRetrofit(String baseUrl, Converter.Factory converterFactory) {
        // Retrofit's baseUrl throws IllegalArgumentException when the string cannot be parsed as
        // an HTTP URL.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient());
        return builder.build();
    }

    private Retrofit getRetrofit(String baseUrl, String token, Converter.Factory converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getTokenClient(token));
        return builder.build();
    }
}
