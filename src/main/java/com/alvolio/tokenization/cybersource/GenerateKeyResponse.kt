/*
 * Groups the key fields of the reply: Der, Jwk, KeyId and a ResponseStatus read as a string.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When absent from the JSON, KeyId stays empty and ResponseStatus stays null.
 */
@Keep
data class GenerateKeyResponse(
    @SerializedName("Der")
    val der: Der = Der(),
    @SerializedName("Jwk")
    val jwk: Jwk = Jwk(),
    @SerializedName("KeyId")
    val keyId: String = "",
    @SerializedName("ResponseStatus")
    val responseStatus: String? = null,
)
