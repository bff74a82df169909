/*
 * Loads an image from a URI string into the offer dialog's image view with Glide, falling back to
 * the bundled prize_message drawable.
 */
package app.galbemex

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.alvolio.R
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal class OfferImageLoader(private val fragment: PrizeOfferDialogFragment) : (String) -> Unit {

    override fun invoke(uri: String) {
        val placeholderImage = R.drawable.prize_message
        val previewView = fragment.binding.prizeOfferImageView
        previewView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The same drawable is the placeholder while loading and the error image if the load
        // fails.
        val faultImage = fragment.context?.let { ContextCompat.getDrawable(it, placeholderImage) }!!
        try {
            Glide.with(previewView.context)
                .load(uri)
                .fitCenter()
                .placeholder(faultImage)
                .error(faultImage)
                .listener(PrizeImageLoadListener(previewView, faultImage))
                .into(previewView)
        } catch (e: Exception) {
            // Catches only exceptions thrown while building the request; failures during the
            // asynchronous load go through the error drawable and the listener.
            previewView.setImageDrawable(faultImage)
            Timber.tag("Prize_Offer_Dialog").e(e)
        }
    }
}
