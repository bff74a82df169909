package com.alvolio.storemenu

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse
import json.JsonKey
import model.MenuType

/**
 * Keep stops the shrinker from removing or renaming the JSON-mapped fields.
 */
@Keep
data class StoreMenuResponse(
    @JsonKey("NumberOfTypes") val numberOfTypes: Int = 0,
    @JsonKey("MenuTypes") val menuTypes: List<MenuType>?
) : BaseResponse()
