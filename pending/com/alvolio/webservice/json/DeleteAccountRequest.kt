package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Sends email, password and device id; appId falls back to its default.
 */
data class DeleteAccountRequest(
    @JsonName("EmailAddress") val emailAddress: String,
    @JsonName("Password") val password: String,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "<DELETE_ACCOUNT_APP_ID>",
) : CommonParameters()
