package com.alvolio.storemenu.cpb

import android.view.View
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart.CartState
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.storemenu.MenuScreens
import com.alvolio.storemenu.OnlineStoreMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeNodes
import testsupport.Screens

/** The Compose pizza builder, opened from the menu's custom pizza when the new builder is on. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalComposeUiApi::class)
@Config(qualifiers = "w411dp-h891dp")
class PizzaBuilderTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun aBuiltPizzaGoesToTheCartAtTheServersPrice() {
        val screens = MenuScreens()
        val root = openBuilder(screens)

        // The server's crusts, then its toppings; a crust, pepperoni on the whole pizza and mushrooms on its left half are chosen.
        tap(root, "Thin Crust")
        tap(root, "TOPPINGS")
        touch(root, "whole_topping_1")
        touch(root, "left_topping_2")
        assertTrue("Thin Crust with Pepperoni, Mushrooms" in ComposeNodes.texts(root))
        tap(root, "ADD TO ORDER")
        screens.settle()

        // The builder shows no price of its own: the stand-in prices the crust, a regular pepperoni and half the
        // mushrooms (6.50 + 1.00 + 0.375); the pizza, with its halves, is in the cart and the menu is back.
        val item = CartState.cartItems.single()
        assertEquals("CUSTOM-THIN", item.menuItemCode)
        assertEquals(7.88, item.menuItem.price!!, 0.001)
        assertEquals(listOf(Triple("P", 2, 2), Triple("M", 2, 0)), item.menuItem.selectedToppings!!.map { Triple(it.toppingCode, it.left, it.right) })
        assertTrue(screens.current() is OnlineStoreMenuFragment)
    }

    @Test
    fun aToppingTheServerDoesNotOfferOnTheCrustCannotBeChosen() {
        // The stand-in's extra cheese goes on every crust but the deep dish.
        val root = openBuilder(MenuScreens())
        tap(root, "Deep Dish")
        tap(root, "TOPPINGS")
        val unavailable = ComposeNodes.texts(root).filter { "Not available on Deep Dish" in it }
        assertTrue(unavailable.single().startsWith("Extra Cheese"))
    }

    /** The menu's "Build Your Own" with the new builder on, as a user taps it; the builder's view. */
    private fun openBuilder(screens: MenuScreens): View {
        CheckoutScreens.remoteConfig(mapOf("us_new_cpb" to true))
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        var row: View = screens.views(menu.requireView()).first { it is TextView && it.text.toString() == "Build Your Own" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        screens.settle()
        return (screens.current() as NortaVoBuilderFragment).requireView()
    }

    private fun tap(root: View, text: String) {
        Screens.views(root).filterIsInstance<ViewRootForTest>().first().measureAndLayoutForTest()
        ComposeNodes.tap(root, text)
        Screens.settle(8)
    }

    /** A finger's tap on the centre of the node tagged [tag] (the topping's side icons keep no semantics action of their own). */
    private fun touch(root: View, tag: String) {
        val view = Screens.views(root).filterIsInstance<ViewRootForTest>().first()
        view.measureAndLayoutForTest()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val node = all(view.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("/$tag") == true }
        val centre = node.boundsInRoot.center
        Screens.fingerTap(view as View, centre.x, centre.y)
        Screens.settle(8)
    }
}
