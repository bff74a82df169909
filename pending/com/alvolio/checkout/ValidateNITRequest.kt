package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Email and location number may be null, while factura and device ID are required. AppId falls
 * back to its default.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ValidateNITRequest(
    @JsonName("EmailAddress") val emailAddress: String?,
    @JsonName("Factura") val factura: Factura,
    @JsonName("LocationNumber") val locationNumber: Int?,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "YOUR_VALIDATE_NIT_APP_ID",
) : CommonParameters()
