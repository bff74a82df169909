/*
 * Binds one row of a previous order: the quantity, the display name, the line price and, for
 * custom items, an HTML description. Flag 0x1 marks a new view model, 0x2 a new order item and 0x4
 * a full invalidation, and executeBindings swaps them out under the binding's lock. The texts need
 * both variables, while the description's visibility depends only on the order item. The view
 * model supplies the menu calories setting and the string resources.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.reorder.CartViewModel
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.StringUtil
import com.alvolio.webservice.json.PreviousOrderItem

class PreviousOrderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PreviousOrderBinding(
    bindingComponent,
    view,
    bindings[1] as TextView?,
    bindings[2] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[5] as ImageView?
) {
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
            bindingComponent, view, NUM_BINDINGS, null, sViewsWithIds))
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Id 83 sets the view model and id 52 sets the order item. Any other id returns false.
        if (83 == variableId) {
            setItemViewModel(variable as CartViewModel?)
        }
        else if (52 == variableId) {
            setOrderItem(variable as PreviousOrderItem?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItemViewModel(ItemViewModel: CartViewModel?) {
        this.mViewModel = ItemViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setOrderItem(OrderItem: PreviousOrderItem?) {
        this.mOrderItem = OrderItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val orderItem = this.mOrderItem
        var orderItemIsCustom = false
        var orderItemQuantityToString: String? = null
        var itemName: String? = null
        var price: String? = null
        var description: CharSequence? = null
        if (dirtyFlags and 0x7L != 0L) {
            // With no order item this stays false, which hides itemsText below.
            orderItemIsCustom = if ((dirtyFlags and 0x6L != 0L) && orderItem != null) orderItem.isCustom else false
            if (viewModel != null && orderItem != null) {
                // The texts are filled only when both the view model and the order item are set.
                val item = orderItem
                orderItemQuantityToString = item.quantity.toString()
                // The line price is the unit price times the quantity. For example, a price of
                // 2.50 with quantity 3 gives 7.50 before CurrencyUtil formats it.
                price = CurrencyUtil.formatMoney(CurrencyUtil.toMoney(item.price).multipliedBy(item.quantity.toLong()))
                // Custom items never show calories; others do when the menu setting asks for it
                itemName = if (item.isCustom) {
                    item.itemName.toStringOrEmpty()
                } else if (viewModel.menuRepository.appConfig.getConfig().showCaloriesOnMenu) {
                    // The prepared name is used only when it is non-empty and contains the
                    // calories value. For example, "Soup 120 Cal" with calories 120 is kept as is;
                    // otherwise the name is built from itemName and the calories_text resource.
                    if (item.itemNameWithCalories.length > 0
                            && item.itemNameWithCalories.contains(item.calories.toStringOrEmpty(), false)) {
                        item.itemNameWithCalories.toStringOrEmpty()
                    } else {
                        item.itemName + " " + viewModel.resourceProvider.getString(R.string.calories_text, item.calories)
                    }
                } else {
                    item.itemName.toStringOrEmpty()
                }
                // Non-custom items get an empty description, and itemsText is hidden for them in
                // any case.
                description = if (item.isCustom) {
                    StringUtil.fromHtmlOrEmpty(item.itemDescriptionWithCalories.toStringOrEmpty())
                } else {
                    ""
                }
            }
        }
        // If either variable is null the locals stay null, so all four texts are cleared rather
        // than keeping values from an earlier bind.
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(this.dateText, orderItemQuantityToString)
            TextViewBindingAdapter.setText(this.statusText, itemName)
            TextViewBindingAdapter.setText(this.priceText, price)
            TextViewBindingAdapter.setText(this.itemsText, description)
        }
        if (dirtyFlags and 0x6L != 0L) {
            BindingAdapters.setVisibilityFromBoolean(this.itemsText, orderItemIsCustom)
        }
    }
    companion object {
        private val NUM_BINDINGS = 6

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 5 is the item image, found by id and passed to the superclass untouched by the
            // bindings.
            sViewsWithIds.put(R.id.reorderItemImage, 5)
        }
    }

    init {
        this.dateText.setTag(null)
        this.statusText.setTag(null)
        this.priceText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.itemsText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
