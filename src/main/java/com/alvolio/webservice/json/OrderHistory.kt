/*
 * Builds display groups from an order history details response. The secondary constructor copies
 * the groups, drops any group without orders, and gives each remaining group a header string
 * resource chosen by its status id. The primary constructor skips this step and keeps the groups
 * as passed.
 */
package com.alvolio.webservice.json

import com.alvolio.R
import orderhistory.OrderHistoryDetailsResponse
import orderhistory.OrderResource
import com.google.gson.annotations.SerializedName

data class OrderHistory(
    @SerializedName("OrderGroups") var orderGroups: List<OrderGroup>? = null
) : OrderResource() {
    constructor(response: OrderHistoryDetailsResponse) : this() {
        orderGroups = response.orderGroups
        processOrderStatusGroup()
    }

    // Drops empty groups and sets the header title for each remaining group by its status id.
    private fun processOrderStatusGroup() {
        // A null orderGroups gives a null iterator, so the loop never runs.
        val iterator = (orderGroups as? MutableList)?.iterator()

        while (iterator?.hasNext() == true) {
            val orderGroup = iterator.next()
            if (orderGroup.orders.isEmpty()) {
                // Removing through the iterator keeps the ongoing iteration valid.
                iterator.remove()
                continue
            }
            // Status ids other than 1, 2 or 3 leave title unchanged.
            when (orderGroup.orderStatusGroupID) {
                1 -> orderGroup.title = R.string.orders_current_orders_header
                2 -> orderGroup.title = R.string.orders_future_orders_header
                3 -> orderGroup.title = R.string.orders_past_orders_header
            }
        }
    }
}
