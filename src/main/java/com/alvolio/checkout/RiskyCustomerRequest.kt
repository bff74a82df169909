/*
 * Bundles a wallet payment token, the order subtotal, the service method and store identifiers
 * with the account's email and password into one Gson-serialized request extending
 * CommonParameters.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Account
import com.google.gson.annotations.SerializedName

/**
 * Account is a plain constructor parameter rather than a property, so it is never serialized
 * whole; only the two fields below are taken from it.
 */
@Keep
@StabilityInferred(parameters = 0)
class RiskyCustomerRequest(
    account: Account,
    @SerializedName("WalletType") val walletType: String?,
    @SerializedName("PaymentToken") val paymentToken: String?,
    @SerializedName("ServiceMethod") val serviceMethod: Int,
    @SerializedName("SubtotalAmount") val subtotalAmount: Double,
    @SerializedName("FranchiseStoreId") val franchiseStoreId: Int,
    @SerializedName("LocationNumber") val locationNumber: Int,
    @SerializedName("InStorePayment") val inStorePayment: Boolean,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") var appId: String = "YOUR_RISKY_CUSTOMER_APP_ID",
) : CommonParameters() {
    // Credentials are copied from the given account.
    @SerializedName("EmailAddress")
    private val emailAddress = account.emailAddress

    /**
     * These values are read once at construction, so reassigning the account's fields afterwards
     * does not change this request.
     */
    @SerializedName("Password")
    private val password = account.password
}
