/*
 * Gson-serialized request naming the account, email and favorite order to remove, plus an app id,
 * extending CommonParameters.
 */
package com.alvolio.allevex

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveFavoriteOrderRequest(
    @SerializedName("AccountId")
    val accountId: Int,
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("FavoriteOrderId")
    val favoriteOrderId: Int,
    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID",
) : CommonParameters()
