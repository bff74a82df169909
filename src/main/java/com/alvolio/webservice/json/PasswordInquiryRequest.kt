/*
 * Carries a password inquiry's email address and device id, serialized by Gson under the
 * capitalized keys given.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Java callers may omit appId and get its default.
 */
data class PasswordInquiryRequest @JvmOverloads constructor(
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "PASSWORD_INQUIRY_APP_ID"
) : CommonParameters()
