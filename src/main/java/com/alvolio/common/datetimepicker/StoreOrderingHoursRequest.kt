/*
 * Request body for a store ordering-hours query, with the JSON names Gson writes. Location, order
 * type and device id are required, while prep time, email and password may be null.
 */
package com.alvolio.common.datetimepicker

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class StoreOrderingHoursRequest(
    @SerializedName("LocationNumber") val locationNumber: String,
    @SerializedName("OrderType") val orderType: String,
    @SerializedName("PrepTimeInMinutes") val prepTimeInMinutes: Int?,
    @SerializedName("EmailAddress") val emailAddress: String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "00000000-0000-0000-0000-000000000000",
) : CommonParameters()
