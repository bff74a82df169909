package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import app.melnolio.ThreeDsData
import com.google.gson.annotations.SerializedName

@Keep
data class OrderValidationPayment(
	@SerializedName("CardType") val cardType: String = "CC",
	@SerializedName("NameOnCard") val nameOnCard: String = "",
	@SerializedName("CardExpDate") val cardExpDate: String = "",
	@SerializedName("CVV") val cvv: String = "",
	@SerializedName("BillToAddress") val billToAddress: OrderValidationBillToAddress = OrderValidationBillToAddress(),
	@SerializedName("LastFour") val lastFour: String = "",
	@SerializedName("FirstSix") val firstSix: String = "",
	@SerializedName("CardNetworkType") val cardNetworkType: String = "",
	@SerializedName("WalletType") val walletType: String = "",
	@SerializedName("FirstName") val firstName: String = "",
	@SerializedName("LastName") val lastName: String = "",
	@SerializedName("Token") val token: String = "",
	@SerializedName("ThreeDS") val threeDS: ThreeDsData? = null,
)
