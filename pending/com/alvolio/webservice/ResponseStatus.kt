package com.alvolio.webservice

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin emits a no-arg constructor and fields missing from the JSON
 * keep these values.
 */
@Keep
@Parcelize
data class ResponseStatus(
    @SerializedName("MessageCode") val messageCode: String = "",
    @SerializedName("StatusCode") val statusCode: Int = 0,
    @SerializedName("StatusDisplay") val statusDisplay: String = "",
    @SerializedName("StatusValue") val statusValue: Boolean = false,
    @SerializedName("VendorResponseCode") val vendorResponseCode: String? = null,
    @SerializedName("VendorResponseMessage") val vendorResponseMessage: String? = null,
    @SerializedName("Version") val version: Int = 0
) : Error(), Parcelable
