package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import app.melnolio.ThreeDsData
import z9.b_2

@Keep
data class OrderValidationPayment(
	@b_2("CardType") val cardType: String = "CC",
	@b_2("NameOnCard") val nameOnCard: String = "",
	@b_2("CardExpDate") val cardExpDate: String = "",
	@b_2("CVV") val cvv: String = "",
	@b_2("BillToAddress") val billToAddress: OrderValidationBillToAddress = OrderValidationBillToAddress(),
	@b_2("LastFour") val lastFour: String = "",
	@b_2("FirstSix") val firstSix: String = "",
	@b_2("CardNetworkType") val cardNetworkType: String = "",
	@b_2("WalletType") val walletType: String = "",
	@b_2("FirstName") val firstName: String = "",
	@b_2("LastName") val lastName: String = "",
	@b_2("Token") val token: String = "",
	@b_2("ThreeDS") val threeDS: ThreeDsData? = null,
)
