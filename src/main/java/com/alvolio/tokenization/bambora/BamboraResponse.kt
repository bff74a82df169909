/*
 * Models the tokenization reply by mapping the JSON keys token, code, message and version onto
 * fields.
 */
package com.alvolio.tokenization.bambora

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationResponse
import com.google.gson.annotations.SerializedName

@Keep
data class BamboraResponse(
    @SerializedName("token")
    val ccToken: String,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("version")
    val version: Int,
) : TokenizationResponse() {

    /**
     * Exposes the value read from the token key through the common TokenizationResponse contract.
     */
    override fun getToken(): String = ccToken
}
