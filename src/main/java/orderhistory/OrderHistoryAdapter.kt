/*
 * Shows grouped order history as one flat list in which each group contributes a title row
 * followed by its orders. Header positions are computed once at construction into an offsets array
 * and a total count. View types, binding and order lookup all map positions back to a group and
 * index through that array, and each order's status group picks between a full current-order row
 * and a compact future or past row.
 */
package orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.data.Store
import com.alvolio.webservice.json.Order
import com.alvolio.webservice.json.OrderGroup
import app.databinding.ListHeaderBinding
import app.databinding.ListItemCurrentOrderHistoryBinding
import app.databinding.ListItemFuturePastOrderHistoryBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.remoteconfig.RemoteConfigHelper

class OrderHistoryAdapter(
    val orderGroups: List<OrderGroup>,
    private val listener: OrderListBinder,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** A helper array for looking up the order from the flattened index. */
    private val groupOffsets = IntArray(orderGroups.size)
    /**
     * Fixed at construction, so later changes to the groups' orders are not reflected in the count
     * or the offsets.
     */
    private val itemCount: Int

    init {
        var itemCount = 0

        // For groups of 2 and 3 orders, offsets become [0, 3] and the count 7: header at 0, orders
        // at 1–2, header at 3, orders at 4–6. Offsets strictly increase because every group adds
        // at least its title row.
        for (i in orderGroups.indices) {
            groupOffsets[i] = itemCount
            itemCount += orderGroups[i].orders.size + 1 // +1 for title bar.
        }

        this.itemCount = itemCount
    }

    /**
     * Takes a non-header position minus one and returns the order there. The loop stops at the
     * first offset above the position and steps back one group, or runs past the end to the last
     * group. Position 4 gives nextIndex 4, passes offsets 0 and 3, so idx ends at 1 and subIdx is
     * 3 - 3 = 0: the first order of the second group.
     */
    fun getOrderAt(i: Int): Order {
        // +1 for title bar.
        val nextIndex = i + 1

        val groupOffsets = this.groupOffsets
        val size = groupOffsets.size
        var idx = 0

        while (idx < size) {
            val offset = groupOffsets[idx]
            // Equality means the position is itself a title row, which callers never pass; it
            // would give subIdx -1.
            if (nextIndex == offset) {
                break
            } else if (nextIndex < offset) {
                idx -= 1
                break
            }
            idx += 1
        }

        if (idx == size) {
            idx = size - 1
        }
        val subIdx = i - groupOffsets[idx]

        return orderGroups[idx].orders[subIdx]
    }

    override fun getItemCount(): Int = itemCount

    override fun getItemViewType(position: Int): Int {
        // Header positions are exactly the offsets, and because those are distinct, indexOf
        // matches at most one group.
        val index = groupOffsets.indexOf(position)
        return if (index >= 0) {
            TYPE_TITLE
        } else {
            val order = getOrderAt(position - 1)

            // Status group 1 means a current order; every other value uses the compact layout.
            when (order.orderStatusGroup) {
                1 -> {
                    TYPE_CURRENT
                }
                else -> {
                    TYPE_FUTURE_PAST
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerIndex = groupOffsets.indexOf(position)
        if (headerIndex >= 0) {
            val headerViewHolder = holder as HeaderViewHolder
            val orderGroup = orderGroups[headerIndex]
            val title = orderGroup.title
            (headerViewHolder.headerView).setText(title)
            (headerViewHolder.headerView).contentDescription = (headerViewHolder.headerView).text
        } else {
            val orderViewHolder = holder as OrderViewHolder
            val order = getOrderAt(position - 1)
            when (order.orderStatusGroup) {
                1 -> {
                    // A current order with a store and a delivery becomes a delivery row, and the
                    // store's phone number is overwritten with the remote config delivery number.
                    // No store hides the location view, and a store without delivery is a pickup
                    // row.
                    if ((order.storeInfo != null && order.delivery != null)) {
                        orderViewHolder.historyBinding?.setIsDelivery(true)
                        orderViewHolder.historyBinding?.storeLocationView?.showView()
                        order.storeInfo?.phoneNumber = orderViewHolder.firebaseRemoteConfigHelper.getDeliveryCustomerServiceNumber()
                    } else if (order.storeInfo == null) {
                        orderViewHolder.historyBinding?.setIsDelivery(false)
                        orderViewHolder.historyBinding?.storeLocationView?.hideView()
                    } else {
                        orderViewHolder.historyBinding?.setIsDelivery(false)
                        orderViewHolder.historyBinding?.storeLocationView?.showView()
                    }
                    orderViewHolder.historyBinding?.order = order
                    orderViewHolder.historyBinding?.store = Store(order.storeInfo)
                    // The app order number is zero-padded to at least three digits, so 7 shows as
                    // 007.
                    orderViewHolder.historyBinding?.orderNumber?.text = String.format(
                        "%03d",
                        order.appOrderNumber.toInt()
                    )
                }
                else -> {
                    orderViewHolder.compactItemBinding?.order = order
                    // Among compact rows, status group 2 shows the future label and any other
                    // value hides it.
                    if (order.orderStatusGroup == 2) {
                        orderViewHolder.compactItemBinding?.futureLabel?.showView()
                    } else {
                        orderViewHolder.compactItemBinding?.futureLabel?.hideView()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // These types must match getItemViewType, because onBindViewHolder casts the holder by
        // position alone.
        return when (viewType) {
            TYPE_TITLE -> {
                val titleBinding = ListHeaderBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(titleBinding.titleText)
            }
            TYPE_CURRENT -> {
                val orderItemBinding =
                    ListItemCurrentOrderHistoryBinding.inflate(layoutInflater, parent, false)
                // Current-order rows hold the listener and the remote config helper themselves.
                OrderViewHolder(orderItemBinding, listener, firebaseRemoteConfigHelper)
            }
            else -> {
                val orderItemBinding =
                    ListItemFuturePastOrderHistoryBinding.inflate(layoutInflater, parent, false)
                // The row's binding opens the order's detail on a tap only once it holds its FuturePastOrderViewHolder.
                OrderViewHolder(orderItemBinding).also { FuturePastOrderViewHolder(orderItemBinding, listener, firebaseRemoteConfigHelper) }
            }
        }
    }

    class HeaderViewHolder(val headerView: TextView) : RecyclerView.ViewHolder(
        headerView
    )

    companion object {
        private const val TYPE_TITLE = 3
        private const val TYPE_CURRENT = 1
        private const val TYPE_FUTURE_PAST = 2
    }
}
