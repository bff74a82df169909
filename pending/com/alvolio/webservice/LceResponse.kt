package com.alvolio.webservice

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import z9.b_2

@Keep
@StabilityInferred(parameters = 0)
open class LceResponse {
    /**
     * Defaults to a fresh ResponseStatus, and every subclass inherits this Status field.
     */
    @b_2("Status")
    var responseStatus = ResponseStatus()
}
