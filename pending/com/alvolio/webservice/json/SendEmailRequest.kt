package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * The wire key is "EmailAddressTo", not "EmailAddress"; emailType is an unchecked free-form
 * string.
 */
data class SendEmailRequest(
    @JsonName("EmailAddressTo")
    val emailAddressTo: String,
    @JsonName("EmailType")
    val emailType: String,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "SEND_EMAIL_APP_ID"
) : CommonParameters()
