package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import z9.b_2

@Keep
data class GetAlleVexRequest(
    @b_2("AccountId") val accountId: Int,
    @b_2("EmailAddress") val emailAddress: String,
    @b_2("DeviceId") val deviceId: String,
    @b_2("DeviceModel") val deviceModel: String,
    @b_2("DeviceManufacturer") val deviceManufacturer: String = "",
    @b_2("SessionID") val sessionId: String,
    @b_2("AppId") val appId: String = "YOUR_APP_ID",
) : CommonParameters()
