package app.favoritemenu

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.FavoriteType
import z9.b_2

data class GetFavoriteItemsResponse(
    @b_2("NumberOfTypes")
    val numberOfTypes: Int = 0,

    @b_2("FavoriteTypes")
    val favoriteType: FavoriteType? = null
) : LceResponse()
