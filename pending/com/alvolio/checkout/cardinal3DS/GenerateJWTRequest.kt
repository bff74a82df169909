package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.melnolio.Cardinal3DSOrder
import com.alvolio.webservice.CommonParameters
import json.JsonName

@Keep
@StabilityInferred(parameters = 0)
data class GenerateJWTRequest(
    @JsonName("Order")
    val cardinal3DSOrder: Cardinal3DSOrder,
    @JsonName("EmailAddress")
    val emailAddress: String?,
    @JsonName("Password")
    val password: String?,
    @JsonName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @JsonName("LocationNumber")
    val locationNumber: Int,
    @JsonName("SessionID")
    val sessionId: String,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
