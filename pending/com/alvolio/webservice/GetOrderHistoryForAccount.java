/*
 * Fetches the account's order history and keeps one shared request result, plus the observer
 * attached to it, in static fields. apiCall throttles by timestamp, disposes the previous
 * observer, then builds the request through wrapLceResponse with a 60-second timeout and three
 * retries, turning the body into an OrderHistory. A screen attaches an observer with resubscribe
 * and detaches it with unsubscribe. reset clears all state, so shouldInitialize and isFreshCall
 * both return true again.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.ReceiverUtils;
import com.alvolio.webservice.json.OrderGroup;
import com.alvolio.webservice.json.OrderHistory;
import com.alvolio.webservice.json.OrderStatusGroup;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.List;

/**
 * This gets the user's order history.
 * <p>
 * Uses {@link LceResponseMap}
 */
public class GetOrderHistoryForAccount extends LceEndpoint {

    private static final String APP_ID = "<GET_ORDER_HISTORY_APP_ID>";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "<DEVICE_ID>";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "GetOrderHistoryForAccount";

    /**
     * Sets a {@link #apiCall(String, String, List, String, int, int, Context)} rate limit
     */
    private static final int RETRY_THRESHOLD = 1; // in seconds

    /**
     * Time of the last accepted apiCall as returned by ReceiverUtils.now(); zero means no call has
     * been accepted since class load or the last reset.
     */
    private static int _lastCall;
    /**
     * Result of the latest accepted call; it stays set after unsubscribe, so only reset makes
     * shouldInitialize true again.
     */
    private static h_2<OrderHistory> _observable;
    private static LceObserver _observer;

    public static void apiCall(String emailAddress, String password, List<OrderStatusGroup> orderStatusGroups, String uniqueOrderNumber, int width,
                               int height, Context context) {
        Timber.d("apiCall() called with: email = [%s], orderStatusGroups = [%s], uniqueOrderNumber = [%s]", emailAddress, orderStatusGroups,
            uniqueOrderNumber);

        int now = ReceiverUtils.now();
        int diff = now - _lastCall;

        // A call is rejected only when its time is not later than the last accepted one;
        // RETRY_THRESHOLD appears only in the log message. For example, with _lastCall at 100, a
        // now of 100 gives diff 0 and returns, while 101 gives diff 1 and proceeds. A rejected
        // call leaves the previous result and observer in place.
        if (diff <= 0) { // called too fast, need cool down
            Timber.d("apiCall: called too fast, need to wait %d seconds, was only %d", RETRY_THRESHOLD, diff);
            return;
        }

        // Recorded before the request is built, so the throttle also applies after a request that
        // later fails.
        _lastCall = now;

        unsubscribe();

        _observable = wrapLceResponse(
            LceWebservice.getApiInstance().getOrderHistoryForAccount(
                new Request(emailAddress, password, orderStatusGroups, uniqueOrderNumber, width, height, context)),
            new ResponseToOrderHistory(), TIMEOUT_60SECONDS, 3);
        _observable.c().dispose(); // fetch data immediately
    }

    public static boolean isFreshCall() {
        return _lastCall == 0;
    }

    public static void reset() {
        unsubscribe();
        _observable = null;
        _lastCall = 0;
    }

    public static void resubscribe(LceObserver<OrderHistory> observer) {
        if (_observable == null) { // nothing available yet
            return;
        }
        // The observer is stored only once it is attached, so that unsubscribe can dispose it.
        // Before any call has been made, the observer is neither attached nor stored.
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

        public List<OrderGroup> OrderGroups;
    }

    static final class ResponseToOrderHistory extends LceResponseMap<Response, OrderHistory> {

        private ResponseToOrderHistory() {}

        @Override
        public final OrderHistory map(Response response) {
            return new OrderHistory(response);
        }
    }

    public static final class Request extends LceRequest {

        /**
         * The email address of the current user
         */
        private final String EmailAddress;
        /**
         * The password for the email address
         */
        private final String Password;
        /**
         * The unique order number
         */
        private final String UniqueOrderNumber;
        /**
         * A list of the order statuses to search for in the user’s order history
         */
        private final List<OrderStatusGroup> OrderStatusGroups;
        private final int PortalImageWidth;
        private final int PortalImageHeight;
        private final int QrWidth;
        private final int QrHeight;
        private final int Width;
        private final int Height;

        public Request(String emailAddress, String password, List<OrderStatusGroup> orderStatusGroups, String uniqueOrderNumber, int width, int height, Context context) {
            super(APP_ID, DeviceInfo2.apiKey, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);

            EmailAddress = emailAddress;
            Password = password;
            UniqueOrderNumber = uniqueOrderNumber;
            OrderStatusGroups = orderStatusGroups;
            // The portal image and QR sizes are fixed at 50 and 175 whatever the caller passes;
            // only Width and Height follow the arguments.
            PortalImageWidth = PortalImageHeight = 50;
            QrWidth = QrHeight = 175;
            Width = width;
            Height = height;
        }
    }

}
