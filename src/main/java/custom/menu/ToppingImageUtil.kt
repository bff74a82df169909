/*
 * Indexes a topping's crust images by each menu item string, skipping nulls. A string listed under
 * two images maps to the later one.
 */
package custom.menu

import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.Topping

object ToppingImageUtil {
  fun createMenuItemImageMap(topping: Topping): HashMap<String, CrustToppingImage> {
    val imageMap = HashMap<String, CrustToppingImage>()
    topping.crustToppingImages?.forEach {
      it.menuItems?.forEach { menuItem ->
        imageMap[menuItem ?: return@forEach] = it
      }
    }
    return imageMap
  }
}
