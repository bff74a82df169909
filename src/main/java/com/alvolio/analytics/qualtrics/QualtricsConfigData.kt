/*
 * Holds the per-country Qualtrics settings that Gson parses from remote config; every field is
 * nullable, so a key absent from the JSON stays null, which QualtricsClient treats as an
 * incomplete config.
 */
package com.alvolio.analytics.qualtrics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QualtricsConfigData(
    @SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("brandId")
    val brandId: String? = null,
    @SerializedName("needOptin")
    var isOptinRequired: Boolean? = null,
    @SerializedName("timers")
    var eventTimerList: List<TimerConfig>? = null,
    @SerializedName("appEvents")
    val appEventsList: List<String>? = null,
    @SerializedName("isTimerFeatureEnabled")
    var isTimerFeatureEnabled: Boolean? = null
)
