/*
 * Request body for fetching the favorites, carrying account, device and session fields along with
 * the common parameters of the superclass.
 */
package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class GetAlleVexRequest(
    @SerializedName("AccountId") val accountId: Int,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("DeviceModel") val deviceModel: String,
    @SerializedName("DeviceManufacturer") val deviceManufacturer: String = "",
    @SerializedName("SessionID") val sessionId: String,
    @SerializedName("AppId") val appId: String = "YOUR_APP_ID",
) : CommonParameters()
