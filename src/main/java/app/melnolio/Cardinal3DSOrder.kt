/*
 * Gson-serialized order summary for 3DS requests; OrderType defaults to "M", and ServiceMethod
 * stays null unless the caller sets it.
 */
package app.melnolio

import com.google.gson.annotations.SerializedName

data class Cardinal3DSOrder(
    @SerializedName("TicketTotalId") val ticketTotalId: Int = 0,
    @SerializedName("TotalAmount") val totalAmount: Double? = null,
    @SerializedName("OrderType") val orderType: String = "M",
    @SerializedName("ServiceMethod") val serviceMethod: Int? = null
)
