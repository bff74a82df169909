/*
 * An item counts as custom if it has chosen options or toppings, or if its itemType is MTO.
 */
@file:JvmName("MenuItemKt")
package com.alvolio.webservice.json

fun MenuItem.isCustomItem(): Boolean = (selectedCustomOptions.isNullOrEmpty() && selectedToppings.isNullOrEmpty() && itemType != "MTO").not()
