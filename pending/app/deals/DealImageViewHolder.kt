package app.deals

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDealImageBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import c2.g_2
import com.bumptech.glide.c
import com.bumptech.glide.load.engine.GlideException
import d2.h_2
import k1.a_2

class DealImageViewHolder(
    private val binding: ListItemDealImageBinding,
    private val viewModel: DealsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the deal when the listener is set, so update must assign cardItem before calling this.
     */
    private fun setupDealLink() {
        val deal = binding.cardItem
        binding.itemImage.setOnClickListener {
            viewModel.launchDealImageLink(deal?.link)
        }
    }

    private fun showItemImage() {
        // Any exception while starting the image request hides the image instead of failing the
        // bind.
        try {
            val deal = binding.cardItem
            val imageUrl = viewModel.getImageUrl(deal)
            // Shown again on every bind because an earlier failed load on this reused holder hid
            // it.
            binding.itemImage.showView()

            c.d(binding.itemImage.context)
                .m(imageUrl)
                .d()
                .L(object : g_2<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: h_2<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed image collapses the whole card and hides the view, leaving no
                        // empty slot.
                        binding.cardLayout.setMaxHeight(0)
                        binding.itemImage.hideView()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: h_2<Drawable>?,
                        dataSource: a_2?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Alt text is set only after a successful load and is left unchanged on
                        // failure.
                        binding.itemImage.contentDescription = deal?.image?.alt
                        return false
                    }
                })
                .J(binding.itemImage)

        } catch (exception: Exception) {
            binding.itemImage.hideView()
        }
    }

    /**
     * Order matters: cardItem must be set first because both helpers read it from the binding.
     */
    fun update(deal: DealsPage?) {
        binding.cardItem = deal
        showItemImage()
        setupDealLink()
    }
}
