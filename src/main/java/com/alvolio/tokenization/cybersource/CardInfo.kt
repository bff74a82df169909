/*
 * Holds the card fields a Cybersource token request carries, serialized by Gson under the names
 * shown.
 */
package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only cardNumber is var, so it can be replaced after construction, and only cardType is
 * non-nullable.
 */
@Keep
data class CardInfo(
    @SerializedName("cardNumber")
    var cardNumber: String?,
    @SerializedName("cardExpirationMonth")
    val cardExpirationMonth: String?,
    @SerializedName("cardExpirationYear")
    val cardExpirationYear: String?,
    @SerializedName("cardType")
    val cardType: String)
