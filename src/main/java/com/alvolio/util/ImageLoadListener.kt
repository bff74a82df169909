package com.alvolio.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.alvolio.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener that shows a fallback image when loading fails
 */
class ImageLoadListener(private val imageView: ImageView) : RequestListener<Drawable> {
    /**
     * Shows the fallback image. Returning true claims the failure as handled, so the target's
     * own failure handling does not clear the fallback.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setImageResource(R.drawable.prize_message)
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves normal display of the loaded drawable in place.
        return false
    }
}
