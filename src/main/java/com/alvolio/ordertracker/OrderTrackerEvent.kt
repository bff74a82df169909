/*
 * Maps one order-tracking event from JSON through Gson, binding each property to its capitalized
 * key on the backing field. Only the local timestamp is a var, so it can be reassigned after
 * parsing.
 */
package com.alvolio.ordertracker

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTrackerEvent(
        @field:SerializedName("DisplayEvent")
        val displayEvent: Boolean = false,
        @field:SerializedName("EventId")
        val eventId: String? = null,
        @field:SerializedName("EventTimeStampLocal")
        var eventTimeStampLocal: String? = null,
        @field:SerializedName("EventTimeStampUTC")
        val eventTimeStampUTC: String? = null,
        @field:SerializedName("OrderStatusLabel")
        val orderStatusLabel: String? = null,
        @field:SerializedName("OrderStatusSubtext")
        val orderStatusSubtext: String? = null)
