/*
 * Turns a retrofit response into its body through the chain built by setUp, so callers see only
 * bodies whose Status reports success. A failed HTTP response or a missing body becomes an
 * Exception carrying the code and message. Status code 600 or a false StatusValue throws the
 * Status object itself.
 */
package com.alvolio.webservice;

import timber.log.Timber;

import io.reactivex.a.b.a_2;
import io.reactivex.d.g_2;
import io.reactivex.h_2;

import java.util.concurrent.TimeUnit;

public abstract class LceEndpoint2<Request extends LceRequest, Response extends LceResponse> {

    private static final int RETRIES = 1;

    private static final int TIMEOUT = 60;

    public abstract h_2<Response> apiCall(final Request request);

    /**
     * TIMEOUT is passed in seconds and RETRIES as a count before the LceResponseMap step, which
     * turns each retrofit response into its body or an error.
     */
    h_2<Response> setUp(h_2<retrofit2.Response<Response>> request) {
        return request
                .b(io.reactivex.i.a_2.b())
                .a(TIMEOUT, TimeUnit.SECONDS)
                .a(RETRIES)
                .a(new LceResponseMap())
                .a(a_2.a());
    }

    final class LceResponseMap implements g_2<retrofit2.Response<Response>, Response> {

        private static final int ERROR_CODE_RESEND_EMAIL = 600;

        private LceResponseMap() {
        }

        @Override
        public final Response apply(retrofit2.Response<Response> l_Response) throws Exception {
            Response validResponse = null;
            if (!l_Response.isSuccessful() || l_Response.body() == null) {
                throw new Exception("HTTP " + l_Response.code() + " " + l_Response.message());
            }
            LceResponse.Status status = l_Response.body().Status;
            Timber.d("%s Status: Version: %d, Value: %b, Code: %d, Display: %s", l_Response.body().getClass().getCanonicalName(), status.Version, status.StatusValue, status.StatusCode, status.StatusDisplay);

            // Code 600 is thrown even when StatusValue is true, which is why it is tested before
            // the success check.
            if (ERROR_CODE_RESEND_EMAIL == status.StatusCode) {
                throw status;
            }

            if (status.StatusValue) {
                validResponse = l_Response.body();
            } else {
                throw status;
            }

            return validResponse;
        }
    }
}
