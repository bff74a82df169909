/*
 * Binds one order history row. setOrder and setPriceViewModel store a variable, OR its dirty bit
 * into dirtyFlags and request a rebind. Later, executeBindings takes and clears the flags under
 * the lock and writes only the views whose bits were set. The order fills the three text views,
 * while priceViewModel only gates the row click, which opens OrderDetailActivity with the order.
 * The constructor locates the four tagged views and creates the click handler, then calls
 * invalidateAll last so the first pass formats the texts and attaches the listener.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.alvolio.orderdetails.OrderDetailActivity
import orderhistory.FuturePastOrderViewHolder
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.DateTimeUtil
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.Order
import callback.ClickHandler
import org.joda.time.LocalDateTime

/**
 * Dirty bits: 0x1 priceViewModel, 0x2 order, 0x4 full invalidation.
 */
class ListItemFuturePastOrderHistoryBindingImpl : ListItemFuturePastOrderHistoryBinding, ClickHandler.ActionListener {
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4 before any pass
   * runs.
   */
  var dirtyFlags: Long = -1
  val orderLayout: LinearLayout
  val callback: ClickHandler

  override fun setOrder(order: Order?) {
    this.order = order
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    // 46 and 82 are the ids that setVariable maps to order and priceViewModel, and the same ids
    // are sent as property change notifications.
    notifyPropertyChanged(46)
    super.requestRebind()
  }

  override fun setPriceViewModel(priceViewModel: FuturePastOrderViewHolder?) {
    this.priceViewModel = priceViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(82)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0x0
    // The flags are copied and cleared in one locked step. A setter that runs during this pass
    // sets its bit again and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0x0
    }
    val order: Order? = this.order
    // 0x6 is order (0x2) or invalidation (0x4).
    val orderDirtyFlags: Long = dirtyFlags and 0x6L
    var pickupDateTimeText: String? = null
    var orderAppOrderNumber: String? = null
    var totalPriceText: String? = null
    if (orderDirtyFlags != 0L) {
      // With a null order the total is still formatted from 0.0, the pickup time passed on is
      // null, and the order number stays null.
      var orderTotalPrice: Double = 0.0
      var orderPickupDateTime: LceDateTime? = null
      if (order != null) {
        orderAppOrderNumber = order.appOrderNumber
        orderTotalPrice = order.totalPrice
        orderPickupDateTime = order.pickupDateTime
      }
      // For example, a total of 12.5 is first turned into money and then formatted without
      // decimals. A missing order formats 0.0 instead.
      totalPriceText = CurrencyUtil.formatMoneyWithoutDecimals(CurrencyUtil.toMoney(orderTotalPrice))
      // A null pickup time skips toLocalDateTime through the safe call, so formatDateTime receives
      // null.
      val pickupLocalDateTime: LocalDateTime? = orderPickupDateTime?.toLocalDateTime()
      pickupDateTimeText = DateTimeUtil.formatDateTime(root.context, pickupLocalDateTime)
    }
    if (dirtyFlags and 0x4L != 0L) {
      // The click listener never changes, so it is attached only on a full invalidation.
      this.orderLayout.setOnClickListener(callback)
    }
    if (orderDirtyFlags != 0L) {
      // subtotalText receives the pickup date-time, taxText the app order number, and totalText
      // the formatted total.
      TextViewBindingAdapter.setText(this.subtotalText, pickupDateTimeText)
      TextViewBindingAdapter.setText(this.taxText, orderAppOrderNumber)
      TextViewBindingAdapter.setText(this.totalText, totalPriceText)
    }
  }

  /**
   * viewId is ignored here. The only handler this binding creates uses id 1 and is attached to
   * orderLayout.
   */
  override fun onClick(viewId: Int, view: View) {
    val priceViewModel: FuturePastOrderViewHolder? = this.priceViewModel
    val order: Order? = this.order
    // Without priceViewModel the click does nothing. The order goes under
    // "intent_extra_order_details" and may be null.
    if (priceViewModel != null) {
      val callbackContext: Context = view.getContext()
      callbackContext.startActivity(Intent(callbackContext, OrderDetailActivity::class.java).putExtra("intent_extra_order_details", order))
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L
    }
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?, fieldId: Int
  ): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (82 == variableId) {
      // A variable of the wrong type throws ClassCastException, while null passes the nullable
      // cast.
      setPriceViewModel(variable as FuturePastOrderViewHolder?)
    } else if (46 == variableId) {
      setOrder(variable as Order?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  constructor(view: View, bindingComponent: DataBindingComponent?) : this(
    view, bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
  )

  private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
  ) : super(
    bindingComponent, view,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView
  ) {
    // orderLayout is slot 0. It is kept here because the superclass constructor takes only the
    // text views in slots 1 to 3.
    this.orderLayout = bindings[0] as LinearLayout
    this.orderLayout.setTag(null)
    this.subtotalText.setTag(null)
    this.taxText.setTag(null)
    this.totalText.setTag(null)
    setRootTag(view)
    // listeners
    callback = ClickHandler(this, 1)
    // This runs after callback is assigned, so the pass it requests attaches a non-null listener.
    invalidateAll()
  }
}
