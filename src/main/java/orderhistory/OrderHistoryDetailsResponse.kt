/*
 * Order history response that Gson maps from "OrderGroups", holding an empty list when built
 * without arguments.
 */
package orderhistory

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.OrderGroup
import com.google.gson.annotations.SerializedName

data class OrderHistoryDetailsResponse(
    @SerializedName("OrderGroups")
    val orderGroups: List<OrderGroup> = ArrayList()) : LceResponse()
