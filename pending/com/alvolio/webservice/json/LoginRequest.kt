package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Only emailAddress, password and deviceId lack defaults. SessionID stays null unless a caller
 * passes one.
 */
data class LoginRequest(
    @JsonName("EmailAddress") val emailAddress: String,
    @JsonName("Password") val password: String,
    @JsonName("DeviceOS") val deviceOs: String = "Android",
    @JsonName("DeviceOSVersion") val deviceOSVersion: String = "",
    @JsonName("DeviceManufacturer") val deviceManufacturer: String = "",
    @JsonName("DeviceModel") val deviceModel: String = "",
    @JsonName("SessionID") val sessionId: String? = null,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "00000000-0000-0000-0000-000000000000"
) : CommonParameters()
