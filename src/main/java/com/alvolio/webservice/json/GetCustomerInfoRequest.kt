/*
 * Identifies the customer by email and device ID alone, with no password, and appId defaults to a
 * fixed string.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

data class GetCustomerInfoRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "<GET_CUSTOMER_INFO_APP_ID>"
) : CommonParameters()
