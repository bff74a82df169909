/*
 * Builds the JSON log payload that pairs a tokenization request with its response, device
 * identifier and log type. Gson leaves the @Transient account, store, zip and location values out
 * of the top-level JSON. They are instead copied into the single LogData entry when the object is
 * constructed.
 */
package com.alvolio.tokenization.common

import android.os.Build
import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class AppLogRequest(
    @SerializedName("Request")
    val request: TokenizationRequest,
    @SerializedName("Response")
    val response: TokenizationResponse,
    @SerializedName("LogType")
    private val tokenizationService: String,
    @SerializedName("LogLevel")
    private val logLevel: String = "2",
    @SerializedName("DeviceId")
    val deviceIdentifier: String,
    @SerializedName("AppId")
    val appId: String = "00000000-0000-0000-0000-000000000000",

    @Transient
    val accountEmail: String,
    @Transient
    val storeId: Int,
    @Transient
    private val ccZip: String? = "",
    @Transient
    val latitudeString: String? = "",
    @Transient
    val longitudeString: String? = "",
) : CommonParameters() {
    // Single log entry carrying the transient customer and device details.
    @SerializedName("LogData")
    private val logData: Array<LogData?> = arrayOf(LogData(accountEmail, storeId, deviceIdentifier))

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below logData; if it
     * were moved above, it would read logData before that field is assigned.
     */
    init {
        logData[0]?.also { logData ->
            logData.errorCode = ""
            // The error code, transaction id, unique id and text are set to blank strings here
            // rather than taken from the constructor.
            logData.transactionId = ""
            logData.zipCode = ccZip
            logData.uniqueId = ""
            logData.os = "Android"
            logData.osVersion = Build.VERSION.RELEASE
            logData.text = ""
            logData.request = request
            logData.response = response
            logData.longitude = longitudeString
            logData.latitude = latitudeString
        }
    }
}
