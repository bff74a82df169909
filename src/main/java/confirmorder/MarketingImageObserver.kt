/*
 * When told to show, loads the marketing image into the confirm order footer with Coil and starts
 * handling the view model's toast events; when told to hide, hides that image. The URL comes from
 * the active marketing config only when isMarketingPromptNeeded() is true.
 */
package confirmorder

import android.webkit.URLUtil
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.util.EventObserver
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty

class MarketingImageObserver(private val activity: OrderConfirmationActivity) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.viewModel.run {
                var imageUrl = ""
                if (isMarketingPromptNeeded()) {
                    val marketingConfig = confirmMarketingConfigHelper.getActiveConfig()?.imageUrl
                    // Only an http or https URL, as judged by URLUtil.isNetworkUrl, is kept;
                    // anything else becomes an empty string.
                    imageUrl = (if (URLUtil.isNetworkUrl(marketingConfig.toStringOrEmpty())) marketingConfig else "").toStringOrEmpty()
                }

                try {
                    activity.binding.footerBinding.marketingImage.let {
                        val imageLoader = coil.Coil.imageLoader(it.context)
                        val requestBuilder = coil.request.ImageRequest.Builder(it.context)
                        requestBuilder.data(imageUrl)
                        requestBuilder.target(coil.target.ImageViewTarget(it))
                        imageLoader.enqueue(requestBuilder.build())
                    }

                    // The view is shown as soon as the request is queued, before the image loads;
                    // the catch hides it only when building or queueing throws.
                    activity.binding.footerBinding.marketingImage.showView()
                } catch (e: Exception) {
                    activity.binding.footerBinding.marketingImage.hideView()
                }

                // Events are unwrapped by EventObserver and handed to OpenUrlLambda; this
                // registration runs on each call with true.
                toastEventData.observe(activity, EventObserver(OpenUrlLambda(activity)))
            }
        } else {
            activity.binding.footerBinding.marketingImage.hideView()
        }
    }
}
