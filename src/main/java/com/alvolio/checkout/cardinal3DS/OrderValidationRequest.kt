/*
 * Gathers the order, payment, customer, delivery and Factura data into one order validation
 * request body for Gson, and extends CommonParameters. Seven fields have defaults. The caller must
 * always supply emailAddress, locationNumber, deviceId, appId and walletType, because they have
 * none.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import app.melnolio.Cardinal3DSOrder
import com.alvolio.checkout.Factura
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Delivery and EmailAddress are the only nullable fields here. walletType goes out under the same
 * "WalletType" key that the nested payment also uses for its paymentType.
 */
@Keep
data class OrderValidationRequest(
	@SerializedName("Order") val cardinal3DSOrder: Cardinal3DSOrder = Cardinal3DSOrder(),
	@SerializedName("Payment") val payment: OrderValidationPayment = OrderValidationPayment(),
	@SerializedName("Customer") val customer: OrderValidationCustomer = OrderValidationCustomer(),
	@SerializedName("Delivery") val orderValidationDelivery: OrderValidationDelivery? = null,
	@SerializedName("Factura") val factura: Factura = Factura(),
	@SerializedName("DeviceRegistrationId") val deviceRegistrationId: String = "",
	@SerializedName("SessionID") val sessionId: String = "",
	@SerializedName("EmailAddress") val emailAddress: String?,
	@SerializedName("LocationNumber") val locationNumber: Int,
	@SerializedName("DeviceId") val deviceId: String,
	@SerializedName("AppId") val appId: String,
	@SerializedName("WalletType") val walletType: String,
) : CommonParameters()
