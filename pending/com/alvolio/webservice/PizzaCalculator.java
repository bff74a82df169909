/*
 * Asks the service for suggested quantities for a party of adults and children and the kinds of
 * food wanted, and keeps the raw Response on a static stream. apiCall builds a Request whose
 * DesiredItems list holds one type string per wanted category. It then wraps the call with
 * ResponseToResponse, which passes each response through unchanged. Screens attach with
 * resubscribe and detach with unsubscribe, and shouldInitialize is true only before the first
 * apiCall.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.CalculatorItem;
import com.alvolio.webservice.json.Item;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.List;

public class PizzaCalculator extends LceEndpoint {

    public static final String METHOD_NAME = "PizzaCalculator";
    private static final String APP_ID = "YOUR_PIZZA_CALCULATOR_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    /**
     * Category strings placed in DesiredItems; these exact values are what the request carries.
     */
    public static final String ITEM_TYPE_DRINKS = "DRINKS";
    public static final String ITEM_TYPE_PIZZA = "PIZZA";
    public static final String ITEM_TYPE_SIDES = "SIDES";

    /**
     * Typed on Response itself, because the mapper returns its input unchanged.
     */
    private static h_2<Response> _observable;
    private static LceObserver _observer;

    public static void apiCall(int numAdults, int numChildren, boolean wantsPizza, boolean wantsSides, boolean wantsDrinks, Context pContext) {
        Timber.d("apiCall() called with: numAdults = [%s], numChildren = [%s], wantsPizza = [%s], wantsSides = [%s], wantsDrinks = [%s]", numAdults, numChildren, wantsPizza, wantsSides, wantsDrinks);
        // Disposes the previous observer before the stream it watched is replaced.
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().pizzaCalculator(new Request(
                numAdults,
                numChildren,
                wantsPizza,
                wantsSides,
                wantsDrinks,
                pContext)), new ResponseToResponse());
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

    public static void resubscribe(LceObserver<Response> observer) {
        // Does nothing before the first apiCall. The observer is recorded only if attaching does
        // not throw.
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    public static class Response extends LceResponse {
        public List<CalculatorItem> Items;
        public List<Item> SuggestedItems;
    }

    public static final class Request extends LceRequest {
        /**
         * Sized for the three categories. The order is always pizza, sides, drinks for whichever
         * are wanted.
         */
        private final List<String> DesiredItems = new ArrayList<>(3);
        private final int NumberOfAdults;
        private final int NumberOfChildren;

        public Request(int numAdults, int numChildren, boolean wantsPizza, boolean wantsSides, boolean wantsDrinks, Context pContext) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    pContext);
            this.NumberOfAdults = numAdults;
            this.NumberOfChildren = numChildren;
            // For example, wantsPizza true, wantsSides false and wantsDrinks true gives ["PIZZA",
            // "DRINKS"]; all three false leaves the list empty.
            if (wantsPizza) this.DesiredItems.add(ITEM_TYPE_PIZZA);
            if (wantsSides) this.DesiredItems.add(ITEM_TYPE_SIDES);
            if (wantsDrinks) this.DesiredItems.add(ITEM_TYPE_DRINKS);
        }

    }

    /**
     * Identity mapper, so wrapLceResponse can still be given a mapper and observers receive both
     * Items and SuggestedItems.
     */
    final static class ResponseToResponse extends LceResponseMap<Response, Response> {

        private ResponseToResponse() {}

        @Override
        public final Response map(Response response) {
            return response;
        }
    }
}
