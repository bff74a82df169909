package com.alvolio.storemenu

import androidx.annotation.Keep
import menu.MenuItem2
import request.BaseRequest
import serialization.JsonField

/**
 * deviceId is transient here and reaches the request only through the BaseRequest constructor
 * argument.
 */
@Keep
data class AddFavoriteItemsRequest(
    @JsonField("EmailAddress") val emailAddress: String,
    @JsonField("Password") val password: String,
    @JsonField("FranchiseStoreId") val franchiseStoreId: Int,
    @JsonField("MenuItems") val menuItems: List<MenuItem2>,
    @Transient val deviceId: String,
) : BaseRequest("API_KEY_PLACEHOLDER", deviceId)
