/*
 * Provides static helpers for image loading and for JSON date handling. A download routine hands
 * an image's URL, hash and label to a cache editor, then fetches the image by URL and waits for
 * the fetch to finish. A load listener clears the view's in-flight tag and fades the image in on
 * success, and logs failures. A JSON adapter converts LocalDateTime to and from
 * millisecond-precision text.
 */
package com.alvolio.cache;

import timber.log.Timber;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.JsonParseException;
import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.l_2;
import com.google.gson.m_2;
import com.alvolio.R;
import com.alvolio.webservice.json.CustomImage;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import t0.b_2;

import imageloading.ImageRequest;
import imageloading.ImageRequestManager;

import com.alvolio.util.AppLogger;

public final class CustomCacheHelper {

    public static o8.a_2 cache;

    /**
     * The URL, hash and label go into slots 0, 1 and 2 of the editor, and b() is called before the
     * fetch starts, so these calls finish even if the fetch then fails. get() waits for the fetch
     * to complete. I/O, interrupt and execution failures are printed and logged but not rethrown,
     * so the caller gets no failure signal.
     */
    public static void downloadImage(o8.a_2.c_2 editor, Context context, CustomImage customImage) {
        try {
            editor.e(0, customImage.Url);
            editor.e(1, customImage.Hash);
            editor.e(2, customImage.Label);
            Timber.tag("IMAGE").d("Downloading Custom Image: url: %s hash: %s", customImage.Url, customImage.Hash);
            editor.b();
            ((ImageRequest) ((ImageRequestManager) c_2.d(context))
                    .u()
                    .K(customImage.Url))
                    .w(new b_2(customImage.Hash))
                    .O().get();
        } catch (IOException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
            AppLogger.logException(e);
        }
    }

    /**
     * Listener bound to one ImageView for the lifetime of a load request.
     */
    public static final class ImageLoadListener implements q0.g_2<Drawable> {
        public static final s0.a_2 FADE_FACTORY = new s0.a_2(300);
        public final ImageView imageView;

        public ImageLoadListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public final boolean h(Object resource, r0.g_2 target, y.a_2 dataSource, boolean isFirstResource) {
            Drawable drawable = (Drawable) resource;
            // The in-flight tag is set to false before the transition runs, so code that reads
            // R.id.load_in_flight sees the load as finished.
            imageView.setTag(R.id.load_in_flight, Boolean.FALSE);

            // The transition is always chosen as if the data came from the disk cache, whatever
            // dataSource reports. Its boolean result becomes the listener's return value.
            return FADE_FACTORY
                    .a(y.a_2.DATA_DISK_CACHE)
                    .a(drawable, (s0.d_2.a_2) target);
        }

        @Override
        public final void b(@Nullable GlideException e) {
            // The exception may be null. j() is only called on a non-null one, while Timber.d
            // receives it in either case.
            if (e != null) {
                e.j("Glide Exception");
            }
            Timber.d(e);
        }
    }

    /**
     * Uses the pattern yyyy-MM-dd'T'HH:mm:ss.SSS in both directions, with an empty string standing
     * for null.
     */
    public static class LocalDateTimeSerializer implements g_2<LocalDateTime>, m_2<LocalDateTime> {
        public static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

        @Override
        public final LocalDateTime a(h_2 json)
                throws JsonParseException {
            // toString() of a JSON string keeps its quotes, so they are stripped first. A value of
            // two bare quotes leaves empty text and yields null. Text that does not match the
            // pattern makes parseLocalDateTime throw IllegalArgumentException.
            final String jsonString = json.toString().replace("\"", "");
            return jsonString.length() == 0 ? null : FORMATTER.parseLocalDateTime(jsonString);
        }

        @Override
        public final l_2 b(Object src) {
            LocalDateTime time = (LocalDateTime) src;
            // A null time is written as an empty string, which the deserializer above turns back
            // into null, so null survives a round trip.
            return new l_2(time == null ? "" : FORMATTER.print(time));
        }
    }

}
