/*
 * Asks the server for a store's upsell item for a given image width and list of items, and hands
 * the parsed response on unchanged. apiCall disposes any current observer, builds a Request and
 * wraps the call with wrapLceResponse, using its 30-second timeout and three retries. The result
 * stays in a static field until the next apiCall. resubscribe attaches one observer to it and
 * unsubscribe disposes that observer.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Item;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * This gets the store’s upsell item’s menu item code and image UUID.
 */
public class GetUpsellItem extends LceEndpoint {

    private static final String APP_ID = "<GET_UPSELL_ITEM_APP_ID>";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "<DEVICE_ID>";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "GetUpsellItem";

    private static h_2<Response> _observable;
    private static LceObserver _observer;

    /**
     * No method here clears _observable, so once this has run, shouldInitialize stays false for as
     * long as the class stays loaded.
     */
    public static void apiCall(int franchiseStoreId, int width, List<Item> items, Context context) {
        Timber.d("apiCall() called with: franchiseStoreId = [%s], width = [%s], items = [%s]", franchiseStoreId, width, items);

        unsubscribe();

        _observable = wrapLceResponse(
            LceWebservice.getApiInstance().getUpsellItem(new Request(franchiseStoreId, width, items, context)),
            new ResponseToResponse());
        _observable.c().dispose(); // fetch data immediately
    }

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

    /**
     * Carries a width but no height, alongside the store ID and items; the remaining request
     * values come from the class constants.
     */
    public static final class Request extends LceRequest {

        private final int FranchiseStoreId;
        private final int Width;
        private final List<Item> Items;

        public Request(int franchiseStoreId, int width, List<Item> items, Context context) {
            super(APP_ID, DeviceInfo2.apiKey, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

            FranchiseStoreId = franchiseStoreId;
            Width = width;
            Items = items;
        }
    }


    public static class Response extends LceResponse {

        /**
         * The upsell item’s menu item code
         */
        public String MenuItemCode;
        /**
         * The UUID for the upsell item’s image
         */
        public String ImageUUID;
    }

    /**
     * Identity mapping: the subscriber receives the same Response object that the request
     * produced.
     */
    static final class ResponseToResponse extends LceResponseMap<Response, Response> {

        private ResponseToResponse() {}

        @Override
        public final Response map(final Response response) {
            return response;
        }
    }

}
