package com.alvolio.webservice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Base of the newer response models; the Status envelope comes from LceResponse.
 */
open class BaseResponse : LceResponse() {

    /**
     * A reply's status held on its own, as a price entry keeps it.
     */
    @Keep
    data class Status(
        @SerializedName("StatusCode") val statusCode: Int = 0,
        @SerializedName("StatusValue") val statusValue: Boolean = false,
        @SerializedName("MessageCode") val messageCode: String? = null,
    )
}
