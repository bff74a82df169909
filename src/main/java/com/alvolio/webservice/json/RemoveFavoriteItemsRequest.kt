/*
 * Holds the fields of a remove-favorite request (favorite id, account email and password, device
 * id) under Gson keys.
 */
package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

/**
 * Only appId has a default; every other field must be given and is non-null.
 */
data class RemoveFavoriteItemsRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("FavoriteId")
    val favoriteId: Int,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "REMOVE_FAVORITE_ITEMS_APP_ID"
) : CommonParameters()
