/*
 * Holds the key-generation reply, read from JSON through its serialized names.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a reply that lacks GenerateKeyResponse still gets an empty
 * one.
 */
@Keep
data class GenerateCybersourceKeyResponse(
    @SerializedName("GenerateKeyResponse")
    val generateKeyResponse: GenerateKeyResponse = GenerateKeyResponse(),
) : LceResponse()
