package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Credentials, order number and service method may be null. locationNumber is mutable and starts
 * at 0, so it can be assigned after construction.
 */
data class PreviousOrderRequest(
    @JsonName("EmailAddress")
    val emailAddress: String?,
    @JsonName("Password")
    val password: String?,
    @JsonName("UniqueOrderNumber")
    val uniqueOrderNumber: String?,
    @JsonName("LocationNumber")
    var locationNumber: Int = 0,
    @JsonName("ServiceMethod")
    val serviceMethod: Int?,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "PREVIOUS_ORDER_APP_ID"
) : CommonParameters()
