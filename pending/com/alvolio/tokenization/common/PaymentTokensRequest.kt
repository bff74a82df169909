package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import json.JsonName

/**
 * franchiseStoreId's field is transient, so serializers that skip transient fields leave it out of
 * the request body.
 */
@Keep
data class PaymentTokensRequest(
    @field:JsonName("EmailAddress") val emailAddress: String,
    @field:JsonName("Password") val password: String?,
    @field:JsonName("DeviceId") val deviceId: String,
    @field:JsonName("AccountId") val accountId: Int?,
    @field:JsonName("AppId") var appId: String = "YOUR_APP_ID",
    @Transient val franchiseStoreId: Int = 0
) : CommonParameters()
