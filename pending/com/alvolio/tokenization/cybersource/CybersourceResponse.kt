package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.tokenization.common.TokenizationResponse
import z9.b_2

/**
 * errorResult is the only field here without a b_2 annotation.
 */
@Keep
data class CybersourceResponse(
    @b_2("keyId")
    val keyId: String = "",
    @b_2("token")
    val ccToken: String = "",
    @b_2("maskedPan")
    val maskedPan: String = "",
    @b_2("cardType")
    val cardType: String = "",
    @b_2("timestamp")
    val timestamp: Long = 0L,
    @b_2("signedFields")
    val signedFields: String = "",
    @b_2("signature")
    val signature: String = "",
    val errorResult: CybersourceErrorResult? = null
) : TokenizationResponse() {

    /**
     * Returns ccToken as stored, so this is an empty string unless a token was set.
     */
    override fun getToken(): String = ccToken
}
