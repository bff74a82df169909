package com.alvolio.webservice.gcp

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.StoreInfo
import z9.b_2

/**
 * stores defaults to null, so callers must handle a missing list.
 */
@Keep
data class StoreLocatorResponse(
    @field:b_2("Stores")
    val stores: List<StoreInfo>? = null,
) : LceResponse()
