/*
 * Ordering-hours reply parsed by Gson; since every field has a default, JSON fields that are
 * missing keep 1 and an empty list.
 */
package com.alvolio.common.datetimepicker

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

@Keep
data class StoreOrderingHoursResponse(
    @SerializedName("ServiceMethod") var serviceMethod: Int = 1,
    @SerializedName("StoreOrderingHours") var storeOrderingHours: List<StoreOrderingHour> = emptyList(),
) : LceResponse()
