package app.melnolio

import app.json.JsonName

/**
 * OrderType defaults to "M"; serviceMethod stays null unless set.
 */
data class Cardinal3DSOrder(
    @JsonName("TicketTotalId") val ticketTotalId: Int = 0,
    @JsonName("TotalAmount") val totalAmount: Double? = null,
    @JsonName("OrderType") val orderType: String = "M",
    @JsonName("ServiceMethod") val serviceMethod: Int? = null
)
