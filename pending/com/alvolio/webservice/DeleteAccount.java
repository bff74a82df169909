package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * Wrapper around LceWebservice, calling the DeleteAccount endpoint
 * <p/>
 * Permanently deletes the provided account.
 * <p/>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(String, String, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(String, String, Context)}
 * if needed.
 */
public class DeleteAccount extends LceEndpoint {
    public static final String METHOD_NAME = "DeleteAccount";
    private static final String APP_ID = "YOUR_DELETE_ACCOUNT_APP_ID";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    /**
     * Only the most recent call is kept, in a static field shared by every caller.
     */
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;

    /**
     * Deletes an account using the email address and password provided via the UI
     */
    public static void apiCall(String emailAddress, String password, Context context) {
        // The password is masked; the email address is logged in full.
        Timber.d("apiCall() called with: emailAddress = [%s], password = [%s]", emailAddress, "***");

        unsubscribe();
        Request request = new Request(emailAddress, password, context);
        // No mapper is passed, so observers receive the reply as a plain LceResponse.
        _observable = wrapLceResponse(
                LceWebservice
                        .getApiInstance()
                        .deleteAccount(request));
        _observable.c()
                .dispose();
    }

    /**
     * Re-subscribes an @param observer to an existing call.
     */
    public static void resubscribe(LceObserver<LceResponse> observer) {
        if (_observable == null) return;
        DeleteAccount._observable.a(observer);
        DeleteAccount._observer = observer;
    }

    /**
     * @return false if there is an existing call in progress. If true, initialize with {@link #apiCall(String, String, Context)}
     */
    public static boolean shouldInitialize() {
        return _observable == null;
    }

    /**
     * Disposes only the observer. The stored call is kept, so resubscribe can attach to it again.
     */
    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Besides the shared header values, the body carries only the email address and the password.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;

        public Request(String emailAddress, String password, Context context) {

            super(
                    APP_ID,
                    DeviceInfo2.platform,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION, context);

            this.EmailAddress = emailAddress;
            this.Password = password;
        }
    }
}
