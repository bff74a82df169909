package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * status defaults to 0 and details to an empty list when not given.
 */
@Keep
data class ResponseStatus(
    @b_2("status")
    val status: Int = 0,
    @b_2("reason")
    val reason: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("details")
    val details: List<Detail> = listOf(),
)
