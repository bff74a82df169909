package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Carries no password field of its own; appId defaults to a fixed constant.
 */
data class PasswordInquiryRequest(
    @JsonName("EmailAddress")
    val emailAddress: String,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "PASSWORD_INQUIRY_APP_ID"
) : CommonParameters()
