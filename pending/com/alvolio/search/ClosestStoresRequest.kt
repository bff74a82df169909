package com.alvolio.search

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.gcp.StoreAddress
import serialization.JsonName

@Keep
data class ClosestStoresRequest(
    @field:JsonName("EmailAddress") val emailAddress: String?,
    @field:JsonName("Password") val password: String?,
    @field:JsonName("Address") val storeAddress: StoreAddress?,
    @field:JsonName("Latitude") val latitude: String? = null,
    @field:JsonName("Longitude") val longitude: String? = null,
    @field:JsonName("FranchiseStoreId") val franchiseStoreId: String? = null,
    @field:JsonName("DeviceId") val deviceId: String,
    @field:JsonName("AppId") val appId: String = "APP_ID_PLACEHOLDER"
) : CommonParameters()
