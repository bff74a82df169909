/*
 * Binds one menu item row: name, description, price, the availability and customized markers, and
 * the increase, details and overlay click targets. The four setters each store a value, OR one bit
 * into dirtyFlags (1 holder, 2 available, 4 customized, 8 menu item; invalidateAll uses 16),
 * announce their binding id and request a rebind. executeBindings takes and clears those bits
 * under a lock and refreshes only the views tied to them. The three listener classes hold the
 * row's MenuItemRowViewHolder and forward taps to its callbacks, and the overlay relays its taps
 * to the increase button.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.factory.LocaleManager
import app.menu.MenuItemRowViewHolder
import app.ui.helpers.EnableViewRunnable
import app.ui.helpers.orZeroDouble
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.CountryCodes
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.StringUtil
import com.alvolio.webservice.json.MenuItem
import org.joda.money.Money

/**
 * Binding for one menu item row. Its click listeners delegate to the row's MenuItemRowViewHolder.
 */
class MenuItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    flags: Array<Any?>
) : AbstractMenuItemBinding(
    component,
    view,
    flags[4] as TextView,
    flags[8] as MaterialButton,
    flags[2] as TextView,
    flags[9] as ImageView,
    flags[7] as Button,
    flags[6] as View,
    flags[1] as TextView,
    flags[5] as TextView,
    flags[3] as ImageView,
    flags[0] as ConstraintLayout
) {

    /**
     * Asks mapBindings for 13 slots; sViewsWithIds places the image, the layouts and the guideline
     * in slots 9 to 12, and only slot 9 reaches the superclass.
     */
    constructor(
        root: View,
        component: DataBindingComponent?
    ) : this(component, root, mapBindings(component, root, 13, null, sViewsWithIds))

    /**
     * Stays -1 until invalidateAll in init sets it to 16.
     */
    var dirtyFlags: Long = -1

    /**
     * Each listener is created on the first pass that has a holder and kept afterwards; later
     * passes only swap the holder it carries.
     */
    var mIncreaseListener: IncreaseClickListener? = null

    var mDecreaseListener: DecreaseClickListener? = null

    var mForwardListener: ForwardClickListener? = null

    init {
        this.customizedIndicator.setTag(null)
        this.detailsButton.setTag(null)
        this.descriptionText.setTag(null)
        this.menuItemIncreaseButton.setTag(null)
        this.increaseOverlay.setTag(null)
        this.nameText.setTag(null)
        this.priceText.setTag(null)
        this.availableIcon.setTag(null)
        this.menuItemContainer.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds: SparseIntArray? =
            SparseIntArray().also({
                it.put(R.id.menu_item_image, 9)
                it.put(R.id.menu_item_layout, 10)
                it.put(R.id.menu_button_layout, 11)
                it.put(R.id.right_guideline, 12)
            })
    }

    public override fun executeBindings() {
        // Takes and clears the pending bits in one locked step, so bits set during this pass wait
        // for the next one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        val available: Boolean = this.available
        val customized: Boolean = this.customized
        val menuItem = this.menuItem
        // Mask 0x19 covers holder, menu item and full refresh, the inputs of the listeners and of
        // the description visibility.
        val itemFlags: Long = dirtyFlags and 0x19L
        var forwardListener: ForwardClickListener? = null
        var showDescription: Boolean = false
        var increaseListener: IncreaseClickListener? = null
        var notFlavored: Boolean = false
        var itemName: String? = null
        var decreaseListener: DecreaseClickListener? = null
        var itemDescription: String? = null
        var formattedPrice: String? = null
        var flavoredItem: Boolean = false
        if (itemFlags != 0L) {
            // With a null holder the listener locals stay null, so the later setOnClickListener
            // calls clear all three click targets.
            if ((dirtyFlags and 0x11L) != 0L && viewModel != null) {
                increaseListener = this.mIncreaseListener
                if (increaseListener == null) {
                    increaseListener = IncreaseClickListener()
                    this.mIncreaseListener = increaseListener
                }
                increaseListener.viewModel = viewModel

                decreaseListener = this.mDecreaseListener
                if (decreaseListener == null) {
                    decreaseListener = DecreaseClickListener()
                    this.mDecreaseListener = decreaseListener
                }
                decreaseListener.viewModel = viewModel

                forwardListener = this.mForwardListener
                if (forwardListener == null) {
                    forwardListener = ForwardClickListener()
                    this.mForwardListener = forwardListener
                }
                forwardListener.viewModel = viewModel
            }
            // A null menu item leaves price null, and it goes through orZeroDouble before toMoney.
            // Only a positive Money is formatted, so a zero price leaves formattedPrice null for
            // priceText.
            if ((dirtyFlags and 0x18L) != 0L) {
                var price: Double? = null
                if (menuItem != null) {
                    price = menuItem.price
                    itemDescription = menuItem.itemDescription
                    itemName = menuItem.itemName
                    flavoredItem = menuItem.isFlavoredItem
                }
                val priceValue: Double = price.orZeroDouble()
                notFlavored = !flavoredItem
                val money: Money = CurrencyUtil.toMoney(priceValue)
                formattedPrice = if (money.isPositive) CurrencyUtil.formatMoney(money) else null
            }
            // The description shows only when there is both a holder and an item that is custom or
            // flavored.
            if (viewModel != null && menuItem != null) {
                showDescription = menuItem.isCustomMenuItem || menuItem.isFlavoredItem
            }
        }
        val availableFlags: Long = dirtyFlags and 0x12L

        if ((dirtyFlags and 0x14L) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(customizedIndicator, customized)
        }
        // The details button gets DecreaseClickListener, which calls onDetailsClicked, and the
        // overlay gets ForwardClickListener.
        if ((dirtyFlags and 0x11L) != 0L) {
            detailsButton.setOnClickListener(decreaseListener)
            menuItemIncreaseButton.setOnClickListener(increaseListener)
            increaseOverlay.setOnClickListener(forwardListener)
        }
        // Flavored items show the details button and hide the increase button and overlay;
        // non-flavored items get the reverse.
        if ((dirtyFlags and 0x18L) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(detailsButton, flavoredItem)
            val descriptionView: TextView = descriptionText
            // For the US the description HTML is used as it is; elsewhere cleanDescription runs
            // before fromHtmlOrEmpty.
            if (LocaleManager.country == CountryCodes.US_COUNTRY_CODE) {
                descriptionView.text = StringUtil.fromHtmlOrEmpty(itemDescription)
            } else {
                descriptionView.text =
                    StringUtil.fromHtmlOrEmpty(StringUtil.cleanDescription(itemDescription))
            }
            BindingAdapters.setVisibilityFromBoolean(menuItemIncreaseButton, notFlavored)
            BindingAdapters.setVisibilityFromBoolean(increaseOverlay, notFlavored)
            BindingAdapters.setMenuItemText(nameText, itemName.orEmpty(), false)
            TextViewBindingAdapter.setText(priceText, formattedPrice)
        }
        // Visibility follows mask 0x19, while the description text above follows 0x18, because
        // showDescription also needs the holder.
        if (itemFlags != 0L) {
            BindingAdapters.setVisibilityFromBoolean(descriptionText, showDescription)
        }
        if (availableFlags != 0L) {
            BindingAdapters.setVisibilityFromBoolean(availableIcon, available)
        }
    }

    /**
     * Replaces pending bits with 16, which every mask in executeBindings includes.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Binding ids: 85 view model, 64 available, 61 customized, 41 menu item.
    public override fun setVariable(
        variableId: Int,
        viewModel: Any?
    ): Boolean {
        // Ids 64 and 61 cast to a non-null Boolean, so a null value for them throws; unknown ids
        // return false.
        var variableSet: Boolean = true
        when {
            85 == variableId -> setViewModel(viewModel as MenuItemRowViewHolder?)
            64 == variableId -> setAvailable(viewModel as Boolean)
            61 == variableId -> setCustomized(viewModel as Boolean)
            41 == variableId -> setMenuItem(viewModel as MenuItem?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 8 refreshes the price, name, description text and the buttons that depend on flavoring.
     */
    override fun setMenuItem(
        menuItem: MenuItem?
    ) {
        this.menuItem = menuItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Bit 1 rebinds the three listeners and the description visibility.
     */
    override fun setViewModel(
        viewModel: MenuItemRowViewHolder?
    ) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(85)
        super.requestRebind()
    }

    /**
     * Bit 4 drives only customizedIndicator.
     */
    override fun setCustomized(
        customized: Boolean
    ) {
        this.customized = customized
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    /**
     * Bit 2 drives only availableIcon.
     */
    override fun setAvailable(
        available: Boolean
    ) {
        this.available = available
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    /**
     * Nothing is registered for field changes here, so this never marks anything dirty.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * executeBindings attaches this listener only after giving it a non-null holder. It disables
     * the increase button before calling onIncreaseClicked, so taps in the next 250 ms, including
     * those relayed by the overlay, do not reach the callback.
     */
    class IncreaseClickListener :
        View.OnClickListener {

        var viewModel: MenuItemRowViewHolder? =
            null

        override fun onClick(
            view: View
        ) {
            val holder: MenuItemRowViewHolder = viewModel!!
            view.performHapticFeedback(0)
            val binding: AbstractMenuItemBinding = holder.binding
            binding.menuItemIncreaseButton.isEnabled = false
            val increaseButton: Button = binding.menuItemIncreaseButton
            // Re-enables the button after a short delay to block repeated taps.
            increaseButton.postDelayed(EnableViewRunnable(increaseButton), 250L)
            val item: MenuItem = holder.localMenuItem
            holder.onIncreaseClicked.invoke(item)
        }
    }

    /**
     * Passes the holder's localMenuItem to onDetailsClicked after haptic feedback, with no delay
     * lock.
     */
    class DecreaseClickListener :
        View.OnClickListener {

        var viewModel: MenuItemRowViewHolder? = null

        override fun onClick(view: View) {
            val holder: MenuItemRowViewHolder = viewModel!!
            view.performHapticFeedback(0)
            val item: MenuItem = holder.localMenuItem
            holder.onDetailsClicked.invoke(item)
        }
    }

    /**
     * Relays an overlay tap to the increase button only while that button is enabled, so the 250
     * ms lock also covers the overlay. It sets isPressed around performClick, which sends the tap
     * to IncreaseClickListener.
     */
    class ForwardClickListener :
        View.OnClickListener {

        var viewModel: MenuItemRowViewHolder? = null

        override fun onClick(
            view: View
        ) {
            val holder: MenuItemRowViewHolder = viewModel!!
            val binding: AbstractMenuItemBinding = holder.binding
            if (!binding.menuItemIncreaseButton.isEnabled) {
                return
            }
            binding.menuItemIncreaseButton.isPressed = true
            binding.menuItemIncreaseButton.performClick()
            binding.menuItemIncreaseButton.isPressed = false
        }
    }
}
