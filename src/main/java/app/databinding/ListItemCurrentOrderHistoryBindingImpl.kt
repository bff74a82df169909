/*
 * Binds one current-order row in an order history list. An order, a store, a delivery flag and a
 * delegate feed the text, visibility and click handling of the row's views. Each setter stores its
 * value, marks a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. Three ClickHandler objects, made
 * once in init, send taps back to onClick with source ids 1 to 3: open order details, open a map
 * for the address, or dial the phone.
 */
package app.databinding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.orderdetails.OrderDetailActivity
import com.alvolio.util.BindingAdapters
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.DateTimeUtil
import com.alvolio.util.AppLogger
import com.alvolio.util.StringUtil
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryCustomer
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.Order
import com.alvolio.webservice.json.StoreInfo
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import orderhistory.OrderViewHolder

/**
 * Slots 0 to 10 come from tagged views and slots 11 to 14 from sViewsWithIds. The superclass
 * receives its views from fixed slot indexes, so each cast fails if a slot holds a different view
 * type.
 */
class ListItemCurrentOrderHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListItemCurrentOrderHistoryBinding(bindingComponent, root, bindings[6] as TextView, bindings[9] as TextView, bindings[1] as TextView, bindings[2] as TextView, bindings[3] as TextView, bindings[10] as TextView, bindings[5] as ImageView, bindings[14] as ConstraintLayout, bindings[8] as ImageView), ClickHandler.Listener {
    // flag bits: 0x01 store, 0x02 isDelivery, 0x04 delegate, 0x08 order, 0x10 invalidate all
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Slot 0 is the row's root. Tapping it runs onClick source 1, which opens order details.
     */
    @JvmField
    val rootLayout: LinearLayout
    @JvmField
    val dateText: TextView
    /**
     * Visible only when the bound store reports a valid phone number.
     */
    @JvmField
    val phoneLayout: ConstraintLayout
    /**
     * Each handler carries the source id that reaches onClick: 3 for phone, 1 for detail, 2 for
     * address.
     */
    @JvmField
    val phoneClickListener: ClickHandler?
    @JvmField
    val detailClickListener: ClickHandler?
    @JvmField
    val addressClickListener: ClickHandler?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    /**
     * Every branch checks for a delegate first, so taps before setDelegate do nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val delegate = this.delegate
                val order = this.order
                if (delegate != null) {
                    val context = view.context
                    // The whole order, which may be null if none was bound, goes into the intent
                    // extra.
                    context.startActivity(
                        Intent(context, OrderDetailActivity::class.java)
                            .putExtra("intent_extra_order_details", order))
                }
            }
            2 -> {
                val delegate = this.delegate
                if (delegate != null) {
                    val addressView = addressText
                    // The address is taken from the displayed text, not from the model. It is
                    // URL-encoded and put into the format_address_uri template, so the map query
                    // matches what the row shows.
                    val encodedAddress = Uri.encode(addressView.text.toString())
                    val context = addressView.context
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.format_address_uri, encodedAddress))))
                    } catch (e: ActivityNotFoundException) {
                        // If no app can handle the view intent, the tap only logs the exception.
                        AppLogger.logException(e)
                    }
                }
            }
            3 -> {
                val delegate = this.delegate
                val order = this.order
                if (delegate != null) {
                    // Expects an order whenever a delegate is bound. The dial runs only when the
                    // order has store info, and the number passed may still be null.
                    if (order!!.storeInfo != null) {
                        val viewHolderDelegate = delegate.orderHistoryViewHolderDelegate
                        val phoneNumber = order.storeInfo?.phoneNumber
                        viewHolderDelegate.phoneDialer.dial(phoneNumber)
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are read and reset under the same lock the setters use. A setter that runs
        // during this bind therefore leaves a fresh bit for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val store = this.store
        var addressSource: Any? = store
        val isDelivery = this.isDelivery
        val order = this.order
        // Computed only under mask 0x11 (store or full invalidate); otherwise it stays false. That
        // is harmless because the visibility update below uses the same mask.
        val storeHasValidPhone = (dirtyFlags and 0x11L) != 0L && store != null && store.hasValidPhoneNumber()
        var isNotDelivery = false
        // Mask 0x1b covers store, isDelivery, order and full invalidate, the inputs of the address
        // line. For a delivery order, bit 0x40 is added so the delivery address is read further
        // down.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x1bL) != 0L) {
                if (isDelivery) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if ((dirtyFlags and 0x12L) != 0L) {
                // Under mask 0x12 (isDelivery or full invalidate), this value drives the
                // visibility of the code text and the delivery view.
                isNotDelivery = !isDelivery
            }
        }
        var codeTextString: String? = null
        var priceString: String? = null
        var dateString: String? = null
        var timeString: String? = null
        var storePhoneNumber: String? = null
        // Order-derived strings are rebuilt only when the order changed or on a full bind. A null
        // order gives defaults: a zero price, the generic_no code text, no phone and no date or
        // time.
        if ((dirtyFlags and 0x18L) != 0L) {
            var orderQrCodeEligible = false
            var orderTotalPrice = 0.0
            var orderStoreInfo: StoreInfo? = null
            var orderPickupDateTime: LceDateTime? = null
            if (order != null) {
                orderPickupDateTime = order.pickupDateTime
                orderQrCodeEligible = order.qrCodeEligible
                orderTotalPrice = order.totalPrice
                orderStoreInfo = order.storeInfo
            }
            if ((dirtyFlags and 0x18L) != 0L) {
                dirtyFlags = if (orderQrCodeEligible) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            val pickupTime: LocalDateTime? = orderPickupDateTime?.toLocalDateTime()
            // Example: qrCodeEligible true picks orders_code, and false picks generic_no.
            codeTextString = codeText.resources.getString(if (orderQrCodeEligible) R.string.orders_code else R.string.generic_no)
            priceString = CurrencyUtil.formatMoneyWithoutDecimals(CurrencyUtil.toMoney(orderTotalPrice))
            storePhoneNumber = orderStoreInfo?.phoneNumber
            dateString = DateTimeUtil.formatDate(root.context, pickupTime)
            // In the style "-S", the dash omits the date and S picks the short time style. Only
            // the pickup time is printed, in the locale's short form.
            timeString = if (pickupTime != null) DateTimeFormat.forStyle("-S").print(pickupTime.toLocalTime()) else null
        }
        var orderDeliveryCustomerAddress: DeliveryAddress? = null
        // Set only for delivery orders, so pickup orders never walk order.delivery. Every link in
        // that chain may be null.
        if ((dirtyFlags and 0x40L) != 0L) {
            val orderDelivery: ConfirmOrderDelivery? = order?.delivery
            val orderDeliveryCustomer: DeliveryCustomer? = orderDelivery?.customer
            orderDeliveryCustomerAddress = orderDeliveryCustomer?.address
        }
        // the address line shows the delivery address for delivery orders, else the store address
        if ((dirtyFlags and 0x1bL) != 0L) {
            // Example: isDelivery true with an order whose delivery.customer.address is set makes
            // that address the source. isDelivery false keeps the store assigned at the start.
            if (isDelivery) {
                addressSource = orderDeliveryCustomerAddress
            }
        } else {
            addressSource = null
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            // A null source, such as a delivery order with no address, clears addressText.
            if (addressSource is Store) {
                addressText.text = addressSource.formattedStoreAddress
            } else if (addressSource is DeliveryAddress) {
                // The delivery address is formatted with the view's context and parsed as HTML
                // before display.
                addressText.text = StringUtil.fromHtmlOrEmpty(addressSource.getFormattedAddress(addressText.context))
            } else {
                addressText.text = ""
            }
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // The phone text comes from the order's store info. The phoneLayout visibility below
            // depends on the separately bound store.
            TextViewBindingAdapter.setText(phone, storePhoneNumber)
            TextViewBindingAdapter.setText(dateText, dateString)
            TextViewBindingAdapter.setText(codeText, codeTextString)
            TextViewBindingAdapter.setText(timeText, timeString)
            TextViewBindingAdapter.setText(priceText, priceString)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // These listeners are fixed objects made in init, so they are attached only on a full
            // bind. Note that the detail view receives phoneClickListener.
            rootLayout.setOnClickListener(detailClickListener)
            directionsIcon.setOnClickListener(addressClickListener)
            detail.setOnClickListener(phoneClickListener)
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(phoneLayout, storeHasValidPhone)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            // Both views are visible only for non-delivery orders.
            BindingAdapters.setVisibilityFromBoolean(codeText, isNotDelivery)
            BindingAdapters.setVisibilityFromBoolean(deliveryView, isNotDelivery)
        }
    }

    /**
     * Like the other setters, this stores the value, sets its own bit and notifies observers of
     * its variable id. The views change only when executeBindings runs.
     */
    override fun setIsDelivery(isDelivery: Boolean) {
        this.isDelivery = isDelivery
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x02L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setOrder(order: Order?) {
        this.order = order
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x08L
        }
        notifyPropertyChanged(46)
        super.requestRebind()
    }

    /**
     * True while any bit is pending, including one set by a setter after the last bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. Bit 0x10 is in every update mask, so the
            // next bind refreshes all views.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setStore(store: Store?) {
        this.store = store
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x01L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    override fun setDelegate(delegate: OrderViewHolder?) {
        this.delegate = delegate
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x04L
        }
        notifyPropertyChanged(82)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Routes generic variable ids to the typed setters: 68 store, 33 isDelivery, 82 delegate, 46
     * order. An unknown id returns false, and a null isDelivery value fails the Boolean cast.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (68 == variableId) {
            setStore(variableValue as Store?)
        } else if (33 == variableId) {
            setIsDelivery(variableValue as Boolean)
        } else if (82 == variableId) {
            setDelegate(variableValue as OrderViewHolder?)
        } else if (46 == variableId) {
            setOrder(variableValue as Order?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Registers views that have no binding expressions but are still needed, with their
            // slots 11 to 14 in the 15-slot array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.current_order_bar, 11)
            sViewsWithIds!!.put(R.id.order_qualifier_textview, 12)
            sViewsWithIds!!.put(R.id.pipe, 13)
            sViewsWithIds!!.put(R.id.store_location_view, 14)
        }
    }

    init {
        // Tags on the mapped views are cleared after mapping, and setRootTag links this binding to
        // the root view.
        addressText.setTag(null)
        phone.setTag(null)
        rootLayout = bindings[0] as LinearLayout
        rootLayout.setTag(null)
        dateText = bindings[4] as TextView
        dateText.setTag(null)
        phoneLayout = bindings[7] as ConstraintLayout
        phoneLayout.setTag(null)
        codeText.setTag(null)
        deliveryView.setTag(null)
        timeText.setTag(null)
        priceText.setTag(null)
        directionsIcon.setTag(null)
        detail.setTag(null)
        setRootTag(root)
        // listeners
        phoneClickListener = ClickHandler(this, 3)
        detailClickListener = ClickHandler(this, 1)
        addressClickListener = ClickHandler(this, 2)
        // Ensures the first executeBindings does a complete bind, including attaching the
        // listeners.
        invalidateAll()
    }
}
