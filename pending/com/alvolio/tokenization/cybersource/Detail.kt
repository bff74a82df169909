package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * Both fields default to null, so check each one before use.
 */
@Keep
data class Detail (

  @b_2("location") val location : String? = null,
  @b_2("message") val message : String? = null
)
