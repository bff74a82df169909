package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.ResponseStatus
import json.JsonName

/**
 * Nests the status under the CvvAuthorizationStatus key, defaulting to a new ResponseStatus.
 */
@Keep
data class CvvAuthorizationStatus(
    @JsonName("CvvAuthorizationStatus")
    val status: ResponseStatus = ResponseStatus(),
)
