package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import serialization.JsonName

/**
 * Kotlin defaults alleVex to an empty list when no value is passed.
 */
@Keep
data class GetAlleVexResponse(
    @JsonName("AlleVex")
    val alleVex: List<FavoriteOrder> = mutableListOf(),
) : LceResponse()
