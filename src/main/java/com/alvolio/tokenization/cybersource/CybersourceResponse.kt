/*
 * Maps a token reply parsed by Gson and exposes the token through the TokenizationResponse
 * contract. Every parameter has a default, so keys missing from the JSON read as empty strings,
 * zero or null. errorResult has no annotation, so it maps to its own field name.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CybersourceResponse(
    @SerializedName("keyId")
    val keyId: String = "",
    @SerializedName("token")
    val ccToken: String = "",
    @SerializedName("maskedPan")
    val maskedPan: String = "",
    @SerializedName("cardType")
    val cardType: String = "",
    @SerializedName("timestamp")
    val timestamp: Long = 0L,
    @SerializedName("signedFields")
    val signedFields: String = "",
    @SerializedName("signature")
    val signature: String = "",
    val errorResult: CybersourceErrorResult? = null
) : TokenizationResponse() {

    /**
     * Returns the value of the JSON "token" key, which is an empty string when the key is absent.
     */
    override fun getToken(): String = ccToken
}
