package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * Wrapper around LceWebservice, calling the DeleteNotificationHubRegistration endpoint
 * <p/>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(String, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(String, Context)}
 * if needed.
 */
public class DeleteNotificationHubRegistration extends LceEndpoint {
    public static final String METHOD_NAME = "DeleteNotificationHubRegistration";
    private static final String APP_ID = "YOUR_DELETE_NOTIFICATION_HUB_REGISTRATION_APP_ID";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    /**
     * Only the most recent call is kept, in a static field shared by every caller.
     */
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;

    /**
     * De-register with the Notification Hub
     */
    public static void apiCall(String deviceRegistrationId, Context context) {
        // The registration id is logged in full.
        Timber.d("apiCall() called with: deviceRegistrationId = [%s]", deviceRegistrationId);
        unsubscribe();

        Request request = new Request(deviceRegistrationId, context);

        // No mapper is passed, so observers receive the reply as a plain LceResponse.
        _observable = wrapLceResponse(
                LceWebservice
                        .getApiInstance()
                        .deleteNotificationHubRegistration(request));
        _observable.c()
                .dispose();
    }

    /**
     * Re-subscribes an @param observer to an existing call.
     */
    public static void resubscribe(LceObserver<LceResponse> observer) {
        if (_observable == null) return;
        DeleteNotificationHubRegistration._observable.a(observer);
        DeleteNotificationHubRegistration._observer = observer;
    }

    /**
     * @return false if there is an existing call in progress. If true, initialize with {@link #apiCall(String, Context)}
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
     * Besides the shared header values, the body carries only the registration id.
     */
    public static final class Request extends LceRequest {
        private final String DeviceRegistrationId;

        public Request(String deviceRegistrationId, Context context) {
            super(
                    APP_ID,
                    DeviceInfo2.platform,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION, context);
            this.DeviceRegistrationId = deviceRegistrationId;
        }
    }
}
