package com.alvolio.storemenu.common

import androidx.annotation.Keep

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.MenuType

import json.JsonName

/**
 * menuTypes may be null, and numberOfTypes is never checked against its size.
 */
@Keep
data class StoreMenuResponse(
    @JsonName("NumberOfTypes") val numberOfTypes: Int = 0,
    @JsonName("MenuTypes") val menuTypes: List<MenuType>? = listOf()
) : LceResponse()
