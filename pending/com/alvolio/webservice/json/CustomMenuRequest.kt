package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Wire keys come from JsonName, so renaming a property keeps the JSON name; numeric fields default
 * to 0 and codes to empty.
 */
@Keep
data class CustomMenuRequest(
    @JsonName("ServiceMethod")
    val serviceMethod: Int? = null,
    @JsonName("Width")
    val width: Int = 0,
    @JsonName("FavoriteId")
    val favoriteId: Int = 0,
    @JsonName("FranchiseStoreId")
    val franchiseStoreId: Int = 0,
    @JsonName("LocationNumber")
    val locationNumber: Int = 0,
    @JsonName("EmailAddress")
    val emailAddress: String? = null,
    @JsonName("Password")
    val password: String? = null,
    @JsonName("MenuItemCode")
    val menuItemCode: String = "",
    @JsonName("AppId")
    val appId: String = "",
) : CommonParameters()
