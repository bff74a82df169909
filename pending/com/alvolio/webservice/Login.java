/*
 * Sends a login request for an email and password and keeps the resulting stream of Account values
 * in a static field, so screens can attach and detach an observer across calls. apiCall drops any
 * current observer, builds a Request from fixed app constants plus the credentials, and wraps the
 * service call with ResponseToAccount. resubscribe attaches an observer to the stored stream and
 * records it so that unsubscribe can dispose of it later. reset also forgets the stream, which
 * makes shouldInitialize true again. All state is static, so only one stream and one observer are
 * held at a time.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Account;

import timber.log.Timber;

import io.reactivex.h_2;

public class Login extends LceEndpoint {
    public static final String METHOD_NAME = "Login";
 
    private static final String APP_ID = "YOUR_LOGIN_APP_ID";
    private static String DEVICE_ID = "androidId";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    /**
     * Holds the stream from the latest apiCall; it is null before the first call and after reset.
     */
    private static h_2<Account> observable;
    /**
     * The observer last attached by resubscribe, kept only so that unsubscribe can dispose of it.
     */
    private static LceObserver observer;

    public static void apiCall(String emailAddress, String password, Context context) {
        Timber.d("apiCall() called with: emailAddress = [%s]", emailAddress);
        // Disposes the previous observer first, so it stops receiving results before the stream it
        // watched is replaced.
        unsubscribe();
        // The password goes into the mapper because each Account is built from the response
        // together with this password.
        observable = wrapLceResponse(LceWebservice.getApiInstance().login(new Request(emailAddress, password, context)),
                new ResponseToAccount(password));

        observable.c().dispose();
    }

    public static boolean shouldInitialize() {
        return observable == null;
    }

    public static void unsubscribe() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public static void reset() {
        unsubscribe();
        observable = null;
    }

    public static void resubscribe(LceObserver<Account> observer) {
        // If no apiCall has run since start or since reset, nothing is attached and the observer
        // is not stored.
        if (observable == null) return;
        // Any exception while attaching is swallowed, and the observer is then not recorded, so a
        // later unsubscribe leaves it alone.
        try {
            observable.a(observer);
            Login.observer = observer;
        } catch (Exception e) {
        }
    }

    public static class Response extends LceResponse {
        public int SelectedViewId;
        public String EmailAddress;
        public String LastName;
        public String FirstName;
        public int AID;
        public boolean CASLAcceptance;
        public boolean IsSpecialUser;
        public boolean ReachRestriction;
        public boolean PhysicalLimitation;
        public boolean Blind;
        public String PhoneNumber;
        public int FavoriteStore;
        public boolean IsTestAccount;
        public boolean MarketingOptIn;
        public boolean IsPromoEligible;
        public int PPVersion;
        public int TOSVersion;
    }

    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;

        /**
         * Passes the fixed app constants and the culture code up to LceRequest, then stores the
         * credentials.
         */
        public Request(String emailAddress, String password, Context context) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    context
            );
            EmailAddress = emailAddress;
            Password = password;
        }

    }

    final static class ResponseToAccount extends LceResponseMap<Response, Account> {
        private final String _password;

        private ResponseToAccount(String password) {
            _password = password;
        }

        @Override
        public final Account map(Response response) {
            return new Account(response, _password);
        }
    }
}
