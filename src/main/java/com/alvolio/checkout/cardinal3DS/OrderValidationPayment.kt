/*
 * Holds the card or wallet payment details that Gson turns into the "Payment" object of an
 * OrderValidationRequest. Each field's JSON key comes from its @SerializedName, which can differ
 * from the property name: creditCardType is sent as "CardNetworkType" and paymentType as
 * "WalletType".
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import app.melnolio.ThreeDsData
import com.google.gson.annotations.SerializedName

@Keep
data class OrderValidationPayment(
	@SerializedName("CardType") val cardType: String = "CC",
	@SerializedName("NameOnCard") val nameOnCard: String = "",
	@SerializedName("CardExpDate") val expirationDate: String = "",
	@SerializedName("CVV") val cvv: String = "",
	@SerializedName("BillToAddress") val billToAddress: OrderValidationBillToAddress = OrderValidationBillToAddress(),
	@SerializedName("LastFour") val lastFour: String = "",
	@SerializedName("FirstSix") val firstSix: String = "",
	@SerializedName("CardNetworkType") val creditCardType: String = "",
	@SerializedName("WalletType") val paymentType: String = "",
	@SerializedName("FirstName") val cardholderFirstName: String = "",
	@SerializedName("LastName") val cardholderLastName: String = "",
	@SerializedName("Token") val paymentToken: String = "",
	@SerializedName("ThreeDS") val threeDsData: ThreeDsData? = null,
)
