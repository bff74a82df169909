package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * responseStatus defaults to null, so an instance may carry no status at all.
 */
@Keep
data class CybersourceErrorResult (

  @b_2("responseStatus")
  val responseStatus : ResponseStatus? = null
)
