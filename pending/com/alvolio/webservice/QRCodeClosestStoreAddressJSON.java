/*
 * Looks up stores near an address and publishes them as a list of StoreInfo on a static stream. It
 * follows the same apiCall, resubscribe and unsubscribe path as the other endpoints, with reset to
 * forget the stream. The mapper turns an absent or empty store list into null. Otherwise it fills
 * missing long and short addresses with empty Address objects, so observers can read both without
 * null checks. It also replaces the static ReceiverUtils.receiver each time a non-empty list
 * arrives.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.ReceiverUtils;
import com.alvolio.webservice.json.Address;
import com.alvolio.webservice.json.StoreInfo;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

public class QRCodeClosestStoreAddressJSON extends LceEndpoint {

    public static final String METHOD_NAME = "QRCodeStoreAddressJSON";

    private final static String APP_ID = "YOUR_QR_CODE_STORE_ADDRESS_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    /**
     * Stream from the latest apiCall; null before it and after reset.
     */
    private static h_2<List<StoreInfo>> _observable;
    private static LceObserver _observer;

    public static void apiCall(String address,String email, String passPhrase, String pPassword,  Context context) {
        Timber.d("apiCall() called with: address = [%s]", address);
        unsubscribe();
        // The second argument, email, fills the Request's FeatureName field.
        _observable = wrapLceResponse(LceWebservice.getApiInstance().qrCodeStoreAddressJSON(new Request(address,email,passPhrase,pPassword,context)), new ResponseToStoreInfoList());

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

    /**
     * Disposes the observer and drops the stream, so shouldInitialize returns true and resubscribe
     * does nothing until the next apiCall.
     */
    public static void reset() {
        unsubscribe();
        _observable = null;
    }

    public static void resubscribe(LceObserver<List<StoreInfo>> observer) {
        // Does nothing when no stream exists. Errors from attaching are not caught here.
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    public static class Response extends LceResponse {
        public List<StoreInfo> StoreInfo;
    }

    public static final class Request extends  LceRequest {
        private final String Address;
        private final String FeatureName;
        private final String PassPhrase;
        private final String Password;

        /**
         * Stores the four strings on top of the common fields passed up to LceRequest.
         */
        public Request(String address, String featureName, String passPhrase, String password, Context context) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    context
            );
            Address = address;
            FeatureName = featureName;
            PassPhrase = passPhrase;
            Password = password;
        }


    }

    final static class ResponseToStoreInfoList extends LceResponseMap<Response, List<StoreInfo>> {

        private ResponseToStoreInfoList() {}

        @Override
        public final List<StoreInfo> map(Response response) {
            // A null or empty list yields null rather than an empty list. For example, a response
            // with StoreInfo = [] reaches observers as null.
            if (response.StoreInfo == null || response.StoreInfo.isEmpty()) {
                return null;
            }
            // Runs only for a non-empty result and replaces any receiver held in the static
            // ReceiverUtils.receiver field.
            ReceiverUtils.receiver = ReceiverUtils.createReceiver();
            // Patches the deserialised StoreInfo objects in place, so the returned list is the
            // same list the response holds.
            for (StoreInfo storeInfo : response.StoreInfo) {
                if (storeInfo.LongAddress == null) {
                    storeInfo.LongAddress = new Address();
                }
                if (storeInfo.ShortAddress == null) {
                    storeInfo.ShortAddress = new Address();
                }
            }
            return response.StoreInfo;
        }
    }

}
