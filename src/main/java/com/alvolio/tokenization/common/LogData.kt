/*
 * Describes a log entry that Gson writes as JSON: device and app IDs come from the constructor,
 * and every other serialized field starts null and is assigned afterwards.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Transient marks emailAddress and franchiseStoreId as JVM transient fields, which Gson skips, so
 * they are kept on the object but not sent.
 */
@Keep
data class LogData(
    @Transient val emailAddress: String,
    @Transient val franchiseStoreId: Int,
    @field:SerializedName("DeviceId") val deviceId: String,
    @field:SerializedName("AppId") val appId: String = "YOUR_LOG_APP_ID",
) : CommonParameters() {

    @field:SerializedName("Text")
    var text: String? = null

    @field:SerializedName("Os")
    var os: String? = null

    @field:SerializedName("OsVersion")
    var osVersion: String? = null

    @field:SerializedName("Latitude")
    var latitude: String? = null

    @field:SerializedName("Longitude")
    var longitude: String? = null

    @field:SerializedName("ZipCode")
    var zipCode: String? = null

    @field:SerializedName("ErrorCode")
    var errorCode: String? = null

    @field:SerializedName("TransactionId")
    var transactionId: String? = null

    @field:SerializedName("UniqueId")
    var uniqueId: String? = null

    /**
     * Embeds the full tokenization request and response objects in the entry.
     */
    @field:SerializedName("Request")
    var request: TokenizationRequest? = null

    @field:SerializedName("Response")
    var response: TokenizationResponse? = null
}
