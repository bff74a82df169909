package com.alvolio.webservice;

import timber.log.Timber;

import com.crashlytics.android.a_2;
import com.google.a.f_2;

import io.reactivex.d.g_2;

import retrofit2.Response;

public abstract class LceResponseMap<T extends LceResponse, U> implements g_2<Response<T>, U> {

    private static final int ERROR_CODE_RESEND_EMAIL = 600;

    @Override
    public U apply(Response<T> l_Response) throws Exception {
        T validResponse = null;
        final LceResponse.Status status = l_Response.body().Status;

        a_2.a("RequestURL", l_Response.raw().a.a.toString());
        a_2.a(new f_2().a(l_Response));

        Timber.d("%s Status: Version: %d, Value: %b, Code: %d, Display: %s", l_Response.body().getClass().getName(), status.Version, status.StatusValue, status.StatusCode, status.StatusDisplay);

        if (ERROR_CODE_RESEND_EMAIL == status.StatusCode) {
            validResponse = null;
        } else if (status.StatusValue) {
            validResponse = l_Response.body();
        } else {
            throw status;
        }

        return map(validResponse);
    }

    public abstract U map(T response);
}
