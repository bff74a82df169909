/*
 * Gson model for a store menu response: the number of menu types, defaulting to 0, and a nullable
 * list of them.
 */
package com.alvolio.storemenu

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse
import com.google.gson.annotations.SerializedName
import model.MenuType

@Keep
data class StoreMenuResponse(
    @SerializedName("NumberOfTypes") val numberOfTypes: Int = 0,
    @SerializedName("MenuTypes") val menuTypes: List<MenuType>?
) : BaseResponse()
