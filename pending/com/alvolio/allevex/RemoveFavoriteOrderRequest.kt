package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import serialization.JsonName

/**
 * Each JsonName sets the capitalised key that field is serialized under.
 */
@Keep
data class RemoveFavoriteOrderRequest(
    @JsonName("AccountId")
    val accountId: Int,
    @JsonName("EmailAddress")
    val emailAddress: String,
    @JsonName("FavoriteOrderId")
    val favoriteOrderId: Int,
    @JsonName("AppId")
    val appId: String = "YOUR_APP_ID",
) : CommonParameters()
