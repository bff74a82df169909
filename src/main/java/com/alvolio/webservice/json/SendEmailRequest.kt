/*
 * Holds a send-email request's recipient address, email type and device id as Gson-serialized
 * fields.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * appId takes its default when the caller omits it.
 */
data class SendEmailRequest(
    @SerializedName("EmailAddressTo")
    val emailAddressTo: String,
    @SerializedName("EmailType")
    val emailType: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "SEND_EMAIL_APP_ID"
) : CommonParameters()
