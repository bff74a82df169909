/*
 * Gson reply for store details, combining preparation minutes and StoreInfo, defaulting to zero
 * and a new StoreInfo.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class StoreDetailsResponse(
    @field:SerializedName("PrepTimeInMinutes") var prepTimeInMinutes: Int = 0,
    @field:SerializedName("StoreInfo") var storeInfo: StoreInfo = StoreInfo()
) : LceResponse()
