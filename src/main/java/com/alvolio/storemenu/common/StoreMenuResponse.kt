/*
 * A store menu payload with a count of menu types and their list; menuTypes has a nullable type,
 * so readers must handle null.
 */
package com.alvolio.storemenu.common

import androidx.annotation.Keep

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.MenuType

import com.google.gson.annotations.SerializedName

@Keep
data class StoreMenuResponse(
    @SerializedName("NumberOfTypes") val numberOfTypes: Int = 0,
    @SerializedName("MenuTypes") val menuTypes: List<MenuType>? = listOf()
) : LceResponse()
