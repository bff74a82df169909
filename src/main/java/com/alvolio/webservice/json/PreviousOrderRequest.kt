/*
 * Describes a previous-order request as JSON fields for Gson; every field except deviceId may be
 * null or defaulted.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Only locationNumber is mutable, and it is 0 when the caller omits it.
 */
data class PreviousOrderRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String?,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("UniqueOrderNumber")
    val uniqueOrderNumber: String?,
    @SerializedName("LocationNumber")
    var locationNumber: Int = 0,
    @SerializedName("ServiceMethod")
    val serviceMethod: Int?,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "PREVIOUS_ORDER_APP_ID"
) : CommonParameters()
