package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * Built without arguments, generateKeyResponse is an empty GenerateKeyResponse, not null.
 */
@Keep
data class GenerateCybersourceKeyResponse(
    @b_2("GenerateKeyResponse")
    val generateKeyResponse: GenerateKeyResponse = GenerateKeyResponse(),
) : LceResponse()
