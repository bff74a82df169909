/*
 * Fetches the job list for a franchise store and hands it to observers as a List<Jobs>. It does
 * not build a request object. apiCall gathers the device id from the device and the user id and
 * stored store id from default shared preferences, then passes them as separate API arguments.
 * wrapLceResponse gets the ResponseToJobsList mapper, so subscribers see the mapped list instead
 * of the raw response. The static observable and observer follow the same attach and release cycle
 * as the other endpoints.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Jobs;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

public class StoreJobs extends LceEndpoint {
    public static final String METHOD_NAME = "StoreJobsJSON";
    public static final String PARAMETER_FRANCHISE_STORE_ID = "FranchiseStoreID";
    private static h_2<List<Jobs>> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_STORE_JOBS_APP_ID";
    private static String APP_NAME = "lceandroid";

    public static void apiCall(int franchiseStoreId, Context context) {
        Timber.d("apiCall() called with: franchiseStoreId = [%s]", franchiseStoreId);
        // The previous observer is released before the shared observable is replaced.
        unsubscribe();

        // The device id is read from the context on each call instead of coming from a fixed
        // constant.
        String deviceId = DeviceInfo2.getDeviceId(context);
        // Both preference lookups default to null, so a user or store id that was never saved is
        // sent as null.
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);
        String rfid = PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null);
        // Fails early if the stored id is not numeric
        if (rfid != null)
            Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null));

        _observable = wrapLceResponse(LceWebservice
                        .getApiInstance()
                        .storeJobs(APP_ID, DeviceInfo2.platform, franchiseStoreId, APP_NAME, deviceId, userId, rfid, rfid)
                , new ResponseToJobsList());
        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    /**
     * The observer is typed to List<Jobs> because the stored observable already carries the mapped
     * list.
     */
    public static void resubscribe(LceObserver<List<Jobs>> observer) {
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

    public static class Response extends LceResponse {
        public List<Jobs> Jobs;
    }

    /**
     * Its constructor is private, so only this class creates the mapper, which it does in apiCall.
     */
    static final class ResponseToJobsList extends LceResponseMap<Response, List<Jobs>> {
        private ResponseToJobsList() {
        }

        @Override
        public final List<Jobs> map(Response content) {
            // Nothing is copied or checked, so a null Jobs field reaches observers as null.
            return content.Jobs;
        }
    }
}
