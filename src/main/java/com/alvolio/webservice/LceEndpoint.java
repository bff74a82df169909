package com.alvolio.webservice;

import android.os.Bundle;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public abstract class LceEndpoint {

    public static final String EXTRA_IN_FLIGHT = "extra_in_flight";

    /**
     * 3 retries
     */
    protected static final int RETRIES = 3;
    /**
     * 1 retry
     */
    protected static final int RETRIES_LONG = 1;
    /**
     * 30 second timeout
     */
    protected static final long TIMEOUT_30SECONDS = 30;
    /**
     * 60 second timeout
     */
    protected static final long TIMEOUT_60SECONDS = 60;


    /**
     * Default chain: passes the 30 second value and RETRIES (3), then customMap turns the raw
     * response into the type observers receive.
     */
    protected static <T, U extends LceResponse> Maybe<T> wrapLceResponse(Maybe<Response<U>> upstream,
                                                                       LceResponseMap<U, T> customMap) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(TIMEOUT_30SECONDS, TimeUnit.SECONDS)
            .retry(RETRIES).map(customMap).cache();
    }

    /**
     * Same chain, with a timeout and retry count chosen by the caller.
     */
    protected static <T, U extends LceResponse> Maybe<T> wrapLceResponse(Maybe<Response<U>> upstream,
                                                                       LceResponseMap<U, T> customMap, long timeout, int retries) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(timeout, TimeUnit.SECONDS)
            .retry(retries).map(customMap).cache();
    }

    /**
     * For calls whose response needs no conversion; LceResponseTransparentMap is used as the map.
     */
    protected static Maybe<LceResponse> wrapLceResponse(Maybe<Response<LceResponse>> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(TIMEOUT_30SECONDS, TimeUnit.SECONDS)
            .retry(RETRIES).map(new LceResponseTransparentMap()).cache();
    }

    /**
     * Calls the api on first creation, or again when it was in flight and its observable was lost.
     *
     * @return true when the api was called or is still in flight
     */
    public static boolean onCreateHelper(Bundle savedState, LceEndpointCallbacks callbacks) {
        if (savedState == null) { // first time in, call api
            callbacks.callApi();
            return true;
        }

        // A bundle without this key reads false, so the call is treated as finished.
        boolean finish = savedState.getBoolean(EXTRA_IN_FLIGHT);
        if (finish) { // we are getting here still cause the api is not done
            // The call is still in flight, but shouldInitializeApi reports no observable, so the
            // call is issued again.
            if (callbacks.shouldInitializeApi()) { // we lost our observable
                callbacks.callApi();
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Saves whether the api call is still in flight.
     */
    public static void onSaveInstanceStateHelper(Bundle outState, boolean subscribing) {
        // Pairs with onCreateHelper. Pass true while an observer is still waiting for a result.
        outState.putBoolean(EXTRA_IN_FLIGHT, subscribing);
    }

    public interface LceEndpointCallbacks {

        void callApi();

        void unsubscribe();

        void resubscribe();

        boolean shouldInitializeApi();
    }
}
