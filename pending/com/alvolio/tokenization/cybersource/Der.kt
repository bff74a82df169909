package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * Key names here are capitalized, unlike the camelCase names in the other classes.
 */
@Keep
data class Der(
    @b_2("Algorithm")
    val algorithm: String = "",
    @b_2("Format")
    val format: String = "",
    @b_2("PublicKey")
    val publicKey: String = ""
)
