/*
 * Sets an account's favorite franchise store, authenticated by e-mail address and password, and
 * keeps the pending call in static state shared by every caller. apiCall releases any current
 * observer and stores the wrapped observable, and does nothing further with it. Any result reaches
 * a screen only after resubscribe hands that observable an observer. unsubscribe releases the
 * observer, and shouldInitialize tells whether a request has been built.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class SetFavoriteStoresForAccount extends LceEndpoint {
    public static final String METHOD_NAME = "SetFavoriteStoresForAccount";
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_SET_FAVORITE_STORES_FOR_ACCOUNT_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    public static void apiCall(String emailAddress, String password, int storeId, Context context) {
        // The password is logged as "***", while the e-mail address and store id are printed as
        // given.
        Timber.d("apiCall() called with: emailAddress = [%s], password = [%s], storeID [%s]"
                , emailAddress, "***", storeId);
        // The old observer is disposed before the observable it watched is replaced.
        unsubscribe();
        // apiCall ends once this observable is stored; resubscribe is the only method here that
        // passes it an observer.
        _observable = wrapLceResponse(LceWebservice
                .getApiInstance()
                .setFavoriteStoresForAccount(new Request(emailAddress, password, storeId, context)));
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // With no observable yet, the observer is dropped, so _observer keeps its earlier value.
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
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Unlike the request classes beside it, this one is not final.
     */
    public static class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;
        /**
         * The storeId argument of apiCall ends up in this field.
         */
        private final int FavoriteFranchiseStoreId;
        
        public Request(String emailAddress, String password, int favoriteFranchiseStoreId, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            this.EmailAddress = emailAddress;
            this.Password = password;
            this.FavoriteFranchiseStoreId = favoriteFranchiseStoreId;
        }
    }
}
