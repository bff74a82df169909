package com.alvolio.webservice;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * This returns links to the current Terms of Service and Privacy Policy.
 */
public class GetLegalDocuments extends LceEndpoint {

    private static final String APP_ID = "<GET_LEGAL_DOCUMENTS_APP_ID>";
    private static String AppName = "lceandroid";
    public static final String METHOD_NAME = "GetLegalDocuments";

    private static h_2<Response> _observable;
    private static LceObserver _observer;

    /**
     * Each call replaces the shared observable. The previous observer is disposed first, so it is
     * not left attached to a result that is no longer tracked.
     */
    public static void apiCall(Context context) {
        Timber.d("apiCall() called");

        unsubscribe();

        String deviceId = DeviceInfo2.getDeviceId(context);

        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);

        String franchiseStoreIdString = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "rfstoreId", null);

        // With no stored store id, 0 is sent as the int and null for both string arguments. A
        // stored value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        int franchiseStoreId = 0;
        if (franchiseStoreIdString != null) {
            franchiseStoreId = Integer.parseInt(
                PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null));

        }

        _observable = wrapLceResponse(
            LceWebservice.getApiInstance().getLegalDocuments(APP_ID, DeviceInfo2.apiKey, AppName,
                deviceId, userId, franchiseStoreId, franchiseStoreIdString, franchiseStoreIdString),
            new ResponseToResponse());
        _observable.c().dispose(); // fetch data immediately
    }

    /**
     * Only the latest observer is remembered. Call unsubscribe first, or an earlier observer will
     * never be disposed by this class.
     */
    public static void resubscribe(LceObserver<Response> observer) {
        if (_observable == null) { // nothing available yet
            return;
        }
        _observable.a(observer);
        _observer = observer;
    }

    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer == null) {
            return;
        }
        _observer.dispose();
        _observer = null;
    }

    public static class Response extends LceResponse {

        /**
         * The website URL of the Android license agreement
         */
        public String Android_SLUrl;

        /**
         * The website URL for the Privacy Policy
         */
        public String PPUrl;

        /**
         * The version of the Privacy policy
         */
        public int PPVersion;
        /**
         * The website URL for the Terms of Service
         */
        public String TOSUrl;
        /**
         * The version of the Terms of Service
         */
        public int TOSVersion;
    }

    /**
     * Identity map: observers receive the parsed Response unchanged.
     */
    static final class ResponseToResponse extends LceResponseMap<Response, Response> {

        private ResponseToResponse() {}

        @Override
        public final Response map(final Response response) {
            return response;
        }
    }
}
