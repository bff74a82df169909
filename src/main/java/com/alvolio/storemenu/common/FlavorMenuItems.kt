package com.alvolio.storemenu.common

import androidx.annotation.Keep
import com.alvolio.webservice.json.MenuItem

/**
 * The flavor menu items of the menu item with the given id and type
 */
@Keep
data class FlavorMenuItems(
    val itemId: Int,
    val itemType: String?,
    val flavorMenuItems: List<MenuItem>
)
