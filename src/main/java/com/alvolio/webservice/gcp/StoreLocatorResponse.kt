/*
 * Response body for a store lookup whose JSON "Stores" array maps to a nullable list of StoreInfo.
 */
package com.alvolio.webservice.gcp

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.StoreInfo
import com.google.gson.annotations.SerializedName

@Keep
data class StoreLocatorResponse(
    @field:SerializedName("Stores")
    val stores: List<StoreInfo>? = null,
) : LceResponse()
