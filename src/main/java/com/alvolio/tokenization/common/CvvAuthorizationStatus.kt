/*
 * Wraps a ResponseStatus for Gson under the CvvAuthorizationStatus key, using a fresh
 * ResponseStatus by default.
 */
package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.ResponseStatus
import com.google.gson.annotations.SerializedName

@Keep
data class CvvAuthorizationStatus(
    @SerializedName("CvvAuthorizationStatus")
    val status: ResponseStatus = ResponseStatus(),
)
