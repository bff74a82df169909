package com.alvolio.tokenization;

import timber.log.Timber;

import e.b.a_2;
import e.x;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link Retrofit} instance used to make tokenization requests, logging the
 * HTTP traffic under the tokenization log tag.
 */
public abstract class TokenizationWebservice {
    private static final String TAG = "OkHttp Tokenization";

    public static synchronized Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(new x.a_2()
                .a(new e.b.a_2(
                    message -> Timber.tag(TAG).d(message))
                    .a(a_2.a_3.c))
                .b())
            .build();
    }
}
