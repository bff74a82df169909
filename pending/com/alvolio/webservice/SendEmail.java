/*
 * Asks the service to send an e-mail of a named type to one address, and keeps the pending call in
 * static state shared by all callers. apiCall releases the current observer, builds a Request and
 * stores the wrapped observable. Observers join later through resubscribe and leave through
 * unsubscribe.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;

import timber.log.Timber;

import io.reactivex.h_2;

public class SendEmail extends LceEndpoint {
    public static final String METHOD_NAME = "SendEmail";
    /**
     * apiCall does not check its type argument against these constants, so any string passes
     * straight into EmailType.
     */
    public static final String EMAIL_TYPE_ACCOUNT_VERIFICATION = "Account Verification";
    public static final String EMAIL_TYPE_TOS_PP = "TOSandPP";

    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_SEND_EMAIL_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    public static void apiCall(String emailAddress, String type, Context context) {
        // Both arguments are logged exactly as given, with nothing masked.
        Timber.d("apiCall() called with: emailAddress = [%s], type = [%s]", emailAddress, type);
        unsubscribe();
        _observable = wrapLceResponse(LceWebservice.getApiInstance().sendEmail(new Request(emailAddress, type, context)));
        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        if (_observable == null) {
            // Returns before storing the observer, so an early call leaves nothing for unsubscribe
            // to dispose.
            return;
        } else {
            _observable.a(observer);
        }
        // The observer is kept only so that unsubscribe, or the next apiCall, can dispose it.
        _observer = observer;
    }

    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            // Dispose comes before the reset so that the reference is dropped only after it has
            // been released.
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Its two fields hold the recipient and the e-mail type; the client metadata is passed up to
     * LceRequest.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddressTo;
        private final String EmailType;

        public Request(String emailAddressTo, String emailType, Context context) {
            super(SendEmail.APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            this.EmailAddressTo = emailAddressTo;
            this.EmailType = emailType;
        }
    }
}
