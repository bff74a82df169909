/*
 * Request body pairing a user's email and password with a franchise store id and the menu items to
 * add as favourites.
 */
package com.alvolio.storemenu

import androidx.annotation.Keep
import menu.MenuItem2
import request.BaseRequest
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteItemsRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String,
    @SerializedName("FranchiseStoreId") val franchiseStoreId: Int,
    @SerializedName("MenuItems") val menuItems: List<MenuItem2>,
    @Transient val deviceId: String,
) : BaseRequest("API_KEY_PLACEHOLDER", deviceId)
