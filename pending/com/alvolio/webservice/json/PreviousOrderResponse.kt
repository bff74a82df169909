package com.alvolio.webservice.json

import com.alvolio.webservice.LceResponse
import serialization.JsonName

/**
 * Defaults to an empty list, so an instance built without items never holds null.
 */
data class PreviousOrderResponse(
    @JsonName("PreviousOrderItems")
    val previousOrderItems: List<PreviousOrderItem> = emptyList()
) : LceResponse()
