/*
 * Maps the order tracker reply through Gson and extends LceResponse. The reply holds the event
 * list, the id of the active event, cancellation state with its text, and culture and time-zone
 * strings.
 */
package com.alvolio.ordertracker

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class also has a no-argument constructor. Missing keys
 * give an empty events list, empty strings for the active id, canceled text and template, and -1
 * for serviceMethod.
 */
@Keep
data class OrderTrackerResponse(
        @field:SerializedName("ActiveEventId")
        val activeEventId: String = "",
        @field:SerializedName("CultureCode")
        val cultureCode: String? = null,
        @field:SerializedName("Events")
        val events: List<OrderTrackerEvent> = emptyList(),
        @field:SerializedName("MicrosoftTimeZone")
        val microsoftTimeZone: String? = null,
        @field:SerializedName("OrderCanceled")
        val orderCanceled: Boolean = false,
        @field:SerializedName("OrderCanceledText")
        val orderCanceledText: String = "",
        @field:SerializedName("ServiceMethod")
        val serviceMethod: Int? = -1,
        @field:SerializedName("Template")
        val template: String = "") : LceResponse()
