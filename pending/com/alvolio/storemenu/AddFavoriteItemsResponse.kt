package com.alvolio.storemenu

import androidx.annotation.Keep
import com.alvolio.webservice.BaseResponse
import menu.MenuItem2
import serialization.JsonField

@Keep
data class AddFavoriteItemsResponse(
    @JsonField("MenuItems") val menuItems: List<MenuItem2>,
) : BaseResponse()
