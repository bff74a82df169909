/*
 * Downloads one image per UUID and stores its bytes and URL in ImageCache, reporting the result of
 * that save as a Boolean. Requests and observers are kept in two maps keyed by UUID, so images
 * load independently. apiCall replaces the request for its UUID, resubscribe attaches an observer
 * to it, and unsubscribe disposes that UUID's observer.
 */
package com.alvolio.webservice;

import com.alvolio.AppConfig;
import com.alvolio.cache.ImageCache;
import com.alvolio.webservice.json.ImageInfo;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.HashMap;
import java.util.Map;

/**
 * This returns an image's byte array and URL for the specified UUID and saves them to the cache.
 * <p>
 * Uses {@link LceResponseMap}
 */
public class Image extends LceEndpoint {

    private static final String APP_ID = "<IMAGE_APP_ID>";
    private static String APP_NAME = "lceandroid";
    public static final String METHOD_NAME = "ImageJSON";
    public static final String PARAMETER_UUID = "UUID";

    /**
     * Entries are never removed, so once a UUID has been requested, shouldInitialize stays false
     * for it.
     */
    private static final Map<String, h_2<Boolean>> _observables = new HashMap<>();
    private static final Map<String, LceObserver> _observers = new HashMap<>();

    /**
     * @param uuid the UUID of the image
     */
    public static void apiCall(String uuid) {
        Timber.d("apiCall() called with: uuid = [%s]", uuid);

        // Only this UUID's observer is disposed; requests for other UUIDs keep their observers.
        unsubscribe(uuid);

        // The API key comes from AppConfig rather than DeviceInfo2. The cache write happens inside
        // the mapping step, which wrapLceResponse caches, so it runs once per apiCall however many
        // observers attach.
        h_2<Boolean> observable = wrapLceResponse(
            LceWebservice.getApiInstance().image(APP_ID, AppConfig.getInstance().apiKey, uuid, APP_NAME),
            new SaveImageToCache(uuid));
        observable.c().dispose(); // fetch data immediately

        _observables.put(uuid, observable);
    }

    public static void resubscribe(String uuid, LceObserver<Boolean> observer) {
        h_2<Boolean> observable = _observables.get(uuid);
        if (observable == null) { // nothing available yet
            return;
        }
        observable.a(observer);
        _observers.put(uuid, observer);
    }

    public static boolean shouldInitialize(String uuid) {
        return _observables.get(uuid) == null;
    }

    public static void unsubscribe(String uuid) {
        LceObserver observer = _observers.get(uuid);
        if (observer == null) {
            return;
        }
        observer.dispose();
        _observers.remove(uuid);
    }

    static final class SaveImageToCache extends LceResponseMap<Response, Boolean> {

        private final String _uuid;

        private SaveImageToCache(String uuid) {
            super();

            _uuid = uuid;
        }

        /**
         * Returns whatever ImageCache.save reports. The response's Image must be present, since
         * its fields are read directly.
         */
        @Override
        public final Boolean map(final Response response) {
            ImageInfo imageInfo = response.Image;
            return ImageCache.save(_uuid, imageInfo.ImageValue, imageInfo.ImageURL);
        }
    }

    public static class Response extends LceResponse {

        public ImageInfo Image;
    }

}
