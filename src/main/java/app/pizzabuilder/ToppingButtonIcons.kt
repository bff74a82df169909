package app.pizzabuilder

import androidx.annotation.DrawableRes

/**
 * One side button of a topping row: the side it selects (1 whole, 2 left, 3 right) and its images.
 */
data class ToppingButtonIcons(
    val target: Int,
    @DrawableRes val unselectedIcon: Int,
    @DrawableRes val selectedIcon: Int,
)
