package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * JsonName sets the capitalised wire keys; appId has a default, so callers pass only three values.
 */
data class CreateProgressiveAccountRequest(
    @JsonName("EmailAddress") val emailAddress: String,
    @JsonName("Password") val password: String,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "<CREATE_PROGRESSIVE_ACCOUNT_APP_ID>"
) : CommonParameters()
