/*
 * Fetches the landing-page image list once and splits it into two results: the UUID of the bottom
 * ad and the UUIDs of the carousel ads. The response is flattened into a cached sequence of
 * images, so both results come from one request; each result filters the images by Type and maps
 * them to their UUIDs. Observers for the two results are stored separately, and resubscribe,
 * unsubscribe and shouldInitialize each handle both together.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Image;

import timber.log.Timber;

import io.reactivex.e.c.b_2;
import io.reactivex.e.c.c_2;
import io.reactivex.e.e.b.d_2;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.h_2;
import io.reactivex.l;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.u;

import java.util.List;

/**
 * This returns the UUIDs and types of the carousel and bottom ad images.
 */
public class LandingPageImageId extends LceEndpoint {

    private static final String APP_ID = "<LANDING_PAGE_IMAGE_ID_APP_ID>";
    private static String AppName = "lceandroid";
    /**
     * Type values are matched exactly with TextUtils.equals. An image whose Type is null or any
     * other value is dropped from both results.
     */
    private static final String IMAGE_TYPE_BOTTOM_AD = "BottomAd";
    private static final String IMAGE_TYPE_CAROUSEL_AD = "MainAd";
    public static final String METHOD_NAME = "LandingPageImageIdJSON";
    public static final String PARAMETER_WIDTH = "width";

    private static h_2<String> _bottomAdObservable;
    private static LceObserver _bottomAdObserver;
    private static h_2<List<String>> _carouselAdObservable;
    private static LceObserver _carouselAdObserver;

    private String AppVersion;
    private String FranchiseStoreId;
    private String LceChannel;
    private String RealFranchiseStoreId;
    private String TimeStamp;

    public static void apiCall(int width, Context context) {
        Timber.d("apiCall() called with: width = [%s]", width);

        String deviceId = DeviceInfo2.getDeviceId(context);

        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);

        String franchiseStoreIdString = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "rfstoreId", null);

        // Zero is sent when no store ID is saved. A saved value that is not a decimal integer
        // makes parseInt throw NumberFormatException, which ends the call before any request is
        // built.
        int franchiseStoreId = 0;
        if (franchiseStoreIdString != null) {
            franchiseStoreId = Integer.parseInt(
                PreferenceManager.getDefaultSharedPreferences(context).getString("rfstoreId", null));

        }

        // The store ID is sent once as a number and twice as the raw string, which is null when no
        // store is saved.
        h_2 upstream = LceWebservice.getApiInstance().landingPageImageId(APP_ID, DeviceInfo2.apiKey, width, AppName, deviceId, userId, franchiseStoreId,
            franchiseStoreIdString, franchiseStoreIdString).b(io.reactivex.i.a_2.b());
        // convert the single response into a cached sequence of its images
        l imageSequence = (upstream instanceof c_2 ? ((c_2) upstream).m_() : RxJavaPlugins.onAssembly(new io.reactivex.e.e.b.l(upstream)))
            .flatMap(new ResponseToImageSequence()).observeOn(io.reactivex.a.b.a_2.a()).cache();

        // Keeps only the images typed BottomAd and maps the single expected element to its UUID.
        _bottomAdObservable = imageSequence.filter(new FilterBottom()).singleElement().a(new ImageToUuid());
        // Carousel UUIDs are collected in the order the server lists the images; if none match,
        // the list is empty.
        u carouselAdUuids = imageSequence.filter(new FilterCarousel()).map(new ImageToUuid()).toList();
        _carouselAdObservable = carouselAdUuids instanceof b_2 ? ((b_2) carouselAdUuids).a() : RxJavaPlugins.onAssembly(new d_2(carouselAdUuids));

        // Both results read from the same cached image sequence, so starting both still sends only
        // one request.
        _bottomAdObservable.c().dispose(); // fetch data immediately
        _carouselAdObservable.c().dispose(); // fetch data immediately
    }

    public static void resubscribe(LceObserver<String> bottomAdObserver,
                                   LceObserver<List<String>> carouselAdObserver) {
        // Attaches neither observer unless both results exist, so the two observers are always
        // attached together.
        if (_bottomAdObservable == null || _carouselAdObservable == null) { // nothing available yet
            return;
        }
        _bottomAdObservable.a(bottomAdObserver);
        _bottomAdObserver = bottomAdObserver;

        _carouselAdObservable.a(carouselAdObserver);
        _carouselAdObserver = carouselAdObserver;
    }

    public static boolean shouldInitialize() {
        return _bottomAdObservable == null || _carouselAdObservable == null;
    }

    /**
     * Each observer is checked, disposed and cleared on its own, so calling this twice, or before
     * resubscribe, does nothing extra.
     */
    public static void unsubscribe() {
        if (_bottomAdObserver != null) {
            _bottomAdObserver.dispose();
            _bottomAdObserver = null;
        }
        if (_carouselAdObserver != null) {
            _carouselAdObserver.dispose();
            _carouselAdObserver = null;
        }
    }

    public static class Response extends LceResponse {

        /**
         * The list of landing page images
         */
        public List<Image> Images;

    }

    /**
     * Used as the flatMap function, so one response becomes one emission per image in its list. An
     * empty list leaves nothing for either filter.
     */
    static final class ResponseToImageSequence extends LceResponseMap<Response, l<Image>> {

        private ResponseToImageSequence() {}

        @Override
        public final l<Image> map(final Response response) {
            return l.fromIterable(response.Images);
        }
    }

    static final class FilterBottom implements Predicate<Image> {

        private FilterBottom() {}

        @Override
        public final boolean test(final Image image) throws Exception {
            return TextUtils.equals(image.Type, IMAGE_TYPE_BOTTOM_AD);
        }
    }

    static final class FilterCarousel implements Predicate<Image> {

        private FilterCarousel() {}

        @Override
        public final boolean test(final Image image) throws Exception {
            return TextUtils.equals(image.Type, IMAGE_TYPE_CAROUSEL_AD);
        }
    }

    /**
     * Shared by the bottom-ad and carousel paths, so both report the image's UUID field as is.
     */
    static final class ImageToUuid implements Function<Image, String> {

        private ImageToUuid() {}

        @Override
        public final String apply(final Image image) throws Exception {
            return image.UUID;
        }
    }
}
