/*
 * Fetches the saved payment tokens for an email and password pair and hands them as a list to
 * whichever observer is currently attached. apiCall disposes the previous observer and replaces
 * the stored result with a new request built by wrapLceResponse, using its default 30-second
 * timeout and three retries. resubscribe attaches an observer to that result and unsubscribe
 * disposes it. reset also drops the stored result, after which shouldInitialize returns true until
 * the next apiCall.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.PaymentToken;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * This gets the user's saved payment tokens.
 * <p>
 * Uses {@link LceResponseMap}
 */
public class GetPaymentTokensForAccount extends LceEndpoint {

    private static final String APP_ID = "<GET_PAYMENT_TOKENS_APP_ID>";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "<DEVICE_ID>";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "GetPaymentTokensForAccount";

    /**
     * Shared by every caller of this class; replaced on each apiCall and cleared only by reset.
     */
    private static h_2<List<PaymentToken>> _observable;
    private static LceObserver _observer;

    public static void apiCall(String emailAddress, String password, int width, int height, Context context) {
        Timber.d("apiCall() called with: emailAddress = [%s]", emailAddress);

        unsubscribe();

        _observable = wrapLceResponse(
            LceWebservice.getApiInstance().getPaymentTokensForAccount(new Request(emailAddress, password, width, height, context)),
            new ResponseToPaymentTokens());
        _observable.c().dispose(); // fetch data immediately
    }

    public static void reset() {
        unsubscribe();
        _observable = null;
    }

    /**
     * Does nothing until apiCall has run at least once. After that it attaches the observer and
     * keeps it, so a later unsubscribe or apiCall can dispose it.
     */
    public static void resubscribe(LceObserver<List<PaymentToken>> observer) {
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

    public static class Response extends LceResponse {

        public List<PaymentToken> PaymentTokens;
    }

    static final class ResponseToPaymentTokens extends LceResponseMap<Response, List<PaymentToken>> {

        private ResponseToPaymentTokens() {}

        /**
         * Passes on only the PaymentTokens list; the other fields of the response are dropped.
         */
        @Override
        public final List<PaymentToken> map(final Response response) {
            return response.PaymentTokens;
        }
    }

    public static class Request extends LceRequest {

        /**
         * The email address of the current user
         */
        private final String EmailAddress;
        /**
         * The password for the email address
         */
        private final String Password;
        /**
         * The image width
         */
        private final int Width;
        /**
         * The image height
         */
        private final int Height;

        /**
         * The device ID, channel, app name and version come from the class constants, not from the
         * caller.
         */
        public Request(String emailAddress, String password, int width, int height, Context context) {
            super(APP_ID, DeviceInfo2.apiKey, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

            EmailAddress = emailAddress;
            Password = password;
            Width = width;
            Height = height;
        }
    }
}
