package com.alvolio.ordertracker

import androidx.annotation.Keep
import json.JsonName

@Keep
data class OrderTrackerEvent(
        @field:JsonName("DisplayEvent")
        val displayEvent: Boolean = false,
        @field:JsonName("EventId")
        val eventId: String? = null,
        @field:JsonName("EventTimeStampLocal")
        var eventTimeStampLocal: String? = null,
        @field:JsonName("EventTimeStampUTC")
        val eventTimeStampUTC: String? = null,
        @field:JsonName("OrderStatusLabel")
        val orderStatusLabel: String? = null,
        @field:JsonName("OrderStatusSubtext")
        val orderStatusSubtext: String? = null)
