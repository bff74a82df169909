/*
 * Lists the screens the store menu can navigate to, each carrying the data that screen needs. The
 * view model emits these wrapped in navigation events.
 */
package app.storemenu

import com.alvolio.webservice.json.MenuItem

sealed class StoreMenuDestination {
    data class NortaVoBuilder(
        val menuItemCode: String,
    ) : StoreMenuDestination()

    data class NortaVoBuilderUiPicker(
        val menuItemCode: String,
    ) : StoreMenuDestination()

    data class MenuItemDetailScreen(
        val selectedMenuItem: MenuItem,
    ) : StoreMenuDestination()

    /**
     * The only destination whose payload may be null.
     */
    data class ExternalLinkBanner(
        val externalLinkUrl: String?,
    ) : StoreMenuDestination()

    data class DeepLinkStaticBanner(
        val deepLinkUrl: String,
    ) : StoreMenuDestination()

    data object CartScreen: StoreMenuDestination()
}
