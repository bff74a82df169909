/*
 * Carries three boolean flags that Gson serializes under the keys Vantiv, TD and Cybersource, each
 * false unless set.
 */
package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogTokenizationCall(
    @field:SerializedName("Vantiv") val vantiv: Boolean = false,
    @field:SerializedName("TD") val td: Boolean = false,
    @field:SerializedName("Cybersource") val cybersource: Boolean = false,
)
