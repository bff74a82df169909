/*
 * Shared mapping step: it rejects unsuccessful or bodyless responses and records the request URL
 * and a JSON dump of the response to Crashlytics. It then hands the body, or null for code 600, to
 * the subclass map. A false status value throws the ResponseStatus itself.
 */
package com.alvolio.webservice;

import timber.log.Timber;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import retrofit2.Response;

public abstract class LceResponseMap<T extends LceResponse, U> implements Function<Response<T>, U> {

    private static final int ERROR_CODE_RESEND_EMAIL = 600;

    @Override
    public U apply(Response<T> l_Response) throws Exception {
        T validResponse = null;
        if (!l_Response.isSuccessful() || l_Response.body() == null) {
            throw new Exception("HTTP " + l_Response.code() + " " + l_Response.message());
        }
        final ResponseStatus status = l_Response.body().getResponseStatus();

        Crashlytics.setString("RequestURL", l_Response.raw().request().url().toString());
        Crashlytics.log(new Gson().toJson(l_Response));

        Timber.d("%s Status: Version: %d, Value: %b, Code: %d, Display: %s", l_Response.body().getClass().getName(), status.getVersion(), status.getStatusValue(), status.getStatusCode(), status.getStatusDisplay());

        // Code 600 is checked first, so map receives null for it even when getStatusValue is true;
        // map implementations must accept null.
        if (ERROR_CODE_RESEND_EMAIL == status.getStatusCode()) {
            validResponse = null;
        } else if (status.getStatusValue()) {
            validResponse = l_Response.body();
        } else {
            throw status;
        }

        return map(validResponse);
    }

    public abstract U map(T response);
}
