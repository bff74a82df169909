package com.alvolio.webservice.json

import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Unlike PreviousOrderRequest, both credentials are non-null here; favoriteId selects the single
 * favorite to remove.
 */
data class RemoveFavoriteItemsRequest(
    @JsonName("EmailAddress")
    val emailAddress: String,
    @JsonName("Password")
    val password: String,
    @JsonName("FavoriteId")
    val favoriteId: Int,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "REMOVE_FAVORITE_ITEMS_APP_ID"
) : CommonParameters()
