/*
 * Binds one menu item into a row. The item and its flags go to the layout binding, the sodium icon
 * and item image load through Glide, price visibility depends on the item, and accessibility
 * actions are put on the row. A row click opens details through onItemDetailsClick with the last
 * bound item, and the binding gets this holder so the layout can reach it.
 */
package app.menu

import androidx.core.view.ViewCompat
import app.databinding.AbstractMenuItemBinding
import app.events.CallbackAdapter
import app.remoteconfig.RemoteConfigHelper
import app.tasks.ReportSubmitCallback
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alvolio.R
import com.alvolio.util.MenuItemTextFormatter
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.isCustomItem
import logging.Logger

class MenuItemRowViewHolder(
    val binding: AbstractMenuItemBinding,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val resourceUtil: ResourceUtil,
    val menuUtil: MenuItemTextFormatter,
    val onItemDetailsClick: (MenuItem) -> Unit,
    val onItemIncreaseClick: (MenuItem) -> Unit
) : BaseMenuItemViewHolder(binding.root) {

    /**
     * Set only when bind gets a non-null item. bind(null) keeps the previous item, and a click
     * before any such bind reads it uninitialized and throws.
     */
    lateinit var localMenuItem: MenuItem

    /**
     * Id of the learn-about action currently on the row, kept so a later bind can remove it.
     */
    private var learnAboutActionId: Int? = null

    init {
        binding.setViewHolder(this)

        binding.root.setOnClickListener {
            onItemDetailsClick.invoke(localMenuItem)
        }
    }

    override fun bind(item: MenuItem?) {
        item?.let {
            localMenuItem = it
        }

        binding.setMenuItem(item)
        binding.setShowNutrition(item != null && !item.isFlavoredItem && (menuUtil.displaySettings.showCaloriesOnMenu || menuUtil.displaySettings.showServings))
        // Reset on every bind because rows are recycled; only a first warning named "Sodium" turns
        // it back on.
        binding.setShowSodiumWarning(false)
        item?.menuWarnings?.let {
            try {
                // Only the first warning is checked; an empty list throws here and is caught and
                // logged below.
                val menuWarning = item.menuWarnings?.get(0)
                if (menuWarning?.name != null && menuWarning.name == "Sodium") {
                    binding.setShowSodiumWarning(true)
                    // Int.MIN_VALUE is Glide's original-size value, so only the height is fixed,
                    // at 37 pixels.
                    val iv = RequestOptions().override(Int.MIN_VALUE, 37)
                    Glide.with(itemView.context).asBitmap().load(menuWarning.url).apply(iv)
                        .into(binding.menuItemSodiumWarning)
                }
            } catch (ex: Exception) {
                Logger.d(ex)
            }
        }

        val priceTextView = binding.menuItemPrice
        // Non-orderable and custom items get the price made invisible; every other case, a null
        // item included, shows it.
        if (item != null && !item.orderable) {
            priceTextView.makeInvisible()
        } else if (item != null && item.isCustomItem()) {
            priceTextView.makeInvisible()
        } else {
            priceTextView.showView()
        }

        // Images show only when the remote config flag is on; custom items use a bundled drawable
        // and others use the first image URL.
        val showMenuImages = firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("show_menu_images")

        val menuItemImageView = binding.menuItemImage
        if (showMenuImages) {
            val imageResource = if (item != null && item.itemType == "FAV" && item.isCustomItem()) {
                R.drawable.product_cpb
            } else if (item != null && item.isCustomItem()) {
                R.drawable.product_cpb
            } else {
                item?.menuItemImages?.firstOrNull()?.imageURL
            }

            Glide.with(menuItemImageView.context).load(imageResource).centerCrop().into(menuItemImageView)
        } else {
            menuItemImageView.hideView()
        }

        item?.let {
            binding.menuItemDescription.text = menuUtil.buildItemDescription(
                item,
                menuUtil.displaySettings.showCaloriesOnMenu
            )
        }

        ViewCompat.addAccessibilityAction(
            binding.menuItemLayout, resourceUtil.getContextString(R.string.menu_ada_add_to_cart),
            ReportSubmitCallback(this)
        )

        // Custom menu items and a null item get no learn-about action.
        if (item != null && item.isCustomMenuItem.not()) {
            // The action id is stored because a later bind of a custom item or of null must take
            // this action off the recycled row.
            learnAboutActionId = ViewCompat.addAccessibilityAction(
                binding.menuItemLayout, resourceUtil.getContextString(R.string.menu_ada_learn_about_this_item),
                CallbackAdapter(this, 6)
            )
        } else {
            learnAboutActionId?.let { ViewCompat.removeAccessibilityAction(binding.menuItemLayout, it) }
            learnAboutActionId = null
        }
    }

    /** The names the row's binding and its accessibility command give the binding and the two clicks. */
    val binding5: AbstractMenuItemBinding get() = binding
    val onIncreaseClicked: (MenuItem) -> Unit get() = onItemIncreaseClick
    val onDetailsClicked: (MenuItem) -> Unit get() = onItemDetailsClick
}
