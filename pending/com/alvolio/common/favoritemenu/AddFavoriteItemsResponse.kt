package com.alvolio.common.favoritemenu

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.MenuItem
import z9.b_2

/**
 * Constructed without arguments, menuItems is an empty list rather than null.
 */
@Keep
data class AddFavoriteItemsResponse(@b_2("MenuItems") val menuItems: List<MenuItem> = listOf()) : LceResponse()
