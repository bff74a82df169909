package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

/**
 * Wrapper around LceWebservice, calling the CreateNotificationHubRegistration endpoint
 * <p/>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(String, String, boolean, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(String, String, boolean, Context)}
 * if needed.
 */
public class CreateNotificationHubRegistration extends LceEndpoint {
    public static final String METHOD_NAME = "CreateNotificationHubRegistration";
    private static final String APP_ID = "YOUR_CREATE_NOTIFICATION_HUB_REGISTRATION_APP_ID";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    /**
     * Only the most recent call is kept, in a static field shared by every caller.
     */
    private static h_2<String> _observable;
    private static LceObserver _observer;

    /**
     * Register with the Notification Hub
     */
    public static void apiCall(String handle, String emailAddress, boolean isGuest, Context context) {
        // The handle and the email address are logged in full.
        Timber.d("apiCall() called with: handle = [%s], emailAddress = [%s], isGuest = [%s]", handle, emailAddress, isGuest);

        unsubscribe();

        Request request = new Request(handle, emailAddress, isGuest, context);

        // Observers receive only the DeviceRegistrationId string. The rest of the reply is
        // dropped, and a reply without an id gives null.
        ResponseToRegistrationId responseToRegistrationId = new ResponseToRegistrationId();
        _observable = wrapLceResponse(
                LceWebservice
                        .getApiInstance()
                        .createNotificationHubRegistration(request),
                responseToRegistrationId);
        _observable.c()
                .dispose();
    }

    /**
     * Re-subscribes an @param observer to an existing call.
     */
    public static void resubscribe(LceObserver<String> observer) {
        if (_observable == null) return;
        CreateNotificationHubRegistration._observable.a(observer);
        CreateNotificationHubRegistration._observer = observer;
    }

    /**
     * @return false if there is an existing call in progress. If true, initialize with {@link #apiCall(String, String, boolean, Context)}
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

    static final class ResponseToRegistrationId extends LceResponseMap<Response, String> {
        private ResponseToRegistrationId() {}

        @Override
        public final String map(Response response) {
            return response.DeviceRegistrationId;
        }
    }

    public static class Response extends LceResponse {
        public String DeviceRegistrationId;
    }

    /**
     * Pns is always "Android". Guest is sent from isGuest unchanged.
     */
    public static final class Request extends LceRequest {
        private final String Pns;
        private final String Handle;
        private final String EmailAddress;
        private final boolean Guest;

        public Request(String handle, String emailAddress, boolean isGuest, Context context) {
            super(
                    APP_ID,
                    DeviceInfo2.platform,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION, context);
            this.Pns = "Android";
            this.Handle = handle;
            this.EmailAddress = emailAddress;
            this.Guest = isGuest;
        }
    }
}
