package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * emailAddress and franchiseStoreId are JVM-transient, so serializers that skip transient fields
 * leave them out of the JSON. Everything else but deviceId and appId starts null and is set after
 * construction.
 */
@Keep
data class LogData(
    @Transient val emailAddress: String,
    @Transient val franchiseStoreId: Int,
    @field:JsonName("DeviceId") val deviceId: String,
    @field:JsonName("AppId") val appId: String = "YOUR_LOG_APP_ID",
) : CommonParameters() {

    @field:JsonName("Text")
    var text: String? = null

    @field:JsonName("Os")
    var os: String? = null

    @field:JsonName("OsVersion")
    var osVersion: String? = null

    @field:JsonName("Latitude")
    var latitude: String? = null

    @field:JsonName("Longitude")
    var longitude: String? = null

    @field:JsonName("ZipCode")
    var zipCode: String? = null

    @field:JsonName("ErrorCode")
    var errorCode: String? = null

    @field:JsonName("TransactionId")
    var transactionId: String? = null

    @field:JsonName("UniqueId")
    var uniqueId: String? = null

    @field:JsonName("Request")
    var request: TokenizationRequest? = null

    @field:JsonName("Response")
    var response: TokenizationResponse? = null
}
