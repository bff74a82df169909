/*
 * Binds the menu item detail screen to a MenuItemDetailsViewModel and turns its two click sources
 * into favorite, analytics and cart actions. setViewModel stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings then reads and clears the
 * bits, derives each text, visibility and enabled state from the model in one pass under mask 0x3,
 * and writes them to the views. The favorite and add-to-order buttons share onClick and are told
 * apart by the ids 2 and 1 given to their ClickHandler instances. Both branches read the current
 * model at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.BindingAdapters.setFavoriteIcon
import com.alvolio.util.BindingAdapters.setMenuItemText
import com.alvolio.util.BindingAdapters.setVisibilityFromBoolean
import com.alvolio.util.BindingAdapters.setVisibilityFromString
import com.travijuu.numberpicker.library.NumberPicker
import app.factory.LocaleManager
import app.cart.CartState
import app.menu.favorites.MenuItemDetailsViewModel
import app.ui.helpers.toStringOrEmpty
import analytics.OrderAnalyticsParams
import callback.ClickHandler

class MenuItemDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : OrderOptionsBinding(
    component,
    view,
    os[11] as MaterialButton,
    os[9] as TextView,
    os[22] as LottieAnimationView,
    os[12] as ImageButton,
    os[7] as TextView,
    os[5] as TextView,
    os[4] as TextView,
    os[0] as ConstraintLayout,
    os[15] as ImageView,
    os[2] as TextView,
    os[1] as ConstraintLayout,
    os[10] as TextView,
    os[8] as NumberPicker,
    os[6] as LinearLayout,
    os[17] as RadioGroup,
    os[3] as TextView,
),
    ClickHandler.ActionListener {
    /**
     * Holds -1 until init runs invalidateAll, which sets only the full-refresh bit 2.
     */
    var dirtyFlags: Long = -1
    /**
     * Id 2 selects the favorite branch of onClick.
     */
    val favoriteClickListener: ClickHandler? = ClickHandler(this, 2)
    /**
     * Id 1 selects the add-to-order branch of onClick.
     */
    val addToOrderClickListener: ClickHandler? = ClickHandler(this, 1)

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 23, null, viewIdMap),
    )

    init {
        button.tag = null
        textView4.tag = null
        imageButton.tag = null
        textView6.tag = null
        textView1.tag = null
        textView7.tag = null
        layout2.tag = null
        textView5.tag = null
        layout1.tag = null
        textView3.tag = null
        linearLayout.tag = null
        radioGroup.tag = null
        textView2.tag = null

        setRootTag(view)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            83 -> {
                setViewModel(variable as MenuItemDetailsViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setViewModel(viewModel: MenuItemDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(83)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        // local variables
        var addToOrderEnabled = false
        var hasFlavorItems = false
        var isFavored = false

        // local strings
        var accessibleItemContent: String? = null
        var itemDescription: String? = null
        var itemName: String? = null
        var itemPrice: String? = null
        var itemAdditionalDescription: String? = null

        // local visibilities
        var addToOrderVisibility = 0
        var favoriteVisibility = 0
        var itemDescriptionVisibility = 0
        var quantityVisibility = 0
        var showRegionRestriction = 0

        // local viewModel
        val viewModel = this.viewModel

        // With a null model this block is skipped and the defaults above are written. Each
        // visibility stays 0, which equals View.VISIBLE, the add button is disabled, and all texts
        // are null.
        if (dirtyFlags and 0x3L != 0L && viewModel != null) {
            hasFlavorItems = viewModel.hasFlavorMenuItems()
            val menuItem = viewModel.menuItem
            val currentMenuItem = viewModel.getCurrentMenuItem()
            // The item counts as favored if either the base item or the currently selected item is
            // marked favorite.
            isFavored = menuItem.isFavorite || currentMenuItem?.isFavorite == true
            // The region note shows only for country CA or US; any other value, including null,
            // hides it.
            showRegionRestriction = if (LocaleManager.country == "CA" || LocaleManager.country == "US") View.VISIBLE else View.GONE
            // All four conditions must hold: logged in, orderable item, quantity changed, and no
            // forced sign-in for favorites.
            favoriteVisibility = if (viewModel.accountUtil.isLoggedIn && menuItem.orderable && viewModel.hasChangedQuantity && !viewModel.firebaseRemoteConfigHelper.forceSignInForFavorite()) View.VISIBLE else View.GONE
            // A flavored item takes the first flavor item with a non-empty additional description.
            // Any other item uses its own, with an empty string turned into null.
            itemAdditionalDescription = if (menuItem.isFlavoredItem) viewModel.flavorMenuItems?.firstOrNull { !it.additionalDescription.isNullOrEmpty() }?.additionalDescription else menuItem.additionalDescription?.takeIf { it.isNotEmpty() }
            itemName = menuItem.itemName.toStringOrEmpty()
            itemPrice = viewModel.getPriceText()

            // Only an empty description hides the view; a missing one keeps it visible
            itemDescriptionVisibility = if (menuItem.itemDescription?.isEmpty() == true) View.GONE else View.VISIBLE
            quantityVisibility = if (menuItem.orderable && viewModel.hasChangedQuantity) View.VISIBLE else View.GONE
            // The text comes from the current item, while the visibility above is decided by the
            // base item.
            itemDescription = currentMenuItem?.itemDescription.toStringOrEmpty()

            // A flavored item can be added only once a flavor is selected; any other item is
            // always enabled.
            addToOrderEnabled = if(menuItem.isFlavoredItem) viewModel.flavorSelected else true
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
            // quantity row.
            addToOrderVisibility = if (menuItem.orderable && viewModel.hasChangedQuantity) View.VISIBLE else View.INVISIBLE
            // The spoken description for the whole item layout is name, price and description
            // joined with no separator.
            accessibleItemContent = itemName + itemPrice + itemDescription
        }

        if (dirtyFlags and 0x3L != 0L) {
            button.isEnabled = addToOrderEnabled
            button.visibility = addToOrderVisibility
            TextViewBindingAdapter.setText(textView4, itemAdditionalDescription)
            setVisibilityFromString(textView4, itemAdditionalDescription)
            imageButton.visibility = favoriteVisibility
            // The same enabled flag picks the icon and, through setOnClick's third argument,
            // whether the favorite button is clickable.
            setFavoriteIcon(
                imageButton, isFavored, addToOrderEnabled,
                imageButton.resources.getString(R.string.itmdet_ada_favorite_item_content_desc),
                imageButton.resources.getString(R.string.itmdet_ada_not_favorite_item_content_desc),
            )
            ViewBindingAdapter.setOnClick(imageButton, favoriteClickListener, addToOrderEnabled)
            setVisibilityFromBoolean(textView6, hasFlavorItems)
            setVisibilityFromBoolean(textView1, hasFlavorItems)
            TextViewBindingAdapter.setText(textView7, itemDescription)
            textView7.visibility = itemDescriptionVisibility
            setMenuItemText(textView5, itemName.orEmpty(), true)
            textView3.visibility = showRegionRestriction
            linearLayout.visibility = quantityVisibility
            setVisibilityFromBoolean(radioGroup, hasFlavorItems)
            TextViewBindingAdapter.setText(textView2, itemPrice)
            // contentDescription is set only on builds at API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                layout1.contentDescription = accessibleItemContent
            }
        }

        // The listener object never changes, so it is attached only on a full refresh; it reads
        // the model when tapped.
        if (dirtyFlags and 2L != 0L) {
            button.setOnClickListener(addToOrderClickListener)
        }
    }

    override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // With a flavor chosen, this toggles the selected flavor item and does nothing
                    // if none is held. Otherwise it toggles the base item.
                    if (viewModel.flavorSelected) {
                        viewModel.selectedItem.value?.let {
                            viewModel.toggleFavorite(it)
                        }
                    } else {
                        viewModel.toggleFavorite(viewModel.menuItem)
                    }
                }
            }
            1 -> {
                viewModel?.let { itemDetailViewModel ->
                    itemDetailViewModel.getCurrentMenuItem()?.let { menuItem ->

                        val quantity = itemDetailViewModel.quantity

                        // Records the tap with the item code and quantity, then replaces the param
                        // builder so the next event starts empty.
                        itemDetailViewModel.menuItemDetailsAnalytics.apply {
                            analyticParamBuilder.itemId = menuItem.menuItemCode
                            analyticParamBuilder.numberOfItems = quantity.toString()
                            firebaseAnalyticsUtil.track("tap_ITMDET_AddToOrder", analyticParamBuilder.toBundle())
                            analyticParamBuilder = OrderAnalyticsParams()
                        }

                        val customTicketId = menuItem.customTicketId

                        // Adds one cart entry per unit. For example, quantity 3 calls addItem
                        // three times with the same ticket id, and 0 or less adds nothing.
                        for (i in 0 until quantity) {
                            CartState.addItem(menuItem, customTicketId)
                        }
                    }

                    // Set whenever a model exists, even when there is no current item and nothing
                    // was added to the cart.
                    itemDetailViewModel.mutableLoading.value = true
                }
            }
        }
    }

    companion object {
        val viewIdMap = SparseIntArray().apply {
            put(R.id.menu_item_layout_scroll, 13)
            put(R.id.menu_item_layout, 14)
            put(R.id.menu_item_image, 15)
            put(R.id.additional_description_list, 16)
            put(R.id.subItems_radio_group, 17)
            put(R.id.left_guideline, 18)
            put(R.id.right_guideline, 19)
            put(R.id.add_to_order_layout, 20)
            put(R.id.top_shadow, 21)
            put(R.id.animation_view, 22)
        }
    }
}
