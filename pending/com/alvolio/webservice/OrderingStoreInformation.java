/*
 * Fetches ordering details for one store and exposes them as a Store through a static stream.
 * Those details are hours, service methods, amenities, payment methods and current local time.
 * apiCall disposes any current observer, builds a Request with the store id, the user's email,
 * password and special-user flag, and wraps the service call with ResponseToStore. Screens attach
 * with resubscribe and detach with unsubscribe. shouldInitialize stays true until the first
 * apiCall.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Hours;
import com.alvolio.webservice.json.LceDateTime;
import com.alvolio.webservice.json.ServiceMethod;
import com.alvolio.webservice.json.Store;
import com.alvolio.webservice.json.StoreHour;
import com.alvolio.webservice.json.StoreStoreInfo;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

public class OrderingStoreInformation extends LceEndpoint {

    public static final String METHOD_NAME = "OrderingStoreInformation";

    public static final String PARAMETER_FRANCHISE_STORE_ID = "FranchiseStoreId";

    private static final String APP_ID = "YOUR_ORDERING_STORE_INFORMATION_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    /**
     * Stream from the latest apiCall; null until then, and never cleared in this class.
     */
    private static h_2<Store> _observable;
    /**
     * Observer recorded by resubscribe so that unsubscribe can dispose of it.
     */
    private static LceObserver _observer;

    public static void apiCall(int franchiseStoreId, String pEmail, String pPassword, boolean pIsSpecialUser, Context context) {
        Timber.d("apiCall() called with: franchiseStoreId = [%s]", franchiseStoreId);
        // Detaches the old observer before the stream it watched is replaced.
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().orderingStoreInformation(
                new Request(
                        franchiseStoreId,
                        pEmail,
                        pPassword,
                        pIsSpecialUser,
                        context)
        ), new ResponseToStore());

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

    public static void resubscribe(LceObserver<Store> observer) {
        if (_observable == null) return;
        // A failure while attaching is logged to Timber and reported to Crashlytics instead of
        // propagating. The observer is then not stored, so unsubscribe will not dispose of it.
        try {
            _observable.a(observer);
            _observer = observer;
        } catch (Throwable e) {
            Timber.d(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * Deserialised body. ResponseToStore hands the whole object to the Store constructor, which
     * decides how these fields are used.
     */
    public static class Response extends LceResponse {
        public List<StoreHour> FutureOrderingHours;
        public List<StoreHour> FutureStoreHours;
        public List<Hours> StoreHours;
        public StoreStoreInfo StoreInfo;
        public List<ServiceMethod> ServiceMethods;
        public List<String> Amenities;
        public List<String> PaymentMethods;
        public LceDateTime CurrentLocalStoreTime;
    }

    /**
     * Carries the store id and the user's credentials and flag on top of the common fields passed
     * up to LceRequest.
     */
    public static final class Request extends LceRequest {
        private final int FranchiseStoreId;
        private final String EmailAddress;
        private final String Password;
        private final boolean IsSpecialUser;

        public Request(int franchiseStoreId, String pEmail, String pPassword, boolean pIsSpecialUser, Context context) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    context
            );
            FranchiseStoreId = franchiseStoreId;
            EmailAddress = pEmail;
            Password = pPassword;
            IsSpecialUser = pIsSpecialUser;
        }

    }

    final static class ResponseToStore extends LceResponseMap<Response, Store> {

        private ResponseToStore() {}

        @Override
        public final Store map(Response response) {
            // Builds a new Store from the full response each time a response arrives.
            return new Store(response);
        }
    }
}
