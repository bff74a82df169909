/*
 * Login request body: Gson writes each property under its SerializedName key. Callers must supply
 * emailAddress, password and deviceId, and every other field has a default.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Because deviceId comes after defaulted parameters, callers pass it by name to skip the earlier
 * ones.
 */
data class LoginRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String,
    @SerializedName("DeviceOS") val deviceOs: String = "Android",
    @SerializedName("DeviceOSVersion") val deviceOSVersion: String = "",
    @SerializedName("DeviceManufacturer") val deviceManufacturer: String = "",
    @SerializedName("DeviceModel") val deviceModel: String = "",
    @SerializedName("SessionID") val sessionId: String? = null,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "00000000-0000-0000-0000-000000000000"
) : CommonParameters()
