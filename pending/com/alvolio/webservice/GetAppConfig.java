package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Features;
import com.alvolio.webservice.json.Kochava;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * Wrapper around LceWebservice, calling the GetAppConfig endpoint
 * <p/>
 * Used to determine if the current version is valid, and what features are available
 * <p/>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(Context)}
 * if needed.
 */
public class GetAppConfig extends LceEndpoint {
    private static final String APP_ID = "YOUR_GET_APP_CONFIG_APP_ID";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "GetAppConfig";
    /**
     * Only the most recent call is kept, in a static field shared by every caller.
     */
    private static h_2<Response> _observable;
    private static LceObserver _observer;

    /**
     * Takes only a context. The request carries nothing beyond the shared header values.
     */
    public static void apiCall(Context context) {
        Timber.d("apicall() called");
        unsubscribe();

        Request request = new Request(context);

        ResponseToResponse responseToResponse = new ResponseToResponse();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().getAppConfig(request), responseToResponse);
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<Response> observer) {
        if (_observable == null) return;
        GetAppConfig._observable.a(observer);
        GetAppConfig._observer = observer;
    }

    /**
     * _observable is never cleared in this class, so after the first apiCall this returns false
     * for the rest of the process.
     */
    public static boolean shouldInitialize() {
        return _observable == null;
    }

    /**
     * Disposes only the observer. The stored call is kept, so resubscribe can attach to it again.
     */
    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Identity mapping, so observers receive the full Response, including Kochava and Features.
     */
    static final class ResponseToResponse extends LceResponseMap<Response, Response> {
        private ResponseToResponse() {}

        /**
         * @param response the response to map
         *
         * @return the response unchanged
         */
        @Override
        public final Response map(Response response) {
            return response;
        }
    }

    public static class Response extends LceResponse {
        /**
         * Kochava, info specific to kochava use
         */
        public Kochava Kochava;
        /**
         * Features, list of features that may be enabled or disabled
         */
        public Features Features;
        public String SupportedVersion;           //Minimum version of the app supported by this web service
        public String LceChannel;                 //The current channel
        public String AppName;                    //The current Application Name from our devices
    }

    /**
     * This Request is not final and its constructor is protected, so it can be subclassed and
     * built from within this package.
     */
    public static class Request extends LceRequest {
        protected Request(Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
        }
    }
}
