package com.alvolio.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import c2.g_2
import com.bumptech.glide.load.engine.GlideException
import com.alvolio.R
import d2.h_2
import k1.a_2

/**
 * Glide request listener that shows a fallback image when loading fails
 */
class ImageLoadListener(private val imageView: ImageView) : g_2<Drawable> {
    /**
     * Shows the fallback image. Returning false does not claim the failure as handled, so the
     * target's own failure handling still runs.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: h_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setImageResource(R.drawable.prize_message)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: h_2<Drawable>,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves normal display of the loaded drawable in place.
        return false
    }
}
