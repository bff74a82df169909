/*
 * Asks the service to remove one saved favourite for a user at a store, and keeps the resulting
 * stream of plain LceResponse values in a static field. The request carries email, password,
 * favourite id and store id. apiCall disposes any current observer before replacing the stream.
 * resubscribe attaches and records a new observer that unsubscribe can later dispose of. No mapper
 * is used, so observers receive the base response.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class RemoveFavoriteItems extends LceEndpoint {
    public static final String METHOD_NAME = "RemoveFavoriteItems";
    private static final String APP_ID = "YOUR_REMOVE_FAVORITE_ITEMS_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;

    public static void apiCall(String email, String password, int favoriteId, int franchiseStoreId, Context pContext) {
        // Logs the email and both ids but not the password.
        Timber.d("apiCall() called with email = [%s], favoriteID = [%s], franchiseStorId = [%s]", email, favoriteId, franchiseStoreId);
        // Disposes the previous observer before the stream it watched is replaced.
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().removeFavoriteItems(new Request(email, password, favoriteId, franchiseStoreId, pContext)));
        _observable.c().dispose();
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // Does nothing before the first apiCall. Errors from attaching propagate, and the observer
        // is then not recorded.
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    /**
     * Carries credentials along with the favourite and store ids on top of the common LceRequest
     * fields.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;
        private final int FavoriteId;
        private final int FranchiseStoreId;

        public Request(String pEmail, String pPassword, int pFavoriteId, int pFranchiseStorId, Context pContext) {
            super(
                    APP_ID,
                    DeviceInfo2.platform,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    pContext
            );
            EmailAddress = pEmail;
            Password = pPassword;
            FavoriteId = pFavoriteId;
            FranchiseStoreId = pFranchiseStorId;


        }

    }
}
