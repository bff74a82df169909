package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults alleVex to an empty list when no value is passed.
 */
@Keep
data class GetAlleVexResponse(
    @SerializedName("AlleVex")
    val alleVex: List<FavoriteOrder> = mutableListOf(),
) : LceResponse()
