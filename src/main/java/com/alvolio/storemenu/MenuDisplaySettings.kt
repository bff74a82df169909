/*
 * Holds boolean switches for which calorie, nutrition and serving-size details a menu displays.
 */
package com.alvolio.storemenu

import androidx.annotation.Keep

/**
 * Every flag defaults to false, so MenuDisplaySettings() turns all options off, and copy() can
 * enable single ones.
 */
@Keep
data class MenuDisplaySettings(
    val hasDisplayNameWithCalories: Boolean = false,
    val hasDisplayNutritionalNote: Boolean = false,
    val hasDisplayNutritionalInfo: Boolean = false,
    val hasMenuNutritionDisclaimer: Boolean = false,
    val hasServingSizeDisclosure: Boolean = false,
    val menuChildNutrition: Boolean = false,
    val showCaloriesOnMenu: Boolean = false,
    val showCaloriesOnItem: Boolean = false,
    val showServings: Boolean = false
)
