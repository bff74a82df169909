package com.alvolio.ordertracker

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import json.JsonName

/**
 * activeEventId, orderCanceledText and template default to empty strings, not null. serviceMethod
 * is nullable yet defaults to -1, so null and -1 are distinct states.
 */
@Keep
data class OrderTrackerResponse(
        @field:JsonName("ActiveEventId")
        val activeEventId: String = "",
        @field:JsonName("CultureCode")
        val cultureCode: String? = null,
        @field:JsonName("Events")
        val events: List<OrderTrackerEvent> = emptyList(),
        @field:JsonName("MicrosoftTimeZone")
        val microsoftTimeZone: String? = null,
        @field:JsonName("OrderCanceled")
        val orderCanceled: Boolean = false,
        @field:JsonName("OrderCanceledText")
        val orderCanceledText: String = "",
        @field:JsonName("ServiceMethod")
        val serviceMethod: Int? = -1,
        @field:JsonName("Template")
        val template: String = "") : LceResponse()
