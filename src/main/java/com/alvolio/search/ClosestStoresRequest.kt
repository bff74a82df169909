/*
 * Gson request body for finding nearby stores, sent under capitalized keys: credentials, an
 * address or latitude/longitude strings, an optional franchise store id, and device and app ids,
 * plus CommonParameters.
 */
package com.alvolio.search

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.gcp.StoreAddress
import com.google.gson.annotations.SerializedName

@Keep
data class ClosestStoresRequest(
    @field:SerializedName("EmailAddress") val emailAddress: String?,
    @field:SerializedName("Password") val password: String?,
    @field:SerializedName("Address") val storeAddress: StoreAddress?,
    @field:SerializedName("Latitude") val latitude: String? = null,
    @field:SerializedName("Longitude") val longitude: String? = null,
    @field:SerializedName("FranchiseStoreId") val franchiseStoreId: String? = null,
    @field:SerializedName("DeviceId") val deviceId: String,
    @field:SerializedName("AppId") val appId: String = "APP_ID_PLACEHOLDER"
) : CommonParameters()
