/*
 * Wraps an optional response status read from an error body; it stays null when the status is
 * absent.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CybersourceErrorResult (

  @SerializedName("responseStatus")
  val responseStatus : ResponseStatus? = null
)
