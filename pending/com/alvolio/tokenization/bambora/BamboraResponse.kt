package com.alvolio.tokenization.bambora

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationResponse
import serialization.JsonName

@Keep
data class BamboraResponse(
    @JsonName("token")
    val ccToken: String,
    @JsonName("code")
    val code: Int,
    @JsonName("message")
    val message: String?,
    @JsonName("version")
    val version: Int,
) : TokenizationResponse() {

    /**
     * Exposes the value read from the "token" key as the common token.
     */
    override fun getToken(): String = ccToken
}
