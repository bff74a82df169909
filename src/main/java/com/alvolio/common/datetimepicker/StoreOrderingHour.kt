/*
 * Holds one day and its hour strings, read by Gson from the "Day" and "Hours" keys.
 */
package com.alvolio.common.datetimepicker

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreOrderingHour(
    @SerializedName("Day")
    var day: String = "",
    @SerializedName("Hours")
    var hours: List<String> = emptyList(),
)
