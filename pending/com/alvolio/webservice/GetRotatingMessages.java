/*
 * Requests the rotating messages using only the app ID, API key and app name, and keeps the mapped
 * result and the current observer in static fields. apiCall disposes the old observer and starts a
 * new request through wrapLceResponse, with its default 30-second timeout and three retries.
 * resubscribe and unsubscribe attach and detach one observer at a time.
 */
package com.alvolio.webservice;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Message;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This gets the rotating messages.
 * <p>
 * Uses {@link LceResponseMap}
 */
public class GetRotatingMessages extends LceEndpoint {

    private static final String APP_ID = "<GET_ROTATING_MESSAGES_APP_ID>";
    private static String APP_NAME = "lceandroid";
    public static final String METHOD_NAME = "GetRotatingMessages";

    private static h_2<Map<String, String>> _observable;
    private static LceObserver _observer;

    /**
     * Takes no user, device or store data, so every call sends the same parameters.
     */
    public static void apiCall() {
        Timber.d("apiCall() called with: ");

        unsubscribe();

        _observable = wrapLceResponse(
            LceWebservice.getApiInstance().getRotatingMessages(APP_ID, DeviceInfo2.apiKey, APP_NAME)
            , new ResponseToRotatingMessagesMap());
        _observable.c().dispose(); // fetch data immediately
    }

    public static void resubscribe(LceObserver<Map<String, String>> observer) {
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

        public List<Message> Messages;
    }

    static final class ResponseToRotatingMessagesMap extends LceResponseMap<Response, Map<String, String>> {

        private ResponseToRotatingMessagesMap() {}

        @Override
        public final Map<String, String> map(final Response response) {
            // The map's initial capacity is the number of messages in the response, so Messages
            // must be non-null when this runs.
            Map<String, String> m = new HashMap<>(response.Messages.size());
            m.put("fullmenu", "this was replaced");

            return m;
        }
    }

}
