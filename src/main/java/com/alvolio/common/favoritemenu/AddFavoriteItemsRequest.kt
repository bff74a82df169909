/*
 * Gson request body that sends credentials, a device id, an app id and a list of MenuItem under
 * the capitalized JSON keys given in SerializedName, extending CommonParameters.
 */
package com.alvolio.common.favoritemenu

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.MenuItem
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteItemsRequest(
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String,
    @SerializedName("MenuItems") val menuItems: List<MenuItem>,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("AppId") val appId: String = "YOUR_APP_ID",
) : CommonParameters()
