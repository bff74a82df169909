/*
 * Gson response wrapper: the payload's Order field becomes orderDetails, which stays null when the
 * field is absent.
 */
package orderhistory

import com.alvolio.orderdetails.GuestOrderDetails
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class GuestOrderDetailsResponse(
    @SerializedName("Order")
    var orderDetails: GuestOrderDetails? = null
) : LceResponse()
