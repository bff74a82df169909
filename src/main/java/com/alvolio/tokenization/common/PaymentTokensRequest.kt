/*
 * Request body for fetching payment tokens, which Gson writes under the JSON keys set by each
 * SerializedName, alongside whatever CommonParameters adds.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves franchiseStoreId out of the JSON because it is marked Transient, and password and
 * accountId may be sent as null.
 */
@Keep
data class PaymentTokensRequest(
    @field:SerializedName("EmailAddress") val emailAddress: String,
    @field:SerializedName("Password") val password: String?,
    @field:SerializedName("DeviceId") val deviceUUId: String,
    @field:SerializedName("AccountId") val accountId: Int?,
    @field:SerializedName("AppId") var appId: String = "YOUR_APP_ID",
    @Transient val franchiseStoreId: Int = 0
) : CommonParameters()
