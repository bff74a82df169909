/*
 * Models a response body whose "MenuItems" JSON list is read into menuItems, on top of
 * BaseResponse's own fields.
 */
package com.alvolio.storemenu

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse
import menu.MenuItem2
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteItemsResponse(
    @SerializedName("MenuItems") val menuItems: List<MenuItem2>,
) : BaseResponse()
