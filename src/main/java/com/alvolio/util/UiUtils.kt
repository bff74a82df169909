/*
 * Holds UI helpers: a blink animation, image loading through a disk cache and Glide, and action
 * bar setup. loadImage looks the key up in ImageDiskCacheHolder's disk LRU cache, where each entry
 * holds the real URL and a hash. The hash becomes Glide's signature, so a changed hash leads to a
 * new load. View tags mark a load in flight and record the last URL used.
 */
package com.alvolio.util

import timber.log.Timber

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.alvolio.R
import app.customimage.ImageCacheManager as ImageLoading
import app.customimage.ImageDiskCacheHolder
import com.bumptech.glide.RequestBuilder as ImageRequest
import com.bumptech.glide.RequestManager as ImageRequests
import app.ui.helpers.isVisible
import cache.DiskLruCache
import com.bumptech.glide.signature.ObjectKey
import java.io.IOException

/**
 * Contains utility methods for implementing UI
 */
object UiUtils {

    fun startBlinkAnimation(view: TextView) {
        try {
            // Any failure to inflate or cast the blink animator is caught and printed, and the
            // view is left without animation.
            val set = AnimatorInflater.loadAnimator(view.context, R.animator.blink) as AnimatorSet
            set.setTarget(view)
            set.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The name the bindings load an image by. */
    @JvmStatic
    fun loadImage(url: String?, defaultImage: Int, view: ImageView?) = loadImage2(url, defaultImage, view)

    fun loadImage2(url: String?, defaultImage: Int, view: ImageView?) {
        // A null or empty key shows defaultImage instead, unless defaultImage is 0.
        if (url?.isNotEmpty() == true) {
            Timber.tag("IMAGE").d("loadImage() called with: uuid = [%s]", url)
            try {
                if (url.isNotEmpty()) {
                    // A missing cache throws UninitializedPropertyAccessException, which the
                    // IOException catch does not handle, so it reaches the caller.
                    val cache = ImageDiskCacheHolder.staticDiskLruCache
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property staticDiskLruCache has not been initialized"
                        )
                    // Keys are lowercased for lookup. A cache miss gives a null snapshot, and then
                    // nothing is shown, not even the default image. use closes the snapshot.
                    cache.get(url.lowercase()).use { snapshot ->
                        if (null != snapshot) {
                            // Stream 0 holds the URL to load and stream 1 holds its hash.
                            val realUrl = DiskLruCache.streamToString(snapshot.streams[0])
                            val hash = DiskLruCache.streamToString(snapshot.streams[1])
                            Timber.tag("IMAGE").d(
                                "loadImage() called with: url = [$realUrl], hash = [$hash]"
                            )

                            // Skip when a load for this view is already running
                            if (view?.getTag(R.id.load_in_flight) == true) {
                                return
                            }
                            // The in-flight tag is set only on visible views.
                            if (view?.isVisible() == true) {
                                view.setTag(R.id.load_in_flight, true)
                            }
                            // Int.MIN_VALUE is Glide's original-size marker, so the image loads at
                            // full size, is fit-centered, and fails over through
                            // CustomImageLoadListener.
                            view?.let {
                                it.context?.let { context ->
                                    val request = ((com.bumptech.glide.Glide.with(context) as ImageRequests)
                                        .load(realUrl)
                                        .signature(ObjectKey(hash))
                                        .override(Int.MIN_VALUE, Int.MIN_VALUE) as ImageRequest<Drawable>)
                                        .listener(ImageLoading.ImageUrls.CustomImageLoadListener(it))
                                    (request.fitCenter() as ImageRequest<Drawable>).into(it)
                                }
                            }
                            // The URL tag is set even when the view has no context and no request
                            // started.
                            view?.setTag(R.id.placeholder_url, realUrl)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.tag("IMAGE").e(e)
                AppLogger.logException(e)
            }
        } else if (defaultImage != 0) {
            view?.setImageResource(defaultImage)
        }
    }

    fun configureActionBar(supportActionBar: ActionBar?) {
        // Turns on the up arrow and removes the bar's shadow; a null bar does nothing.
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
    }
}
