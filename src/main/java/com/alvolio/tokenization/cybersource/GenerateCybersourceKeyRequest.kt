package com.alvolio.tokenization.cybersource

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * franchiseStoreId and deviceIdentifier have no defaults, so every caller must pass them; all other fields
 * may be left out.
 */
@Keep
data class GenerateCybersourceKeyRequest(
    @SerializedName("TargetOrigin")
    val targetOrigin: String = "origin.example",
    @SerializedName("EmailAddress")
    val emailAddress: String? = null,
    @SerializedName("Password")
    val password: String? = null,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int?,
    @SerializedName("DeviceId")
    val deviceIdentifier: String,
    @SerializedName("AppId")
    val appId: String = "APP_ID_PLACEHOLDER",
) : CommonParameters()
