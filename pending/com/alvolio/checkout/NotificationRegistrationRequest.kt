package com.alvolio.checkout

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Handle, email and guest flag are private, so callers cannot read them back. Pns defaults to
 * "Android" unless a value is passed.
 */
@Keep
@StabilityInferred(parameters = 0)
data class NotificationRegistrationRequest(
    @JsonName("Handle") private val handle: String,
    @JsonName("EmailAddress") private val emailAddress: String,
    @JsonName("Guest") private val guest: Boolean,
    @JsonName("Pns") private val pns: String = "Android",
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "YOUR_NOTIFICATION_APP_ID",
) : CommonParameters()
