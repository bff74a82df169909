/*
 * Observer of prizeImageUri in the message dialog: on true it loads the remote image for the
 * "PP_Pregame_Modal1" key into prizeCaesarManImageView with a center crop, otherwise it shows the
 * bundled prize_message drawable.
 */
package app.galbemex

import com.bumptech.glide.Glide
import com.alvolio.R
import com.alvolio.util.ImageLoadListener

internal class PrizeImageLoader(private val fragment: PrizeMessageDialogFragment) : (Boolean) -> Unit {

    override fun invoke(hasImageUrl: Boolean) {
        with(fragment) {
            when (hasImageUrl) {
                true -> {
                    val fragmentContext = requireContext()
                    // The URL is read from the view model here because the observed value is only
                    // a flag.
                    val imageUrl = viewModel.getImageUrl("PP_Pregame_Modal1")
                    with(binding.prizeCaesarManImageView) {
                        Glide.with(fragmentContext)
                            .load(imageUrl)
                            .centerCrop()
                            .listener(ImageLoadListener(this))
                            .into(this)
                    }
                }

                else -> binding.prizeCaesarManImageView.setImageResource(R.drawable.prize_message)
            }
        }
    }
}
