package com.alvolio.allevex

import androidx.annotation.Keep
import app.cart.CartState
import helpers.toStringOrEmpty
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.ServiceMethod
import z9.b_2

@Keep
class AddAlleVexRequest(
    @b_2("AccountId") val accountId: Int,
    @b_2("AppId") val appId: String = "YOUR_APP_ID",
    @b_2("EmailAddress") val emailAddress: String,
    @b_2("FavoriteName") val favoriteName: String,
    @b_2("ServiceMethodId") val serviceMethodId: Int = 0,
    @b_2("DeviceId") val deviceId: String,
    @b_2("DeviceModel") val deviceModel: String,
    @b_2("DeviceManufacturer") val deviceManufacturer: String = "",
    @b_2("SessionID") val sessionId: String,
    @b_2("UniqueOrderNumber") val uniqueOrderNumber: String?,
    cart: CartState,
    private val isContactlessDelivery: Boolean = false
) : CommonParameters() {
    /**
     * Snapshot of CartState.pendingCount taken when the request is built.
     */
    @b_2("TicketTotalId")
    private val ticketTotalId: Int = CartState.pendingCount
    @b_2("ServiceMethod")
    private val serviceMethod: String = ServiceMethod().getServiceMethodName(serviceMethodId)
    @b_2("Delivery")
    private val delivery = ConfirmOrderDelivery()

    /**
     * Non-delivery orders keep a default delivery object with no customer.
     */
    init {
        // Order mode 4 is delivery
        if (CartState.orderMode == 4) {
            CartState.deliveryCustomer?.address?.apply {
                when {
                    // Without the contactless option, a no-contact address is sent as an
                    // instruction prefix instead of the flag.
                    this.isNoContact && !isContactlessDelivery -> this.instructions = "No contact - Leave at Door.  ${this.instructions.toStringOrEmpty()}"
                    !isContactlessDelivery -> this.instructions.toStringOrEmpty()
                    else -> this@AddAlleVexRequest.delivery.contactlessDelivery = isNoContact
                }
            }
            // Set after the address edit above, so the customer carries the adjusted instructions.
            delivery.customer = CartState.deliveryCustomer
        }
    }
}
