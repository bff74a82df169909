/*
 * Holds a topping button's target value and its two drawable icons.
 */
package app.pizzabuilder

import androidx.annotation.DrawableRes

internal data class ToppingButton(
    val target: Int,
    @param:DrawableRes val unselectedIcon: Int,
    @param:DrawableRes val selectedIcon: Int,
)
