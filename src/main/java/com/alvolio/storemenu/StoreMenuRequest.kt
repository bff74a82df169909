/*
 * Describes a store menu request that Gson serializes under the SerializedName keys.
 */
package com.alvolio.storemenu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.BaseRequest

/**
 * Kept from shrinking so Gson's reflection still finds the fields; deviceId is transient, so Gson
 * skips it, and it only goes to BaseRequest with emailAddress.
 */
@Keep
data class StoreMenuRequest(

    @SerializedName("EmailAddress")
    val emailAddress: String?,

    @SerializedName("Password")
    val password: String?,

    @SerializedName("IsCustomEnabled")
    val isCustomEnabled: Boolean = true,

    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,

    @SerializedName("Width")
    val width: Int,

    @SerializedName("Height")
    val height: Int = 0,

    @Transient
    val deviceId: String

) : BaseRequest(
    "YOUR-APP-ID",
    deviceId,
    emailAddress
)
