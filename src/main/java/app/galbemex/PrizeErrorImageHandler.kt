/*
 * Callback that picks the prize error image. True loads the PP_Pregame_Modal2 URL from the view
 * model with Glide, center-cropped, into the bound image view. False sets the bundled drawable.
 */
package app.galbemex

import com.bumptech.glide.Glide
import com.alvolio.R
import com.alvolio.util.ImageLoadListener

class PrizeErrorImageHandler(val fragment: PrizeErrorDialogFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // The value must be non-null, because null throws NullPointerException at this check.
        if (value!!) {
            val context = fragment.requireContext()
            val url = fragment.viewModel.getImageUrl("PP_Pregame_Modal2")
            val imageView = fragment.binding.prizeErrorImageView
            Glide.with(context).load(url).centerCrop().listener(ImageLoadListener(imageView)).into(imageView)
        } else {
            fragment.binding.prizeErrorImageView.setImageResource(R.drawable.prize_error_image)
        }
    }
}
