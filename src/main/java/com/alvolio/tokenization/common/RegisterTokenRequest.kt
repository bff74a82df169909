package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.BillToAddress
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterTokenRequest(
    @SerializedName("PaypageRegistrationId")
    val paypageRegistrationId: String,
    @SerializedName("IsSaveToken")
    val isSaveToken: Boolean = true,
    @SerializedName("SaveOnFile")
    val saveOnFile: Boolean,
    @SerializedName("PaymentName")
    val paymentName: String = "",
    @SerializedName("LastFour")
    val lastFour: String?,
    @SerializedName("CardType")
    val cardType: String = "CC",
    @SerializedName("NameOnCard")
    val nameOnCard: String?,
    @SerializedName("CardExpDate")
    val cardExpDate: String?,
    @SerializedName("CardNetworkType")
    val cardNetworkType: String?,
    @SerializedName("WalletType")
    val walletType: String? = "CreditCard",
    @SerializedName("BillToAddress")
    val billToAddress: BillToAddress,
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @SerializedName("FirstSix")
    val firstSix: String?,
    @SerializedName("CardholderFirstName")
    val cardholderFirstName: String? = null,
    @SerializedName("CardholderLastName")
    val cardholderLastName: String? = null,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    var appId: String = "YOUR_APP_ID",
    @SerializedName("LocationNumber")
    val locationNumber: Int = 0
) : CommonParameters()
