package com.alvolio.webservice;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Coupons;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * Wrapper around LceWebservice, calling the CouponsAvailable endpoint
 * <p>
 * Retrieves available coupon deals by store ID
 * <p>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(int, int, int, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(int, int, int, Context)}
 * if needed.
 */
public class CouponsAvailable extends LceEndpoint {
    public static final String PARAMETER_FRANCHISE_STORE_ID = "FranchiseStoreID";
    public static final String PARAMETER_WIDTH = "width";
    public static final String PARAMETER_HEIGHT = "height";
    public static final String METHOD_NAME = "CouponsAvailableJSON";
    private static final String APP_ID = "YOUR_COUPONS_AVAILABLE_APP_ID";
    private static String APP_NAME = "lceandroid";


    /**
     * Only the most recent call is kept, in a static field shared by every caller.
     */
    private static h_2<List<Coupons>> _observable;
    private static LceObserver _observer;

    /**
     * Retrieves coupon deals for a specified store based on store ID.
     */
    public static void apiCall(int franchiseStoreId, int width, int height, Context context) {
        // Only the store id and the image size are logged. The device, loyalty and store ids read
        // below are not.
        Timber.d("apiCall() called with: " + "franchiseStoreId = [%s], width = [%s], height = [%s]", franchiseStoreId, width, height);
        unsubscribe();


        String deviceType = DeviceInfo2.platform;
        String clientId = DeviceInfo2.getDeviceId(context);
        // Both preference reads return null when the key was never saved, and that null is passed
        // straight to the service.
        String loyaltyId = PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);
        String rfStoreId = PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null);
        // A stored rfstoreId that is not a whole number makes parseInt throw
        // NumberFormatException. That happens after the previous observer was disposed and before
        // any request is sent.
        if (rfStoreId != null) {
            int storeNumber = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null));
        }

        ResponseToCouponsList responseToCouponsList = new ResponseToCouponsList();

        // rfStoreId fills both of the last two arguments.
        _observable = wrapLceResponse(
                LceWebservice.getApiInstance()
                        .couponsAvailable(CouponsAvailable.APP_ID,
                                deviceType,
                                franchiseStoreId,
                                width,
                                height,
                                APP_NAME,
                                clientId,
                                loyaltyId,
                                rfStoreId,
                                rfStoreId),
                responseToCouponsList);
        _observable.c()
                .dispose();
    }

    /**
     * Re-subscribes an @param observer to an existing call.
     */
    public static void resubscribe(LceObserver<List<Coupons>> observer) {
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    /**
     * @return false if there is an existing call in progress. If true, initialize with {@link #apiCall(int, int, int, Context)}
     */
    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    static final class ResponseToCouponsList extends LceResponseMap<Response, List<Coupons>> {
        private ResponseToCouponsList() {}

        /**
         * Returns the list as received. A reply without Coupons gives null here, not an empty
         * list.
         */
        @Override
        public final List<Coupons> map(Response response) {
            return response.Coupons;
        }
    }

    public static class Response extends LceResponse {
        public List<Coupons> Coupons;
    }
}
