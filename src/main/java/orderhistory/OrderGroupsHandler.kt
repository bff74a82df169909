/*
 * Rebuilds the order history list from each OrderHistory it receives. When there are no order
 * groups, the adapter is set to null, which empties the list.
 */
package orderhistory

import com.alvolio.webservice.json.OrderHistory

internal class OrderGroupsHandler(private val fragment: OrderHistoryFragment) : Function1<OrderHistory, Unit> {
    override fun invoke(orderHistory: OrderHistory) {
        val orderGroups = orderHistory.orderGroups
        val adapter = if (orderGroups != null) OrderHistoryAdapter(orderGroups, fragment.adapterDelegate, fragment.orderHistoryViewModel.remoteConfigHelper) else null
        fragment.binding.recyclerView.adapter = adapter
    }
}
