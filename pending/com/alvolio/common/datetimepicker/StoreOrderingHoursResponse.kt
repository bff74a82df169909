package com.alvolio.common.datetimepicker

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import z9.b_2

/**
 * If a field is absent, serviceMethod stays 1 and hours stay empty.
 */
@Keep
data class StoreOrderingHoursResponse(
    @b_2("ServiceMethod") var serviceMethod: Int = 1,
    @b_2("StoreOrderingHours") var storeOrderingHours: List<StoreOrderingHour> = emptyList(),
) : LceResponse()
