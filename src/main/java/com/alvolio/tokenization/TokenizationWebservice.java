/*
 * Static helper: each call to getRetrofitInstance builds a new Retrofit with its own OkHttpClient
 * and caches nothing, so callers that want reuse must keep the instance themselves.
 */
package com.alvolio.tokenization;

import timber.log.Timber;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link Retrofit} instance used to make tokenization requests, logging the
 * HTTP traffic under the tokenization log tag.
 */
public abstract class TokenizationWebservice {
    private static final String TAG = "OkHttp Tokenization";

    /**
     * A base URL with a path must end in "/" or Retrofit's builder rejects it. The RxJava2 adapter
     * lets service methods return the Maybe that TokenizationEndpoint expects, and HEADERS level
     * logs request and response lines and headers but not bodies.
     */
    public static synchronized Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(
                    message -> Timber.tag(TAG).d(message))
                    .setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .build())
            .build();
    }
}
