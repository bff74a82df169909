package com.alvolio.common.favoritemenu

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.MenuItem
import z9.b_2

@Keep
data class AddFavoriteItemsRequest(
    @b_2("EmailAddress") val emailAddress: String,
    @b_2("Password") val password: String,
    @b_2("MenuItems") val menuItems: List<MenuItem>,
    @b_2("DeviceId") val deviceId: String,
    @b_2("AppId") val appId: String = "YOUR_APP_ID",
) : CommonParameters()
