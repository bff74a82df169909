/*
 * Marks one franchise store as the favorite for an account, identified by e-mail address only;
 * unlike the password-based calls in this package, no credential is sent. The pending call lives
 * in static fields shared by all callers. apiCall replaces it after releasing the old observer,
 * resubscribe attaches and records a new observer, and unsubscribe releases it.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class SetFavoriteStore extends LceEndpoint {
    public static final String METHOD_NAME = "SetFavoriteStore";
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_SET_FAVORITE_STORE_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    public static void apiCall(String emailAddress, int franchiseStoreId, Context context) {
        // The int is boxed for the %s placeholder, so a store id of 42 is logged as "[42]".
        Timber.d("apiCall() called with: emailAddress = [%s], franchiseStoreId = [%s]"
                , emailAddress, franchiseStoreId);
        // This releases any observer of a previous call before the shared observable is
        // overwritten.
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().setFavoriteStore(new Request(emailAddress,
                franchiseStoreId, context)));
        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // A call made before apiCall is ignored, and the observer is not stored.
        if (_observable == null) {
            return;
        } else {
            _observable.a(observer);
        }
        _observer = observer;
    }

    public static boolean shouldInitialize() {
        // Only apiCall sets _observable, so this is true exactly until the first apiCall.
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Holds the e-mail address and the store id; the client metadata comes from the shared
     * constants.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final int FranchiseStoreId;

        public Request(String emailAddress, int franchiseStoreId, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

            this.EmailAddress = emailAddress;
            this.FranchiseStoreId = franchiseStoreId;
        }
    }
}
