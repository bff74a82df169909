/*
 * Request body for removing a saved payment token from an account. Gson writes each field under
 * its SerializedName key, deviceUUId as DeviceId, and appId keeps its default when the caller
 * passes none.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class RemovePaymentTokenFromAccountRequest(
    @field:SerializedName("PaymentToken") val paymentToken: String,
    @field:SerializedName("EmailAddress") val emailAddress: String,
    @field:SerializedName("AccountId") val accountId: Int,
    @field:SerializedName("DeviceId") val deviceUUId: String,
    @field:SerializedName("AppId") var appId: String = "YOUR_APP_ID"
) : CommonParameters()
