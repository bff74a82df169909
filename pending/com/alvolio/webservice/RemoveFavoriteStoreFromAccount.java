/*
 * Starts and tracks one request that removes a store from an account's favorites, identified by
 * e-mail address, password and franchise store id. apiCall first drops any current observer, then
 * builds a Request carrying fixed client metadata and wraps the API call with wrapLceResponse. The
 * result is kept in a static field that every caller of this class shares. Screens attach to it
 * through resubscribe and detach through unsubscribe, and shouldInitialize tells whether apiCall
 * has run yet.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class RemoveFavoriteStoreFromAccount extends LceEndpoint {
    public static final String METHOD_NAME = "RemoveFavoriteStoreFromAccount";
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_REMOVE_FAVORITE_STORE_FROM_ACCOUNT_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    public static void apiCall(String emailAddress, String password, int franchiseStoreId, Context context) {
        // The password never reaches the log; the literal "***" is passed in its place.
        Timber.d("apiCall() called with email = [%s], password = [%s]", emailAddress, "***");
        // Disposing the old observer first means a screen still attached to an earlier call stops
        // getting results before the static observable is replaced.
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().removeFavoriteStoreFromAccount(new Request(emailAddress, password,
                franchiseStoreId, context)));
        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // With no request made yet, the observer is neither attached nor stored, so a later
        // unsubscribe will not dispose it.
        if (_observable == null) {
            return;
        } else {
            _observable.a(observer);
        }
        _observer = observer;
    }

    public static boolean shouldInitialize() {
        // Once apiCall has run this stays false, because unsubscribe clears only the observer and
        // never the observable.
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;
        private final int RemoveFranchiseStoreId;
        
        public Request(String emailAddress, String password, int franchiseStoreId, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            this.EmailAddress = emailAddress;
            this.Password = password;
            this.RemoveFranchiseStoreId = franchiseStoreId;
        }
    }
}
