/*
 * Holds the email, password and device ID that Gson serializes under the capitalized key names
 * given.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Callers who omit appId send its fixed default.
 */
data class CreateProgressiveAccountRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "<CREATE_PROGRESSIVE_ACCOUNT_APP_ID>"
) : CommonParameters()
