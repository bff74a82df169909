/*
 * Gson-mapped response to the favorites fetch; the status comes from LceResponse, and favoriteType
 * stays null when no favorites are sent.
 */
package app.favoritemenu

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.FavoriteType
import com.google.gson.annotations.SerializedName

data class GetFavoriteItemsResponse(
    @SerializedName("NumberOfTypes")
    val numberOfTypes: Int = 0,

    @SerializedName("FavoriteTypes")
    val favoriteType: FavoriteType? = null
) : LceResponse()
