package com.alvolio.analytics.qualtrics

import androidx.annotation.Keep
import app.json.JsonName

/**
 * Every field is nullable so missing JSON keys parse as null. The client rejects the config if any
 * required field is null.
 */
@Keep
data class QualtricsConfigData(
    @JsonName("isEnabled")
    var isEnabled: Boolean? = null,
    @JsonName("projectId")
    val projectId: String? = null,
    @JsonName("brandId")
    val brandId: String? = null,
    @JsonName("needOptin")
    var isOptinRequired: Boolean? = null,
    @JsonName("timers")
    var eventTimerList: List<TimerConfig>? = null,
    @JsonName("appEvents")
    val appEventsList: List<String>? = null,
    @JsonName("isTimerFeatureEnabled")
    var isTimerFeatureEnabled: Boolean? = null
)
