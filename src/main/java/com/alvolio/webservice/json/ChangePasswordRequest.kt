/*
 * Serializes a password change request to JSON, sending the account email, the old and new
 * passwords and the device identifier.
 */
package com.alvolio.webservice.json

import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.CommonParameters

/**
 * Omitting appId sends a fixed default constant.
 */
data class ChangePasswordRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("NewPassword")
    val newPassword: String,
    @SerializedName("OldPassword")
    val oldPassword: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "CHANGE_PASSWORD_APP_ID_PLACEHOLDER"
) : CommonParameters()
