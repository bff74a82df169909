package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import z9.b_2

/**
 * franchiseStoreId and deviceId have no defaults, so every caller must pass them; all other fields
 * may be left out.
 */
@Keep
data class GenerateCybersourceKeyRequest(
    @b_2("TargetOrigin")
    val targetOrigin: String = "origin.example",
    @b_2("EmailAddress")
    val emailAddress: String? = null,
    @b_2("Password")
    val password: String? = null,
    @b_2("FranchiseStoreId")
    val franchiseStoreId: Int?,
    @b_2("DeviceId")
    val deviceId: String,
    @b_2("AppId")
    val appId: String = "APP_ID_PLACEHOLDER",
) : CommonParameters()
