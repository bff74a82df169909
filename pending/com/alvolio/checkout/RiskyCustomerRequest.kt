package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Account
import serialization.JsonName

/**
 * The account itself is not kept. Its email and password are read once at construction, so later
 * changes to that account are not reflected here. AppId is a var and can be reassigned after
 * construction.
 */
@Keep
@StabilityInferred(parameters = 0)
class RiskyCustomerRequest(
    account: Account,
    @JsonName("WalletType") val walletType: String?,
    @JsonName("PaymentToken") val paymentToken: String?,
    @JsonName("ServiceMethod") val serviceMethod: Int,
    @JsonName("SubtotalAmount") val subtotalAmount: Double,
    @JsonName("FranchiseStoreId") val franchiseStoreId: Int,
    @JsonName("LocationNumber") val locationNumber: Int,
    @JsonName("InStorePayment") val inStorePayment: Boolean,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") var appId: String = "YOUR_RISKY_CUSTOMER_APP_ID",
) : CommonParameters() {
    // Credentials are copied from the given account.
    @JsonName("EmailAddress")
    private val emailAddress = account.emailAddress

    @JsonName("Password")
    private val password = account.password
}
