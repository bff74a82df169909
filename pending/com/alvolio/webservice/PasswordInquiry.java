/*
 * Sends a password inquiry for an email address and keeps the resulting stream of plain
 * LceResponse values in a static field for screens to observe. apiCall wraps the service call
 * without a mapper, so observers get the base response as it arrives. The unsubscribe and
 * resubscribe pair keeps at most one observer recorded.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class PasswordInquiry extends LceEndpoint {
    public static final String METHOD_NAME = "PasswordInquiry";
    private static final String APP_ID = "YOUR_PASSWORD_INQUIRY_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;

    public static void apiCall(String pEmail, Context pContext) {
        Timber.d("apiCall() called with: emailAddress = [%s]", pEmail);
        unsubscribe();
        // No mapper is passed, which matches the stream type LceResponse; there are no extra
        // response fields to convert.
        _observable = wrapLceResponse(LceWebservice.getApiInstance().passwordInquiry(new Request(pEmail, pContext)));
        _observable.c().dispose();
    }

    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // Does nothing before the first apiCall. Errors from attaching propagate to the caller,
        // and the observer is then not recorded.
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    /**
     * Adds only the email address to the common LceRequest fields.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;

        public Request(String pEmail, Context pContext) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    pContext
            );
            EmailAddress = pEmail;
        }

    }
}
