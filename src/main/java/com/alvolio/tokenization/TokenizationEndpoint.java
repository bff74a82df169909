/*
 * Wraps a gateway-specific Retrofit call so that it runs on the IO scheduler, is reduced to the
 * response body, and is delivered on the Android main thread; subclasses supply only getApiCall.
 */
package com.alvolio.tokenization;

import com.alvolio.tokenization.common.TokenizationRequest;
import com.alvolio.tokenization.common.TokenizationResponse;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class TokenizationEndpoint<Request extends TokenizationRequest, Response extends TokenizationResponse> {
    public Maybe<Response> apiCall(Request request) {
        // Retrofit's body() is null for an unsuccessful reply, and RxJava's map then signals a
        // NullPointerException through onError. Main-thread delivery matters because
        // TokenizationViewModel's observer calls LiveData.setValue.
        return getApiCall(request)
            .subscribeOn(Schedulers.io())
            .map((Function<retrofit2.Response<Response>, Response>) retrofit2.Response::body)
            .observeOn(AndroidSchedulers.mainThread());
    }

    protected abstract Maybe<retrofit2.Response<Response>> getApiCall(Request request);
}
