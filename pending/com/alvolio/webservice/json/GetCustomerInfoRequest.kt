package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Unlike the other account requests, this one carries no password; appId has a default.
 */
data class GetCustomerInfoRequest(
    @JsonName("EmailAddress") val emailAddress: String,
    @JsonName("DeviceId") val deviceId: String,
    @JsonName("AppId") val appId: String = "<GET_CUSTOMER_INFO_APP_ID>"
) : CommonParameters()
