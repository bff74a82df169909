/*
 * Carries out store menu navigation events according to the destination type. Both builder
 * destinations read a per-country remote config flag to choose between the navigation-graph
 * builder and a fallback. The picker fallback launches CustomUIPickerActivity through the
 * fragment's result launcher, while the other fallback calls openCustomBuilder. Detail navigation
 * goes through navigateIfPossible, and the cart event first checks cart items against the current
 * selections. Banner events start either DeepLinkActivity or an external viewer.
 */
package app.storemenu

import timber.log.Timber

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.ui.helpers.logException
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.common.deeplink.DeepLinkActivity
import com.alvolio.custom.CustomUIPickerActivity
import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class OnlineStoreMenuEventHandler(
    private val fragment: OnlineStoreMenuFragment,
) : (StoreMenuDestination) -> Unit {

    override fun invoke(destination: StoreMenuDestination) {
        when (destination) {
            is StoreMenuDestination.NortaVoBuilderUiPicker -> {
                val firebaseConfigHelper = fragment.menuViewModel.firebaseRemoteConfigHelper
                // The flag key is the country code followed by "_new_cpb", so each country is
                // switched separately.
                val newCpbKey = firebaseConfigHelper.getCountryCode() + "_new_cpb"
                val isNewCpbEnabled = firebaseConfigHelper.firebaseRemoteConfig.getBoolean(newCpbKey)
                if (isNewCpbEnabled) {
                    val action =
                        StoreMenuToNortaVoBuilderAction(
                            menuItemCode = destination.menuItemCode,
                            menuItem = null,
                        )
                    fragment.findNavController().navigate(action)
                } else {
                    val intent =
                        Intent(fragment.context, CustomUIPickerActivity::class.java).apply {
                            putExtra("MenuItemCode", destination.menuItemCode)
                        }
                    // The picker's result comes back through the fragment's
                    // activityResultLauncher, not to this handler.
                    fragment.activityResultLauncher.launch(intent)
                }
            }
            is StoreMenuDestination.NortaVoBuilder -> {
                val firebaseConfigHelper = fragment.menuViewModel.firebaseRemoteConfigHelper
                val newCpbKey = firebaseConfigHelper.getCountryCode() + "_new_cpb"
                if (firebaseConfigHelper.firebaseRemoteConfig.getBoolean(newCpbKey)) {
                    val action =
                        StoreMenuToNortaVoBuilderAction(
                            menuItemCode = destination.menuItemCode,
                            menuItem = null,
                        )
                    fragment.findNavController().navigate(action)
                } else {
                    // Unlike the picker destination, this fallback hands the code to the fragment
                    // instead of launching the picker directly.
                    fragment.openCustomBuilder(destination.menuItemCode)
                }
            }
            is StoreMenuDestination.MenuItemDetailScreen -> {
                val action =
                    MenuToItemDetailsAction(
                        selectedMenuItem = destination.selectedMenuItem,
                        fromOnlineMenu = true,
                    )
                navigateIfPossible(fragment.findNavController(), action)
            }
            is StoreMenuDestination.CartScreen -> {
                // Runs with the view model as receiver, so cart and menuUtil are read from it.
                with(fragment.menuViewModel) {
                    // Cart items whose code matches one of the current item selections
                    val filteredList =
                        cart.cartItems.filter { item ->
                            menuUtil.itemSelections.any { it.selectedItemCode.equals(item.menuItemCode, true) }
                        }
                    // Codes are compared case-insensitively; for example, selection "abc" matches
                    // cart item "ABC", so onCartItemsMatched receives index 0 and that item. With
                    // no match, the cart opens directly.
                    if (filteredList.isNotEmpty()) {
                        fragment.onCartItemsMatched(0, filteredList)
                    } else {
                        fragment.navigateToCart()
                    }
                }
            }
            is StoreMenuDestination.DeepLinkStaticBanner -> {
                // Any exception from building or starting the DeepLinkActivity intent is caught
                // and logged with Timber.d rather than crashing the menu.
                try {
                    val intent =
                        Intent(fragment.activity, DeepLinkActivity::class.java).apply {
                            action = Intent.ACTION_MAIN
                            addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                            // The in-app path beginning with "/app" is parsed into a Uri without a
                            // scheme and set as the intent data.
                            data = Uri.parse(destination.deepLinkUrl)
                        }
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
            is StoreMenuDestination.ExternalLinkBanner -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(destination.externalLinkUrl))
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught here. With no viewer for the URL,
                    // the error is logged and a browser error dialog is shown through
                    // requireContext(), which needs the fragment to be attached.
                    e.logException()
                    val context = fragment.requireContext()
                    context.showBrowserErrorDialog()
                }
            }
        }
    }
}
