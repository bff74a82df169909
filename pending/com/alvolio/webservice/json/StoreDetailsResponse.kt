package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * Defaults let a response missing these fields still build, with zero prep time and an empty
 * StoreInfo.
 */
data class StoreDetailsResponse(
    @field:b_2("PrepTimeInMinutes") var prepTimeInMinutes: Int = 0,
    @field:b_2("StoreInfo") var storeInfo: StoreInfo = StoreInfo()
) : LceResponse()
