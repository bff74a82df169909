package app.favoritemenu

import com.alvolio.webservice.CommonParameters
import z9.b_2

data class GetFavoriteItemsRequest(
    @b_2("EmailAddress")
    val emailAddress: String,

    @b_2("Password")
    val password: String,

    @b_2("Index")
    val index: Int = 1,

    @b_2("Limit")
    val limit: Int = 100,

    @b_2("DeviceId")
    val deviceId: String,

    @b_2("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
