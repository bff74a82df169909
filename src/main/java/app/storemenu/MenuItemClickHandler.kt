/*
 * Routes a menu item tap by itemType. "STB" banners post a banner event, ordinary items are
 * tracked and post a detail-screen event, and "CUS" items open the builder for their code. Events
 * are set on the view model's _navigationEvent wrapped in ConsumableEvent.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem

internal class MenuItemClickHandler(
    private val fragment: OnlineStoreMenuFragment,
    ) : (MenuItem) -> Unit {

    override fun invoke(selectedMenuItem: MenuItem) {
        val viewModel = fragment.menuViewModel
        val isBannerMenuItem = selectedMenuItem.itemType == "STB"
        val event = viewModel._navigationEvent
          if (isBannerMenuItem) {

              val firstImage = selectedMenuItem.menuItemImages?.firstOrNull()
              val deepLink = firstImage?.deepLinkUrl


              // Only a link starting with "/app" stays in-app; anything else, including a missing
              // image or null link, goes out as an external banner carrying that possibly null
              // URL.
              if (deepLink != null && deepLink.startsWith("/app")) {
                  event.value =
                      ConsumableEvent(StoreMenuDestination.DeepLinkStaticBanner(deepLink))
              } else {
                  event.value =
                      ConsumableEvent(StoreMenuDestination.ExternalLinkBanner(deepLink))
              }
          } else if (
              !selectedMenuItem.isCustomMenuItem && selectedMenuItem.itemType != "CUS"
          ) {
              viewModel.trackItemDescription(selectedMenuItem)
              event.value =
                  ConsumableEvent(StoreMenuDestination.MenuItemDetailScreen(selectedMenuItem))
        } else if (selectedMenuItem.itemType == "CUS") {
              viewModel.openNortaVoBuilder(selectedMenuItem.menuItemCode)
        }
    }
}
