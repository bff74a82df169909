package orderhistory

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.OrderGroup
import z9.b_2

/**
 * orderGroups defaults to an empty list when not passed, not null.
 */
data class OrderHistoryDetailsResponse(
    @b_2("OrderGroups")
    val orderGroups: List<OrderGroup> = ArrayList()) : LceResponse()
