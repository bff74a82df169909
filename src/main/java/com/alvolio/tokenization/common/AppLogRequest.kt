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
    private val logType: String,
    @SerializedName("LogLevel")
    private val logLevel: String = "2",
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "00000000-0000-0000-0000-000000000000",

    @Transient
    val emailAddress: String,
    @Transient
    val franchiseStoreId: Int,
    @Transient
    private val zipCode: String? = "",
    @Transient
    val latitude: String? = "",
    @Transient
    val longitude: String? = "",
) : CommonParameters() {
    // Single log entry carrying the transient customer and device details.
    @SerializedName("LogData")
    private val logData: Array<LogData?> = arrayOf(LogData(emailAddress, franchiseStoreId, deviceId))

    /**
     * Runs after logData is initialized, because that property is declared above this block;
     * placed below it, logData would still be null here.
     */
    init {
        // Index 0 always holds the entry built above; the safe call only satisfies the nullable
        // element type.
        logData[0]?.also { logData ->
            logData.errorCode = ""
            logData.transactionId = ""
            logData.zipCode = zipCode
            logData.uniqueId = ""
            logData.os = "Android"
            // Read from the running device when the request is built.
            logData.osVersion = Build.VERSION.RELEASE
            logData.text = ""
            logData.request = request
            logData.response = response
            logData.longitude = longitude
            logData.latitude = latitude
        }
    }
}
