/*
 * Starts and tracks one request that removes a saved payment token from the account with the given
 * e-mail address. All endpoint state is static and shared by every caller. Each apiCall disposes
 * the previous observer and stores a new wrapped observable. resubscribe attaches an observer to
 * that stored observable and remembers it, so the next unsubscribe or apiCall can dispose it.
 * shouldInitialize reports whether any request has been built.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class RemovePaymentTokenFromAccount extends LceEndpoint {
    public static final String METHOD_NAME = "RemovePaymentTokenFromAccount";
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_REMOVE_PAYMENT_TOKEN_FROM_ACCOUNT_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    
    private Context context;

    public RemovePaymentTokenFromAccount(Context context) {
        this.context = context;
    }

    public static void apiCall(String emailAddress, String paymentToken, Context context) {
        // The token is masked as "***" in the log, and only the e-mail address is printed as
        // given.
        Timber.d("apiCall() called with: emailAddress = [%s], paymentToken = [%s]"
                , emailAddress, "***");

        // This must run before _observable is reassigned, so the observer of the earlier call is
        // released instead of being orphaned.
        unsubscribe();

        _observable = wrapLceResponse(LceWebservice
                .getApiInstance()
                .removePaymentTokenFromAccount(new Request(emailAddress, paymentToken, context)));

        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // When called before apiCall, this returns without keeping the observer, so _observer
        // stays as it was.
        if (_observable == null) {
            return;
        } else {
            _observable.a(observer);
        }

        _observer = observer;
    }

    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        // The null check and the reset make repeated calls a no-op after the first one.
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Holds the account e-mail and the token to remove; the shared client metadata goes to
     * LceRequest's constructor.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String PaymentToken;

        public Request(String emailAddress, String paymentToken, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            this.EmailAddress = emailAddress;
            this.PaymentToken = paymentToken;
        }
    }
}
