package com.alvolio.common.datetimepicker

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import z9.b_2

@Keep
data class StoreOrderingHoursRequest(
    @b_2("LocationNumber") val locationNumber: String,
    @b_2("OrderType") val orderType: String,
    @b_2("PrepTimeInMinutes") val prepTimeInMinutes: Int?,
    @b_2("EmailAddress") val emailAddress: String?,
    @b_2("Password") val password: String?,
    @b_2("DeviceId") val deviceId: String,
    @b_2("AppId") val appId: String = "00000000-0000-0000-0000-000000000000",
) : CommonParameters()
