/*
 * Shows favorite orders in a RecyclerView, with one data-bound row per order. onCreateViewHolder
 * inflates the row, attaches the listener and wraps it in a FavoriteOrderViewHolder along with the
 * resource helper and compact flag. onBindViewHolder then fills that row from the order at its
 * position. The list passed in is read directly by position, so any change to it must be followed
 * by the matching notify calls, as RemovedOrderObserver does.
 */
package app.allevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.R
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.ResourceUtil
import app.databinding.FavoriteOrderItemBindingBase
import logging.Logger
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import app.ui.helpers.hideView
import app.ui.helpers.showView
import java.util.Locale

class AlleVexAdapter(
    val alleVex: List<FavoriteOrder>,
    val listener: FavoriteOrderListener?,
    val resourceUtil: ResourceUtil,
    val compactMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return alleVex.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding: FavoriteOrderItemBindingBase =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.list_item_favorite_order,
                parent,
                false
            )

        binding.listener = listener

        return FavoriteOrderViewHolder(
            binding = binding,
            resourceUtil = resourceUtil,
            compactMode = compactMode
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns no other holder type.
        val viewHolder = holder as FavoriteOrderViewHolder
        val favoriteOrder = alleVex[position]
        val binding = viewHolder.binding

        binding.favoriteOrder = favoriteOrder
        binding.position = position

        val context = viewHolder.context
        ViewCompat.addAccessibilityAction(
            binding.itemLayout,
            context.resources.getString(R.string.favs_popup_title_add_fav_order)
        ) { _, _ ->
            viewHolder.binding.listener?.onRemoveClick(favoriteOrder)
            true
        }
        ViewCompat.addAccessibilityAction(
            binding.itemLayout,
            context.resources.getString(R.string.favs_popup_title_remove_fav_order)
        ) { _, _ ->
            viewHolder.binding.listener?.onAddClick(favoriteOrder, viewHolder.bindingAdapterPosition)
            true
        }

        // Labels are joined with the default ", " separator, so an item Latte with quantity 2
        // followed by Muffin with quantity 1 gives "Latte x2, Muffin".
        val previousOrderItemLabels =
            favoriteOrder.items.joinToString(transform = PreviousOrderItemLabel)
        val lastOrderedLabel = viewHolder.resourceUtil.getString(R.string.favord_last_ordered)

        // Turns a "yyyy-MM-dd HH:mm" string into month/day without leading zeros, so month 3 and
        // day 7 give "3/7". A null or empty value, or any parse failure, yields an empty date, and
        // the label is still shown.
        val lastOrderedDate = try {
            val lastOrdered = favoriteOrder.lastOrderDateTime
            if (!lastOrdered.isNullOrEmpty()) {
                val dateTimeFormatter = DateTimeFormat
                    .forPattern("yyyy-MM-dd HH:mm")
                    .withLocale(Locale.getDefault())
                // toDateTime uses the default time zone, and a local time that does not exist
                // there throws and lands in the catch below.
                val lastOrderDateTime =
                    LocalDateTime.parse(lastOrdered, dateTimeFormatter).toDateTime()
                val day = lastOrderDateTime.dayOfMonth().get().toString()
                val month = lastOrderDateTime.monthOfYear().get().toString()
                "$month/$day"
            } else {
                ""
            }
        } catch (exception: Exception) {
            Logger.logError(exception.localizedMessage)
            ""
        }

        // When there is no date, the text ends in a trailing space after the label.
        val lastOrderedString = "$lastOrderedLabel $lastOrderedDate"

        val itemsText = binding.itemsText
        val menuItemImage = binding.menuItemImage
        val favoriteOrderItemButtonsLayout = binding.favoriteOrderItemButtonsLayout

        // Compact rows hide the buttons, show the image and limit the items text to one line. Full
        // rows show the buttons and hide the image.
        if (viewHolder.compactMode) {
            hideView(favoriteOrderItemButtonsLayout)
            showView(menuItemImage)
            itemsText.maxLines = 1
        } else {
            showView(favoriteOrderItemButtonsLayout)
            hideView(menuItemImage)
        }

        binding.lastOrderedText.text = lastOrderedString
        binding.priceText.text = CurrencyUtil.formatMoney(
            CurrencyUtil.toMoney(favoriteOrder.subTotal)
        )

        binding.nameText.text = favoriteOrder.favoriteName

        itemsText.text = previousOrderItemLabels
    }
}
