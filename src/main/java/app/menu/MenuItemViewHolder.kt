/*
 * Binds a menu item into an image button layout that receives this holder as its model, which lets
 * the layout reach onDetailsClick and onBannerAddClick. bind records the item's type and first
 * image URL. CUS items get a fixed view id and description. STB banners get a deep-link title, alt
 * text, an add-to-cart accessibility action and visibility driven by remote config.
 * onBannerAddClick acts only for STB items with a usable deep link.
 */
package app.menu

import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import androidx.core.view.ViewCompat
import app.databinding.ButtonImageBinding
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.EnableViewRunnable as ViewRunnable
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import java.net.URL

class MenuItemViewHolder(
    @JvmField val menuItem3Binding: ButtonImageBinding,
    @JvmField val firebaseRemoteConfigHelper: RemoteConfigHelper,
    @JvmField val resourceUtil: ResourceUtil,
    @JvmField val onItemDetailsClick: (MenuItem) -> Unit
) : BaseMenuItemViewHolder(menuItem3Binding.root) {
    /** The menu action binding's name for the details click. */
    val onDetailsClick get() = onItemDetailsClick

    lateinit var itemType: String

    @JvmField
    var boundItem: MenuItem? = null

    init {
        menuItem3Binding.setModel(this)
    }

    override fun bind(menuItem: MenuItem?) {
        boundItem = menuItem
        // bind needs a non-null item; a null one throws NullPointerException here, after boundItem
        // has already been set to null.
        val item: MenuItem = menuItem!!
        item.menuItemCode
        itemType = item.itemType.toStringOrEmpty()
        val imageURL: String? = item.menuItemImages?.firstOrNull()?.imageURL
        menuItem3Binding.setSubtitle(imageURL)
        val menuItemImageView: View = menuItem3Binding.listItemBannerImage
        // Only the exact strings CUS and STB change the image view; any other type leaves it as it
        // is.
        if (itemType == "CUS") {
            menuItemImageView.id = R.id.create_your_own_pizza
            menuItemImageView.contentDescription =
                resourceUtil.getContextString(R.string.menu_ada_create_your_own_pizza)
        }
        if (itemType == "STB") {
            menuItem3Binding.setTitle(item.menuItemImages?.firstOrNull()?.deepLinkUrl)
            menuItemImageView.contentDescription =
                item.menuItemImages?.firstOrNull()?.imageAltText
            ViewCompat.addAccessibilityAction(
                menuItemImageView, resourceUtil.getContextString(R.string.menu_ada_add_to_cart),
                BannerAddToCartAction(this)
            )
            // The flag key is the country code followed by _show_static_banners_on_menu, so a code
            // of XX reads XX_show_static_banners_on_menu; a false flag hides the banner image.
            val populateStaticBannerKey: String =
                firebaseRemoteConfigHelper.getCountryCode() + "_show_static_banners_on_menu"
            if (firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean(populateStaticBannerKey)) {
                menuItemImageView.showView()
            } else {
                menuItemImageView.hideView()
            }
        }
    }

    fun onBannerAddClick(view: View) {
        // firstOrNull yields null on an empty image list, as in bind.
        val deepLinkUrl: String? = boundItem?.menuItemImages?.firstOrNull()?.deepLinkUrl
        if (itemType == "STB") {
            // Valid when it matches WEB_URL, or when it is a network URL that java.net.URL accepts
            val isDeepLinkValid: Boolean
            if (!deepLinkUrl.isNullOrEmpty()) {
                val pattern = Patterns.WEB_URL
                val matches = pattern.matcher(deepLinkUrl).matches()
                if (matches || !URLUtil.isNetworkUrl(deepLinkUrl)) {
                    isDeepLinkValid = matches
                } else {
                    isDeepLinkValid = try {
                        URL(deepLinkUrl)
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            } else {
                isDeepLinkValid = false
            }
            // The deep link only gates the action, because onItemDetailsClick receives the item
            // itself. The add button is then disabled, so it takes no clicks, and ViewRunnable is
            // posted on it to run 250 ms later.
            if (isDeepLinkValid) {
                val item = boundItem
                if (item != null) {
                    onItemDetailsClick(item)
                }
                view.performHapticFeedback(0)
                menuItem3Binding.listItemBannerAddItem.isEnabled = false
                val addButton = menuItem3Binding.listItemBannerAddItem
                addButton.postDelayed(ViewRunnable(addButton), 250L)
            }
        }
    }
}
