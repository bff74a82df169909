/*
 * Carries the data sent when a card token is registered, with each Kotlin property written under
 * the JSON name given in its SerializedName annotation. It extends CommonParameters, so Gson also
 * writes any fields that parent class declares.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.BillToAddress
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class, which Gson reads by reflection.
 * Callers must pass the parameters without defaults, nullable ones such as lastCC included. appId
 * is the only var, so it can be changed after construction.
 */
@Keep
data class RegisterTokenRequest(
    @SerializedName("PaypageRegistrationId")
    val litleToken: String,
    @SerializedName("IsSaveToken")
    val isSaveToken: Boolean = true,
    @SerializedName("SaveOnFile")
    val saveCard: Boolean,
    @SerializedName("PaymentName")
    val paymentName: String = "",
    @SerializedName("LastFour")
    val lastCC: String?,
    @SerializedName("CardType")
    val cardType: String = "CC",
    @SerializedName("NameOnCard")
    val creditCardName: String?,
    @SerializedName("CardExpDate")
    val creditCardExpirationDate: String?,
    @SerializedName("CardNetworkType")
    val creditCardType: String?,
    @SerializedName("WalletType")
    val walletType: String? = "CreditCard",
    @SerializedName("BillToAddress")
    val billToAddress: BillToAddress,
    @SerializedName("EmailAddress")
    val accountEmail: String,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @SerializedName("FirstSix")
    val litleFirstSix: String?,
    @SerializedName("CardholderFirstName")
    val cardholderFirstName: String? = null,
    @SerializedName("CardholderLastName")
    val cardholderLastName: String? = null,
    @SerializedName("DeviceId")
    val deviceIdentifier: String,
    @SerializedName("AppId")
    var appId: String = "YOUR_APP_ID",
    @SerializedName("LocationNumber")
    val locationNumber: Int = 0
) : CommonParameters()
