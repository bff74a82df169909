package app.databinding

import analytics.OrderAnalyticsParams
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import app.cart.CartViewModel
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.ConsumableEvent

/**
 * Binds the cart footer: the subtotal text and its content description, the checkout button's
 * enabled state, and the checkout and add-more clicks. Both LiveData fields of the view model are
 * observed.
 */
class FragmentCartBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCartBinding(bindingComponent, root, bindings[4] as MaterialButton, bindings[3] as MaterialButton, bindings[2] as TextView, bindings[5] as RecyclerView, bindings[0] as ConstraintLayout, bindings[1] as ConstraintLayout), ClickHandler.Listener {
    // flag bits: 0x01 checkoutEnabled, 0x02 subtotal, 0x04 viewModel, 0x08 invalidate all
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val checkoutClickListener: ClickHandler?
    @JvmField
    val addMoreClickListener: ClickHandler?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Id 1 is checkout and id 2 is add-more, matching init. Both do nothing while viewModel is
     * null.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val cartAnalytics = viewModel.cartAnalytics
                    val params = cartAnalytics.params
                    val cartTotal = cartAnalytics.cart.getCartTotal()
                    // Cart value and item count are written into params before toBundle, so the
                    // logged bundle reflects the cart at tap time.
                    params.cartValue = OrderAnalyticsParams.parseCartValue(cartTotal)
                    params.numOfItems = cartAnalytics.cart.itemCount.toString()
                    val bundle = params.toBundle()
                    val isDelivery = cartAnalytics.deliveryState.isDelivery()
                    val analyticsUtil = cartAnalytics.analyticsUtil
                    // Delivery and pickup log different event names.
                    if (isDelivery) {
                        analyticsUtil.logEvent("tap_CART_DL_Checkout", bundle)
                    } else {
                        analyticsUtil.logEvent("tap_CART_PU_Checkout", bundle)
                    }
                    // start a fresh params object for the next tracked event
                    cartAnalytics.params = OrderAnalyticsParams()
                    // Checkout runs inside launchDataLoad, only after the analytics event has been
                    // logged and params replaced.
                    viewModel.launchDataLoad { viewModel.checkout() }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val cartAnalytics = viewModel.cartAnalytics
                    val isDelivery = cartAnalytics.deliveryState.isDelivery()
                    val analyticsUtil = cartAnalytics.analyticsUtil
                    if (isDelivery) {
                        analyticsUtil.logEvent("tap_CART_DL_AddMoreItems")
                    } else {
                        analyticsUtil.logEvent("tap_CART_PU_AddMoreItems")
                    }
                    // Setting the LiveData value requires the main thread, which is where click
                    // callbacks run.
                    viewModel.addMoreItemsEvent.value = ConsumableEvent(true)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x08L
        }
        requestRebind()
    }

    /**
     * fieldId 0 marks a change of the whole value. Each LiveData sets its own dirty bit and
     * returns true so a rebind is scheduled. Other ids change nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // local field 0 is the checkoutEnabled LiveData, local field 1 the subtotal LiveData
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x01L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: CartViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x04L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variableValue as CartViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var checkoutEnabled = false
        var subtotalDescription: String? = null
        var subtotalText: String? = null
        if ((dirtyFlags and 0x0fL) != 0L) {
            // 0x0d is checkoutEnabled, viewModel or full-invalidate. Registering again against the
            // current viewModel's LiveData moves the observation when the viewModel is replaced.
            if ((dirtyFlags and 0x0dL) != 0L) {
                val checkoutEnabledData: LiveData<Boolean>? = viewModel?.checkoutEnabled
                updateLiveDataRegistration(0, checkoutEnabledData)
                // safeUnbox turns a null value, or a missing viewModel, into false, which leaves
                // checkout disabled.
                checkoutEnabled = ViewDataBinding.safeUnbox(checkoutEnabledData?.value)
            }
            // 0x0e is subtotal, viewModel or full-invalidate, so a subtotal change (0x02) rebuilds
            // this description along with the visible text. It joins label, subtotal and
            // subtext with single spaces.
            if ((dirtyFlags and 0x0eL) != 0L && viewModel != null) {
                val resourceUtil = viewModel.resourceUtil
                val subtotalLabel = resourceUtil.getString(R.string.cart_subtotal)
                val subtotal = viewModel.subtotal.value
                val subtotalSubtext = resourceUtil.getString(R.string.cart_subtotal_subtext)
                subtotalDescription = "$subtotalLabel $subtotal $subtotalSubtext"
            }
            if ((dirtyFlags and 0x0eL) != 0L) {
                val subtotalData: LiveData<String>? = viewModel?.subtotal
                // Slot 1 is the subtotal LiveData, and onFieldChange maps it to bit 0x02.
                updateLiveDataRegistration(1, subtotalData)
                subtotalText = subtotalData?.value
            }
        }
        if ((dirtyFlags and 0x08L) != 0L) {
            cancelButton.setOnClickListener(addMoreClickListener)
            confirmButton.setOnClickListener(checkoutClickListener)
        }
        if ((dirtyFlags and 0x0dL) != 0L) {
            confirmButton.isEnabled = checkoutEnabled
        }
        if ((dirtyFlags and 0x0eL) != 0L) {
            TextViewBindingAdapter.setText(titleView, subtotalText)
        }
        // contentDescription is only set when the build SDK is 4 or higher.
        if ((dirtyFlags and 0x0eL) != 0L && getBuildSdkInt() >= 4) {
            footerLayout.contentDescription = subtotalDescription
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Views without binding expressions fill slots 5 to 7 of the 8 passed to mapBindings.
            // Slot 5 is handed to the parent binding as the RecyclerView.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.store_info_order_cart, 5)
            sViewsWithIds!!.put(R.id.cart_subtotal_label, 6)
            sViewsWithIds!!.put(R.id.promotion_disclaimer_label, 7)
        }
    }

    init {
        cancelButton.setTag(null)
        confirmButton.setTag(null)
        titleView.setTag(null)
        contentLayout.setTag(null)
        footerLayout.setTag(null)
        setRootTag(root)
        // listeners
        checkoutClickListener = ClickHandler(this, 1)
        addMoreClickListener = ClickHandler(this, 2)
        // The click handlers exist before the first full bind attaches them.
        invalidateAll()
    }
}
