package com.alvolio.tokenization;

import com.alvolio.tokenization.common.TokenizationRequest;
import com.alvolio.tokenization.common.TokenizationResponse;
import io.reactivex.a.b.a_2;
import io.reactivex.d.g_2;
import io.reactivex.h_2;

public abstract class TokenizationEndpoint<Request extends TokenizationRequest, Response extends TokenizationResponse> {
    public h_2<Response> apiCall(Request request) {
        return getApiCall(request)
            .b(io.reactivex.i.a_2.b())
            .a((g_2<retrofit2.Response<Response>, Response>) retrofit2.Response::body)
            .a(a_2.a());
    }

    protected abstract h_2<retrofit2.Response<Response>> getApiCall(Request request);
}
