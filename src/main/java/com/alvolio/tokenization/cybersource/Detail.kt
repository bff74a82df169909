/*
 * Pairs an optional location with a message, and both stay null when the JSON omits them.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Detail (

  @SerializedName("location") val location : String? = null,
  @SerializedName("message") val message : String? = null
)
