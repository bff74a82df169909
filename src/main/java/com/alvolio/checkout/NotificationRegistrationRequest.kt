/*
 * Carries the JSON body for a notification registration, with keys set through SerializedName, and
 * extends CommonParameters.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Handle, email and guest are private but still serialized, because Gson reads fields directly;
 * Pns defaults to "Android".
 */
@Keep
@StabilityInferred(parameters = 0)
data class NotificationRegistrationRequest(
    @SerializedName("Handle") private val handle: String,
    @SerializedName("EmailAddress") private val emailAddress: String,
    @SerializedName("Guest") private val guest: Boolean,
    @SerializedName("Pns") private val pns: String = "Android",
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "YOUR_NOTIFICATION_APP_ID",
) : CommonParameters()
