/*
 * Builds the Gson request body for saving a favorite order, reading the pending count, order mode
 * and delivery customer from the shared CartState at construction. For delivery orders the init
 * block reconciles the address's no-contact flag with the contactless option, then attaches the
 * customer to the delivery block.
 */
package com.alvolio.allevex

import androidx.annotation.Keep
import app.cart.CartState
import app.ui.helpers.toStringOrEmpty
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.ServiceMethod
import com.google.gson.annotations.SerializedName

@Keep
class AddAlleVexRequest(
    @SerializedName("AccountId") val accountId: Int,
    @SerializedName("AppId") val appId: String = "YOUR_APP_ID",
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("FavoriteName") val favoriteName: String,
    @SerializedName("ServiceMethodId") val serviceMethodId: Int = 0,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("DeviceModel") val deviceModel: String,
    @SerializedName("DeviceManufacturer") val deviceManufacturer: String = "",
    @SerializedName("SessionID") val sessionId: String,
    @SerializedName("UniqueOrderNumber") val uniqueOrderNumber: String?,
    cart: CartState,
    private val isContactlessDelivery: Boolean = false
) : CommonParameters() {
    /**
     * Read once when the request is built, so later changes to pendingCount do not reach this
     * request.
     */
    @SerializedName("TicketTotalId")
    private val ticketTotalId: Int = CartState.pendingCount
    /**
     * Derived from serviceMethodId during construction, so the default of 0 is passed to
     * getServiceMethodName too.
     */
    @SerializedName("ServiceMethod")
    private val serviceMethod: String = ServiceMethod().getServiceMethodName(serviceMethodId)
    @SerializedName("Delivery")
    private val delivery = ConfirmOrderDelivery()

    /**
     * Runs after the property initializers above, so delivery already exists here.
     */
    init {
        // Order mode 4 is delivery
        if (CartState.orderMode == 4) {
            CartState.deliveryCustomer?.address?.apply {
                when {
                    // Prepends the no-contact note to the shared address in place, and the
                    // startsWith check stops the note stacking on repeat builds, e.g. "Gate 5"
                    // becomes "No contact - Leave at Door.  Gate 5".
                    this.isNoContact && !isContactlessDelivery &&
                        !this.instructions.toStringOrEmpty().startsWith("No contact - Leave at Door.") -> this.instructions = "No contact - Leave at Door.  ${this.instructions.toStringOrEmpty()}"
                    !isContactlessDelivery -> this.instructions.toStringOrEmpty()
                    else -> this@AddAlleVexRequest.delivery.isContactlessDelivery = isNoContact
                }
            }
            // Assigned after the when, so the customer carries any prefixed instructions; outside
            // order mode 4 the delivery keeps its default state.
            delivery.customer = CartState.deliveryCustomer
        }
    }
}
