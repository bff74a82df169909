package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import app.melnolio.Cardinal3DSOrder
import com.alvolio.checkout.Factura
import com.alvolio.webservice.CommonParameters
import z9.b_2

/**
 * Only emailAddress, locationNumber, deviceId, appId and walletType have no default and must be
 * passed. emailAddress and the Delivery part may be null; other parts default to empty objects or
 * empty strings.
 */
@Keep
data class OrderValidationRequest(
	@b_2("Order") val cardinal3DSOrder: Cardinal3DSOrder = Cardinal3DSOrder(),
	@b_2("Payment") val payment: OrderValidationPayment = OrderValidationPayment(),
	@b_2("Customer") val customer: OrderValidationCustomer = OrderValidationCustomer(),
	@b_2("Delivery") val orderValidationDelivery: OrderValidationDelivery? = null,
	@b_2("Factura") val factura: Factura = Factura(),
	@b_2("DeviceRegistrationId") val deviceRegistrationId: String = "",
	@b_2("SessionID") val sessionId: String = "",
	@b_2("EmailAddress") val emailAddress: String?,
	@b_2("LocationNumber") val locationNumber: Int,
	@b_2("DeviceId") val deviceId: String,
	@b_2("AppId") val appId: String,
	@b_2("WalletType") val walletType: String,
) : CommonParameters()
