/*
 * Builds the text shown under a menu item from its servings and calories, using display settings
 * taken from remote config. At construction it also parses the "item_selection_popup" remote
 * config JSON into itemSelections. A missing or malformed value leaves that list empty instead of
 * failing.
 */
package com.alvolio.util

import com.alvolio.R
import com.alvolio.storemenu.common.MenuDisplaySettings
import com.alvolio.webservice.json.MenuItem
import app.remoteconfig.RemoteConfigHelper
import repository.ItemSelection

class MenuItemTextFormatter(
    resourceUtil: ResourceUtil,
    remoteConfigHelper: RemoteConfigHelper,
) {
    private val resourceUtil: ResourceUtil = resourceUtil
    val displaySettings: MenuDisplaySettings = remoteConfigHelper.menuDisplaySettings
    val itemSelections: List<ItemSelection>

    init {
        val itemSelectionsArray: Array<ItemSelection>? =
            try {
                val json = remoteConfigHelper.firebaseRemoteConfig.getString("item_selection_popup")
                remoteConfigHelper.gson.fromJson(json, Array<ItemSelection>::class.java)
            } catch (ignored: Exception) {
                // Any parse or lookup error is swallowed, so construction never fails on bad
                // config.
                null
            }
        itemSelections = itemSelectionsArray?.asList() ?: listOf()
    }

    fun buildItemDescription(
        menuItem: MenuItem?,
        includeCalories: Boolean,
    ): String {
        var description = ""

        if (menuItem == null) {
            // A null item gives an empty description.
            return description
        }

        if (displaySettings.showServings) {
            // Servings appear only when the display settings allow them and the item has non-empty
            // servings text.
            if (!menuItem.servings.isNullOrEmpty()) {
                description += menuItem.servings
            }
        }

        if (includeCalories) {
            // The separator is added only after servings, so calories alone carry no leading "; ".
            if (description.isNotEmpty()) {
                description += "; "
            }

            // The item's own calorie text wins; otherwise the calories value is formatted into the
            // string resource, e.g. servings "2 pieces" gives "2 pieces; " plus that text.
            description +=
                if (!menuItem.itemCaloriesText.isNullOrEmpty()) {
                    menuItem.itemCaloriesText
                } else {
                    resourceUtil.getFormattedString(
                        R.string.calories_text,
                        menuItem.calories,
                    )
                }
        }

        return description
    }
}
