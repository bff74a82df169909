/*
 * Gson model of one order-status group, holding its id, paging counts, dates and orders. title has
 * no SerializedName, and OrderHistory sets it to a header string resource for status ids 1 to 3.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName

data class OrderGroup(
    @SerializedName("OrderStatusGroupID") var orderStatusGroupID: Int,
    @SerializedName("Total") var total: Int,
    @SerializedName("Index") var index: Int,
    @SerializedName("StartDate") var startDate: String,
    @SerializedName("EndDate") var endDate: String,
    @SerializedName("TotalPerPage") var totalPerPage: Int,
    @SerializedName("Orders") var orders: List<Order>,
    @SerializedName("Limit") var limit: Int,
    var title: Int
)
