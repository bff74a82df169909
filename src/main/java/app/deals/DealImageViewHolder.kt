/*
 * Binds one image-template deal row. update stores the deal in the data binding, then loads its
 * image with Glide and wires a tap on the image to the view model's link launcher. Both helpers
 * read the deal back from the binding, so update must set it first. A failed load collapses the
 * card, and the next bind restores it.
 */
package app.deals

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDealImageBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DealImageViewHolder(
    private val binding: ListItemDealImageBinding,
    private val viewModel: DealsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the deal at bind time, so each bind replaces the listener with one holding the current
     * deal's link. A null deal passes a null link.
     */
    private fun setupDealLink() {
        val deal = binding.cardItem
        binding.itemImage.setOnClickListener {
            viewModel.launchDealImageLink(deal?.link)
        }
    }

    private fun showItemImage() {
        try {
            val deal = binding.cardItem
            val imageUrl = viewModel.getImageUrl(deal)
            // Shown again and given back its height on every bind because an earlier failed load
            // on this reused holder hid it and collapsed the card.
            binding.itemImage.showView()
            binding.cardLayout.setMaxHeight(Int.MAX_VALUE)

            Glide.with(binding.itemImage.context)
                .load(imageUrl)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Collapses the card so a deal whose image cannot load leaves no empty gap
                        // in the list. Returning false still lets Glide run its own failure
                        // handling on the target.
                        binding.cardLayout.setMaxHeight(0)
                        binding.itemImage.hideView()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Alt text is set only once an image has actually loaded. Returning false
                        // lets Glide put the drawable into the view as usual.
                        binding.itemImage.contentDescription = deal?.image?.alt
                        return false
                    }
                })
                .into(binding.itemImage)

        } catch (exception: Exception) {
            // Any exception thrown in the block hides the image instead of failing the bind. The
            // card height is left as it stood when the exception was thrown.
            binding.itemImage.hideView()
        }
    }

    /**
     * Entry point from DealsAdapter.onBindViewHolder for rows whose view type is 2.
     */
    fun update(deal: DealsPage?) {
        binding.cardItem = deal
        showItemImage()
        setupDealLink()
    }
}
