package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.BillToAddress
import serialization.JsonName

@Keep
data class CvvCheckoutAuthorizationRequest(
    val checkoutId: String = "",
    @field:JsonName("PaymentToken") val paymentToken: String = "",
    @field:JsonName("LastFour") val lastFour: String?,
    @field:JsonName("CardType") val cardType: String = "CC",
    @field:JsonName("NameOnCard") val nameOnCard: String?,
    @field:JsonName("CardExpDate") val cardExpDate: String?,
    @field:JsonName("CardNetworkType") val cardNetworkType: String?,
    @field:JsonName("CVV") val cvv: String?,
    @field:JsonName("BillToAddress") val billToAddress: BillToAddress,
    @field:JsonName("AccountId") val accountId: Int,
    @field:JsonName("EmailAddress") val emailAddress: String,
    @field:JsonName("Password") val password: String?,
    @field:JsonName("FranchiseStoreId") val franchiseStoreId: Int,
    @field:JsonName("LocationNumber") val locationNumber: Int,
    @field:JsonName("FirstSix") val firstSix: String?,
    @field:JsonName("DeviceId") val deviceId: String,
    @field:JsonName("AppId") var appId: String = "YOUR_CHECKOUT_APP_ID",
) : CommonParameters()
