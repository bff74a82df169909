package com.alvolio.webservice.json

import serialization.JsonName

/**
 * title has no JsonName. OrderHistory fills it with a string resource id chosen by status group.
 */
data class OrderGroup(
    @JsonName("OrderStatusGroupID") var orderStatusGroupID: Int,
    @JsonName("Total") var total: Int,
    @JsonName("Index") var index: Int,
    @JsonName("StartDate") var startDate: String,
    @JsonName("EndDate") var endDate: String,
    @JsonName("TotalPerPage") var totalPerPage: Int,
    @JsonName("Orders") var orders: List<Order>,
    @JsonName("Limit") var limit: Int,
    var title: Int
)
