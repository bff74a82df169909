/*
 * Base response body whose JSON "Status" object becomes responseStatus; open so other responses
 * can extend it.
 */
package com.alvolio.webservice

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
open class LceResponse {
    @SerializedName("Status")
    var responseStatus = ResponseStatus()
}
