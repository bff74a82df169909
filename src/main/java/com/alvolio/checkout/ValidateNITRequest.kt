/*
 * Wraps an email, a Factura and a location number into a Gson-serialized validation request that
 * extends CommonParameters.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Email and location number are nullable; a default Gson instance leaves null fields out of the
 * JSON.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ValidateNITRequest(
    @SerializedName("EmailAddress") val emailAddress: String?,
    @SerializedName("Factura") val factura: Factura,
    @SerializedName("LocationNumber") val locationNumber: Int?,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "YOUR_VALIDATE_NIT_APP_ID",
) : CommonParameters()
