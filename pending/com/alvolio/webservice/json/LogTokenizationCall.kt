package com.alvolio.webservice.json

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class LogTokenizationCall(
    @field:JsonName("Vantiv") val vantiv: Boolean = false,
    @field:JsonName("TD") val td: Boolean = false,
    @field:JsonName("Cybersource") val cybersource: Boolean = false,
)
