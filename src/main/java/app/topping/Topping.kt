/*
 * Read-only topping record that combines catalogue data (codes, names, images, calories) with
 * whole, left and right level values. The image and menu-code lists use types from the webservice
 * JSON package.
 */
package app.topping

import androidx.compose.runtime.Stable
import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.MenuItemCode

/**
 * Every property is a val with a default, so Topping() yields zero ids and levels, null text and
 * null lists.
 */
@Stable
data class Topping(
    val crustToppingImages: List<CrustToppingImage>? = null, // List of images for various crust
    val maxLevel: Int = 0,
    val menuItemCodes: List<MenuItemCode>? = null,
    val toppingCode: String? = null,
    val toppingIndex: Int = 0,
    val toppingImage: String? = null,
    val toppingDisabledImage: String? = null,
    val toppingDescription: String? = null,
    val toppingId: Int = 0,
    val toppingName: String? = null,
    val toppingShortName: String? = null,
    val toppingCaloriesText: String? = null,
    val whole: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
)
