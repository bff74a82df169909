/*
 * Request body for fetching favorites, which Gson writes under the listed JSON keys; paging starts
 * at index 1 with up to 100 items unless the caller overrides them.
 */
package app.favoritemenu

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

data class GetFavoriteItemsRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String,

    @SerializedName("Password")
    val password: String,

    @SerializedName("Index")
    val index: Int = 1,

    @SerializedName("Limit")
    val limit: Int = 100,

    @SerializedName("DeviceId")
    val deviceId: String,

    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
