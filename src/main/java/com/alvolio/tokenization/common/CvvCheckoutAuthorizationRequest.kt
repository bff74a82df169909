/*
 * Holds a checkout authorization request that pairs a payment token with card details, CVV,
 * billing address and account and store identifiers, for Gson to write as JSON under the annotated
 * names. Only appId can be reassigned after construction.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.BillToAddress
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming the class, so Gson's reflection still finds the
 * fields; checkoutId has no SerializedName, so its JSON key stays checkoutId.
 */
@Keep
data class CvvCheckoutAuthorizationRequest(
    val checkoutId: String = "",
    @field:SerializedName("PaymentToken") val paymentToken: String = "",
    @field:SerializedName("LastFour") val creditCardFourLastCC: String?,
    @field:SerializedName("CardType") val cardType: String = "CC",
    @field:SerializedName("NameOnCard") val creditCardName: String?,
    @field:SerializedName("CardExpDate") val creditCardExpirationDate: String?,
    @field:SerializedName("CardNetworkType") val cardNetworkType: String?,
    @field:SerializedName("CVV") val cvv: String?,
    @field:SerializedName("BillToAddress") val billToAddress: BillToAddress,
    @field:SerializedName("AccountId") val accountId: Int,
    @field:SerializedName("EmailAddress") val emailAddress: String,
    @field:SerializedName("Password") val password: String?,
    @field:SerializedName("FranchiseStoreId") val franchiseStoreId: Int,
    @field:SerializedName("LocationNumber") val locationNumber: Int,
    @field:SerializedName("FirstSix") val creditCardFirstSix: String?,
    @field:SerializedName("DeviceId") val deviceIdentifier: String,
    @field:SerializedName("AppId") var appId: String = "YOUR_CHECKOUT_APP_ID",
) : CommonParameters()
