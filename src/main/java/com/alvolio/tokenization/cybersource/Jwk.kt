/*
 * Maps the JSON Web Key members of the reply under capitalized wire names.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * For a key whose kty is RSA, e and n hold the exponent and modulus; each member defaults to
 * empty.
 */
@Keep
data class Jwk(
    @SerializedName("E")
    val e: String = "",
    @SerializedName("Kid")
    val kid: String = "",
    @SerializedName("Kty")
    val kty: String = "",
    @SerializedName("N")
    val n: String = "",
    @SerializedName("Use")
    val use: String = "",
)
