package orderhistory

import com.alvolio.orderdetails.GuestOrderDetails
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * orderDetails stays null when no order comes back, so callers must check it.
 */
data class GuestOrderDetailsResponse(
    @b_2("Order")
    var orderDetails: GuestOrderDetails? = null
) : LceResponse()
