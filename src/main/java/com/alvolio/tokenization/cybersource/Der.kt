/*
 * Holds the algorithm, format and public key from capitalized JSON keys, each defaulting to an
 * empty string.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Der(
    @SerializedName("Algorithm")
    val algorithm: String = "",
    @SerializedName("Format")
    val format: String = "",
    @SerializedName("PublicKey")
    val publicKey: String = ""
)
