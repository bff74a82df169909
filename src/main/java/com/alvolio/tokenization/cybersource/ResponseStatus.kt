/*
 * Describes a status through lowercase wire names: a numeric code, a reason, a message and Detail
 * entries.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When absent, status stays 0, reason and message stay null and details stays empty.
 */
@Keep
data class ResponseStatus(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("details")
    val details: List<Detail> = listOf(),
)
