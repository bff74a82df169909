package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import z9.b_2

/**
 * Every field defaults to an empty value except responseStatus, which may be null.
 */
@Keep
data class GenerateKeyResponse(
    @b_2("Der")
    val der: Der = Der(),
    @b_2("Jwk")
    val jwk: Jwk = Jwk(),
    @b_2("KeyId")
    val keyId: String = "",
    @b_2("ResponseStatus")
    val responseStatus: String? = null,
)
