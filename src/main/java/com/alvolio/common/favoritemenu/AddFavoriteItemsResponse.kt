/*
 * Gson response model that reads the MenuItems array into menuItems and extends LceResponse.
 */
package com.alvolio.common.favoritemenu

import androidx.annotation.Keep
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.MenuItem
import com.google.gson.annotations.SerializedName

/**
 * The empty-list default also gives the class a no-argument constructor.
 */
@Keep
data class AddFavoriteItemsResponse(@SerializedName("MenuItems") val menuItems: List<MenuItem> = listOf()) : LceResponse()
