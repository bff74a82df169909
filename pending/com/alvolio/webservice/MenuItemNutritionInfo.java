/*
 * Requests nutrition data for one menu item and keeps the resulting stream of NutritionInfo lists
 * in static fields, with the same attach, detach and shouldInitialize pattern as the other
 * endpoints. apiCall reads the user id and a store id from the default shared preferences and
 * passes them to the service with the device id. ResponseToNutritionInfo returns the
 * IndividualNutritionItems list from each response.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.NutritionInfo;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

public class MenuItemNutritionInfo extends LceEndpoint {
    public static final String METHOD_NAME = "MenuItemNutritionInfoJSON2";

    public static final String PARAMETER_MENU_ITEM_CODE = "MenuItemCode";

    private final static String APP_ID = "YOUR_MENU_ITEM_NUTRITION_INFO_APP_ID";

    private static String APP_NAME = "lceandroid";

    private static h_2<List<NutritionInfo>> _observable;
    private static LceObserver _observer;

    public static void apiCall(String menuItemCode, Context pContext) {
        Timber.d("apiCall() called with: menuItemCode = [%s]", menuItemCode);
        unsubscribe();
        // rfstoreId is optional. When it is absent, the numeric store argument becomes 0 and both
        // string store arguments are null. A stored value that is not an integer, such as "abc",
        // makes Integer.parseInt throw NumberFormatException out of apiCall.
        String rfStoreId = PreferenceManager.getDefaultSharedPreferences(pContext).getString("rfstoreId", null);
        // The same rfstoreId is sent three times: once parsed (for example "512" becomes 512) and
        // twice as the raw string.
        _observable = wrapLceResponse(LceWebservice.getApiInstance().menuItemNutritionInfo(
                APP_ID,
                DeviceInfo2.CULTURE_CODE,
                menuItemCode,
                APP_NAME,
                DeviceInfo2.getDeviceId(pContext),
                PreferenceManager.getDefaultSharedPreferences(pContext).getString("userId", null),
                rfStoreId != null ? Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(pContext).getString("rfstoreId", null)) : 0,
                rfStoreId,
                rfStoreId), new ResponseToNutritionInfo());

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
     * Does nothing before the first apiCall. Exceptions from attaching are not caught here and
     * reach the caller.
     */
    public static void resubscribe(LceObserver<List<NutritionInfo>> observer) {
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    public static class Response extends LceResponse {
        public List<NutritionInfo> IndividualNutritionItems;
    }

    final static class ResponseToNutritionInfo extends LceResponseMap<Response, List<NutritionInfo>> {

        private ResponseToNutritionInfo() {}

        @Override
        public final List<NutritionInfo> map(Response response) {
            // Returns whatever the field holds, including null, with no copy or filtering.
            return response.IndividualNutritionItems;
        }
    }
}
