package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * Each part defaults to an empty string, never null, when not given.
 */
@Keep
data class Jwk(
    @b_2("E")
    val e: String = "",
    @b_2("Kid")
    val kid: String = "",
    @b_2("Kty")
    val kty: String = "",
    @b_2("N")
    val n: String = "",
    @b_2("Use")
    val use: String = "",
)
