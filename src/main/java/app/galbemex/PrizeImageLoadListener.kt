package app.galbemex

import timber.log.Timber

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows the placeholder when the image fails to load, and logs the error.
 */
class PrizeImageLoadListener(
    private val imageView: ImageView,
    private val placeholderDrawable: Drawable
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Set image placeholder if loading fails.
        imageView.setImageDrawable(placeholderDrawable)
        Timber.tag("Prize_Offer_Dialog").e(e)
        // Returning true keeps Glide from applying its own failure handling to the target, so the placeholder stays.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the loaded drawable on the target.
        return false
    }
}
