package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.BillToAddress
import serialization.JsonName

@Keep
data class RegisterTokenRequest(
    @JsonName("PaypageRegistrationId")
    val paypageRegistrationId: String,
    @JsonName("IsSaveToken")
    val isSaveToken: Boolean = true,
    @JsonName("SaveOnFile")
    val saveOnFile: Boolean,
    @JsonName("PaymentName")
    val paymentName: String = "",
    @JsonName("LastFour")
    val lastFour: String?,
    @JsonName("CardType")
    val cardType: String = "CC",
    @JsonName("NameOnCard")
    val nameOnCard: String?,
    @JsonName("CardExpDate")
    val cardExpDate: String?,
    @JsonName("CardNetworkType")
    val cardNetworkType: String?,
    @JsonName("WalletType")
    val walletType: String? = "CreditCard",
    @JsonName("BillToAddress")
    val billToAddress: BillToAddress,
    @JsonName("EmailAddress")
    val emailAddress: String,
    @JsonName("Password")
    val password: String?,
    @JsonName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @JsonName("FirstSix")
    val firstSix: String?,
    @JsonName("CardholderFirstName")
    val cardholderFirstName: String? = null,
    @JsonName("CardholderLastName")
    val cardholderLastName: String? = null,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    var appId: String = "YOUR_APP_ID",
    @JsonName("LocationNumber")
    val locationNumber: Int = 0
) : CommonParameters()
