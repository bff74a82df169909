package com.alvolio.tokenization.common

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * The ids of the card that RegisterToken saved; every field has a default, so the class keeps a
 * public no-argument constructor.
 */
@Keep
data class RegisterTokenResponse(
    @field:SerializedName("LitleToken") val litleToken: String? = null,
    @field:SerializedName("PaypageRegistrationId") val paypageRegistrationId: String? = null
) : LceResponse()
