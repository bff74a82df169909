/*
 * Menu type codes plus helpers: types match on itemType alone, and add does nothing when menuItems
 * is null.
 */
package com.alvolio.webservice.json

const val CUSTOM_BANNER_TYPE = "CUS"

const val FAVORITE_ITEM_TYPE = "FAV"

const val STATIC_BANNER_TYPE = "STB"
fun MenuType.matches(menuType: MenuType): Boolean = this.itemType == menuType.itemType

fun MenuType.add(item: MenuItem) {
    with(menuItems) {
        this?.add(item)
    }
}
