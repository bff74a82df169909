/*
 * Binds one deal to a list row and manages the row's collapsible legal text. update puts the deal
 * on the binding, then restores the border, image, chevron, click handlers and accessibility
 * actions from the current legal visibility, which no binding resets. Opening or closing the legal
 * text happens only in onReadMoreClick, whether it comes from the chevron, the read-more label,
 * the companion entry point or the read-more accessibility action. Because of that single path,
 * the border, chevron rotation and spoken announcement stay in step. The add-promo button hands
 * the deal to DealsViewModel.onAddPromoButtonClick.
 */
package app.deals

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.cart.CartItemCommand
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDealBinding
import app.ui.helpers.hideView
import app.ui.helpers.isVisible
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.bumptech.glide.Glide
import com.alvolio.R
import timber.log.Timber

class DealViewHolder(
    private val binding: ListItemDealBinding,
    private val viewModel: DealsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Chevron rotation: 0 while the legal text is closed and -180 while it is open; it is only
     * passed on to the animation.
     */
    private var rotationAngle = 0f

    /**
     * Ids returned by ViewCompat.addAccessibilityAction for the current binding, kept so the next
     * bind can remove them; without this a recycled row would pile up actions from earlier deals.
     */
    private val accessibilityActionIds = mutableListOf<Int>()

    /**
     * Replaces this row's custom accessibility actions. Old ones are removed first; then, for a
     * non-null deal, two are added: one labelled with the button text and backed by
     * CartItemCommand, and one labelled with the read-more text that toggles the legal text. A
     * null deal leaves the row with none.
     */
    private fun addAccessibilityActions(dealsPage: DealsPage?) {
        accessibilityActionIds.forEach { ViewCompat.removeAccessibilityAction(binding.dealContainer, it) }
        accessibilityActionIds.clear()
        dealsPage?.apply {
            accessibilityActionIds += ViewCompat.addAccessibilityAction(
                binding.dealContainer,
                buttonText.toString(),
                CartItemCommand(this@DealViewHolder, this)
            )
            accessibilityActionIds += ViewCompat.addAccessibilityAction(
                binding.dealContainer,
                binding.readMoreText.text
            ) { _, _ ->
                onReadMoreClick()
                // Returning true reports the action as handled.
                true
            }
        }
    }

    /**
     * Accessibility path for adding the promo: it forwards the deal to the view model and reports
     * the action as handled, ignoring the view and arguments.
     */
    fun onAddPromoAccessibilityAction(
        dealsPage: DealsPage,
        view: android.view.View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        viewModel.onAddPromoButtonClick(dealsPage)
        return true
    }

    /**
     * Closing hides the text, turns the chevron back to 0 and shows the closed border; opening
     * turns the chevron to -180 before showing the text and the open border.
     */
    private fun onReadMoreClick() {
        if (isVisible(binding.legal)) {
            hideView(binding.legal)
            rotateDown()
            showClosedBorder()
            binding.legal.announceForAccessibility("legal text closed.")
        } else {
            rotateUp()
            showView(binding.legal)
            showOpenBorder()
            binding.legal.announceForAccessibility("legal text open.")
            // Only the opening branch also sends a focused event from the legal view, after the
            // announcement.
            binding.legal.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun rotateDown() {
        rotationAngle = 0f
        // The animation runs for 500 ms from whatever angle the view has at that moment, so a
        // toggle during a running animation redirects it rather than jumping.
        binding.chevronImageView.animate().rotation(rotationAngle).setDuration(500).start()
    }

    private fun rotateUp() {
        rotationAngle = -180f
        binding.chevronImageView.animate().rotation(rotationAngle).setDuration(500).start()
    }

    /**
     * The listener is replaced on every bind. A click does nothing unless the bound deal has a
     * dealUrl, although only the deal itself is passed on.
     */
    private fun setupAddPromo(dealsPage: DealsPage?) {
        binding.addPromoButton.text = dealsPage?.buttonText
        binding.addPromoButton.setOnClickListener {
            dealsPage?.dealUrl?.let { _ ->
                viewModel.onAddPromoButtonClick(dealsPage)
            }
        }
    }

    private fun setupReadMore(dealsPage: DealsPage?) {
        // When readMore is null, uppercase() is skipped and the label text is set to null.
        binding.readMoreText.text = dealsPage?.readMore?.uppercase()
        // Matches the chevron to the legal visibility the recycled view already has, since update
        // never resets it.
        if (isVisible(binding.legal)) rotateUp() else rotateDown()

        binding.chevronImageView.setOnClickListener {
            onReadMoreClick()
        }

        binding.readMoreText.setOnClickListener {
            onReadMoreClick()
        }
    }

    private fun showClosedBorder() {
        val background: Drawable? =
            ContextCompat.getDrawable(binding.root.context, R.drawable.pizza_border_closed_v2)
        // getDrawable may return null, which clears the background; any failure while assigning is
        // only logged.
        try {
            binding.borderContainer.background = background
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun showItemImage() {
        try {
            // Takes the deal from the binding rather than from a parameter.
            val imageUrlUri: Uri? = viewModel.getImageUrl(binding.deal)
            showView(binding.itemImage)
            Glide.with(binding.itemImage.context)
                .load(imageUrlUri)
                .centerCrop()
                .into(binding.itemImage)
        } catch (e: Exception) {
            // Any exception thrown here hides the image instead of propagating to the adapter.
            makeInvisible(binding.itemImage)
        }
    }

    private fun showOpenBorder() {
        val background: Drawable? =
            ContextCompat.getDrawable(binding.root.context, R.drawable.pizza_border_open_v2)
        try {
            binding.borderContainer.background = background
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun update(dealsPage: DealsPage?) {
        // Set first because showItemImage reads the deal back from the binding.
        binding.setDeal(dealsPage)
        // The border follows the legal visibility carried over from the previous binding instead
        // of resetting it.
        if (isVisible(binding.legal)) showOpenBorder() else showClosedBorder()
        showItemImage()
        setupReadMore(dealsPage)
        setupAddPromo(dealsPage)
        addAccessibilityActions(dealsPage)
    }

    companion object {
        /** The read-more label's click, as ClickDispatcher hands it on: the same toggle. */
        @JvmStatic
        fun onReadMoreLabelClick(holder: DealViewHolder, view: android.view.View) = holder.onReadMoreClick()
    }
}
