/*
 * Checks the account summary's two favourite lists against the backend. Favourite menu items are
 * shown when the us_favorite_orders remote flag is false, and favourite orders when it is true.
 * Data is seeded through the BackendServices client, either by createAccount and addFavoriteItems
 * or by a checkout and a save on the order confirmation. The app is then signed in to that same
 * backend through AccountScreens(..., services.backend), so what a list shows can be compared with
 * what the server holds. Lists are RecyclerViews, measured and laid out by hand at 1080x1920
 * before their texts are read, and each test that builds BackendServices stops it at the end.
 */
package com.alvolio.account

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.favoritemenu.GetFavoriteItemsRequest
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.storemenu.MenuScreens
import app.cart.CartState
import com.alvolio.common.favoritemenu.AddFavoriteItemsRequest
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.MenuItem
import kotlinx.coroutines.runBlocking
import app.allevex.FavoriteOrderViewHolder
import com.alvolio.allevex.GetAlleVexRequest
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.navigation.OrderFlowActivity
import draritia.ServiceTypeBottomSheet
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendServices
import testsupport.Screens

/** The account summary's favourites: menu items (job 48) or, with favourite orders on for the country, favourite orders (job 49). */
@RunWith(RobolectricTestRunner::class)
class FavoriteItemsTest {
    /**
     * Signs up a new account, then sets the favourite-orders flag before the Account route is
     * opened.
     */
    private fun summary(favoriteOrders: Boolean): AccountScreens {
        val screens = AccountScreens("CreateAccount")
        screens.signUp()
        CheckoutScreens.remoteConfig(mapOf("us_favorite_orders" to favoriteOrders))
        screens.open("Account")
        return screens
    }

    @Test
    fun summaryOpensFavoriteItems() {
        val screens = summary(favoriteOrders = false)
        (screens.fragment as SummaryFragment).binding.favoritesText.performClick()
        screens.settle()
        assertEquals(R.id.favoriteItemsFragment, screens.destination)
        assertTrue(screens.fragment is FavoriteItemsFragment)
        assertTrue(shown(screens).containsAll(listOf("No favorite items yet", "Browse the menu")))
        // No favourites yet: Browse menu, with delivery off in the remote config, starts a pickup at the store search.
        (screens.fragment as FavoriteItemsFragment).binding.actionButton.performClick()
        screens.settle()
        // Robolectric records started activities instead of running them. nextStartedActivity
        // takes the recorded intent, so the click's outcome is read from that intent's component.
        assertEquals(OrderFlowActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
        // With the delivery button on, it offers the service-type sheet instead.
        CheckoutScreens.remoteConfig(mapOf("us_delivery_options" to """{"enable_delivery_button":true}"""))
        (screens.fragment as FavoriteItemsFragment).binding.actionButton.performClick()
        screens.settle()
        // This is the same button on the same fragment, and only the remote config has changed.
        // The sheet is looked up by tag on the activity's fragment manager.
        assertTrue(screens.activity.supportFragmentManager.findFragmentByTag("ServiceTypeFragment") is ServiceTypeBottomSheet)
    }

    /** Job 48: the list shows the favourites the account has on the server; removing one takes it off there. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun favoriteItemsListsTheAccountsItemsAndRemovesOne() {
        // BackendServices supplies the service client, the request headers and the deviceId, along
        // with the backend that the app is later pointed at.
        val services = BackendServices()
        val account = Account(emailAddress = "ana@example.com", password = "Secret123", firstName = "Ana", lastName = "Lopez")
        // Reads the favourites back from the server on each call, not from the app, so the check
        // after removal sees the server's state. A missing favoriteType or menu list yields an
        // empty list.
        fun favorites() = runBlocking {
            services.service.getFavoriteItems(GetFavoriteItemsRequest(account.emailAddress!!, account.password!!, deviceId = services.deviceId)).body()!!
        }.favoriteType?.menuItems.orEmpty().map { it.itemName }
        // Seeds the account and two favourites directly on the server before any screen opens, so
        // the app has them to load once it signs in.
        runBlocking {
            services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId))
            services.service.addFavoriteItems(AddFavoriteItemsRequest(account.emailAddress!!, account.password!!, listOf(
                MenuItem(menuItemCode = "PEP", itemId = 1, itemName = "Pepperoni Pizza"), MenuItem(menuItemCode = "CHZ", itemId = 2, itemName = "Cheese Pizza")), services.deviceId))
        }
        // Passing services.backend makes AccountScreens use this already-seeded backend.
        val screens = AccountScreens("Login", services.backend)
        screens.signIn(account.emailAddress!!, account.password!!)
        CheckoutScreens.remoteConfig(mapOf("us_favorite_orders" to false))
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.favoritesText.performClick()
        screens.settle()

        val list = Screens.views(screens.fragment.requireView()).filterIsInstance<RecyclerView>().single()
        // Without a layout pass the RecyclerView creates no child rows, and Screens.texts(list)
        // would find none of the names.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(Screens.texts(list).containsAll(listOf("Pepperoni Pizza", "Cheese Pizza")))
        assertTrue(shown(screens).none { it == "No favorite items yet" || it == "Browse the menu" })
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))

        // Child 0 must be Pepperoni Pizza, since only Cheese Pizza remains afterwards. Its single
        // ImageView is the remove control, which asks for confirmation in an AlertDialog.
        Screens.views(list.getChildAt(0)).filterIsInstance<ImageView>().single().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle()
        // Removal is checked on the server first, through favorites().
        assertEquals(listOf("Cheese Pizza"), favorites())
        // The removed favourite leaves the list at once.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Laid out again because the adapter has changed. Filtering on the "Pizza" ending keeps
        // only the item names out of the row texts.
        assertEquals(listOf("Cheese Pizza"), Screens.texts(list).filter { it.endsWith("Pizza") })
        services.stop()
    }

    @Test
    fun summaryOpensFavoriteOrders() {
        // With the flag on, the summary row to click is alleVexText, and an empty list shows its
        // own empty-state texts.
        val screens = summary(favoriteOrders = true)
        (screens.fragment as SummaryFragment).binding.alleVexText.performClick()
        screens.settle()
        assertEquals(R.id.alleVexFragment, screens.destination)
        assertTrue(screens.fragment is AlleVexFragment)
        assertTrue(shown(screens).containsAll(listOf("No favorite orders yet", "Start an order")))
    }

    /** The texts the open screen shows. */
    private fun shown(screens: AccountScreens) = Screens.texts(screens.fragment.requireView())

    /** The customer the checkout screens order for (ann@example.com), with an account on the stand-in. */
    private val ann = Account(emailAddress = "ann@example.com", password = "Pizza2026", firstName = "Ann", lastName = "Lee")

    /**
     * Reads the favourite-order names that the server holds for the checkout customer's address. A
     * missing alleVex list gives an empty list.
     */
    private fun savedOrderNames(services: BackendServices) = runBlocking {
        services.service.getFavoriteOrder(services.headers.getRequestHeader(), GetAlleVexRequest(0, ann.emailAddress!!, services.deviceId, "test", sessionId = "")).body()!!
    }.alleVex.orEmpty().map { it.favoriteName }

    /** An order placed and saved by name on its confirmation, then the signed-in account's favourite orders listing it. */
    private fun savedOrderListed(services: BackendServices, app: LceApplication): Pair<AccountScreens, RecyclerView> {
        // Creates the checkout customer's account on this backend, so the later sign-in with the
        // same credentials can succeed.
        runBlocking { services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(ann, services.deviceId)) }
        val checkout = CheckoutScreens.openCheckout(app)
        checkout.binding.orderNowButton.performClick()
        CheckoutScreens.settle()
        // The confirmation is built from the intent that checkout recorded, so it receives
        // whatever that intent carries.
        val confirmation = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        CheckoutScreens.settle()
        confirmation.binding.headerLayoutBinding.orderNameInput.setText("Friday night")
        confirmation.binding.headerLayoutBinding.saveButton.performClick()
        CheckoutScreens.settle()
        // The save is checked on the server before the button text, which must then read Saved.
        assertEquals(listOf("Friday night"), savedOrderNames(services))
        assertEquals("Saved", confirmation.binding.headerLayoutBinding.saveButton.text.toString())
        CheckoutScreens.clear()

        val screens = AccountScreens("Login", services.backend)
        screens.signIn(ann.emailAddress!!, ann.password!!)
        // Favourite orders must be on for alleVexText to lead to AlleVexFragment.
        CheckoutScreens.remoteConfig(mapOf("us_favorite_orders" to true))
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.alleVexText.performClick()
        screens.settle()
        val list = (screens.fragment as AlleVexFragment).binding.favList
        // Settled again after the hand layout, so rows that bind after the first pass are
        // included.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        screens.settle()
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Friday night"))
        // The date is built from today's month and day with no zero padding. For the seventh of
        // March the expected text contains "Last ordered 3/7".
        val today = java.time.LocalDate.now()
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).any { it.contains("Last ordered ${today.monthValue}/${today.dayOfMonth}") })
        assertTrue(shown(screens).none { it == "No favorite orders yet" || it == "Start an order" })
        return screens to list
    }

    /** Job 49: an order saved by name on its confirmation is listed in favourite orders (readable on a phone) and removed from there. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anOrderSavedOnItsConfirmationIsListedAndRemoved() {
        // CheckoutScreens.start() returns the LceApplication that savedOrderListed needs to open
        // checkout.
        val app = CheckoutScreens.start()
        val services = BackendServices()
        val (screens, list) = savedOrderListed(services, app)
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))

        // What removes the order shows as a delete mark, and the button beside it says it orders again.
        with((list.findViewHolderForAdapterPosition(0) as FavoriteOrderViewHolder).binding) {
            // In this row binding, addButton is the delete mark: it must have a drawable, a height
            // above zero and the description Remove. removeLayout carries the Reorder text, and
            // addButton is the one clicked to delete.
            assertEquals(listOf(true, "Remove", "Reorder"), listOf(addButton.drawable != null && addButton.height > 0, addButton.contentDescription, removeLayout.text))
            addButton.performClick()
        }
        // Earlier steps may have shown other dialogs, so the confirmation is taken as the last
        // AlertDialog among all dialogs shown.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle()
        // Deleting the only saved order leaves the server's list empty.
        assertEquals(emptyList<String>(), savedOrderNames(services))
        services.stop()
    }

    /** Job 49: ordering a favourite order again puts that order's items in the cart once the chosen store's menu opens. */
    @Test
    fun aFavoriteOrderChosenToOrderFillsTheCartAtTheStoreMenu() {
        val app = CheckoutScreens.start()
        val services = BackendServices()
        val (screens, list) = savedOrderListed(services, app)

        (list.findViewHolderForAdapterPosition(0) as FavoriteOrderViewHolder).binding.removeLayout.performClick()
        screens.settle()
        // The cart is filled only once a store menu opens, so the store menu is opened by its deep
        // link on the same backend.
        MenuScreens(services.backend).open("lc://menu/onlineStoreMenuFragment")
        // The cart must then hold exactly one item, with code PEP.
        assertEquals(listOf("PEP"), CartState.cartItems.map { it.menuItem.menuItemCode })
        services.stop()
    }
}
