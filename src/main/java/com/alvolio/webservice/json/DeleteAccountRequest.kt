/*
 * Pairs account email and password with a device ID for Gson serialization.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, appId is optional and defaults to a fixed string.
 */
data class DeleteAccountRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "<DELETE_ACCOUNT_APP_ID>",
) : CommonParameters()
