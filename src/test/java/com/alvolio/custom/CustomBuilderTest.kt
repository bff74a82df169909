package com.alvolio.custom

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartState
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.startup.StartUpActivity
import com.alvolio.storemenu.MenuScreens
import com.alvolio.storemenu.OnlineStoreMenuFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import testsupport.Screens

/** The older list/drag pizza builder, opened from the menu's custom pizza when the new builder is off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CustomBuilderTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun aBuiltPizzaGoesToTheCartAtTheServersPrice() {
        // The user's builder style is the list; the app's start caches the builder's images.
        val backend = Screens.pastStart { putInt("selectedViewId", 2) }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(StartUpActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, StartUpActivity::class.java)).setup()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        repeat(40) { if (!prefs.getBoolean("com.alvolio.custom_image_complete", false)) Screens.settle(2) }
        val builder = openBuilder(backend)
        assertTrue(builder.getString(R.string.cpb_custom_pizza_builder) in Screens.barAbove(builder, R.id.custom_bottom_buttons_layout))
        assertEquals(emptyList<String>(), Screens.drawn(builder.window.decorView))

        // The next crust, pepperoni on the whole pizza, mushrooms on its left half, add to cart.
        tap(visible(builder).first { it.id == R.id.right_nav })
        tap(visible(builder).first { it.id == R.id.whole_topping_pepperoni })
        // The mushroom row further down the list, pushed up into the screen as a user does.
        visible(builder).filterIsInstance<RecyclerView>().first { list -> Screens.views(list).any { it.id == R.id.whole_topping_pepperoni } }.scrollBy(0, 300)
        tap(visible(builder).first { it.id == R.id.left_topping_mushroom })
        tap(visible(builder).first { it is TextView && it.text.toString() == "Add to cart" })

        // The builder shows no price of its own: the stand-in prices the thin crust, a regular pepperoni and half the
        // mushrooms (6.50 + 1.00 + 0.375); the pizza, with its halves, is in the cart and the builder closes.
        val item = CartState.cartItems.single()
        assertEquals("CUSTOM-THIN", item.menuItemCode)
        assertEquals(7.88, item.menuItem.price!!, 0.001)
        assertEquals(listOf(Triple("P", 2, 2), Triple("M", 2, 0)), item.menuItem.selectedToppings!!.map { Triple(it.toppingCode, it.left, it.right) })
        assertTrue(builder.isFinishing)
    }

    @Test
    fun withoutItsImagesTheBuilderIsDown() {
        // No start has cached the builder's images: after 3 s the builder says it is down, and nothing can be added.
        val builder = openBuilder(Screens.pastStart())
        Screens.settle(16)
        assertTrue(Screens.texts(builder.window.decorView).any { it.startsWith("Builder down") })
        assertFalse(visible(builder).any { it is TextView && it.text.toString() == "Add to cart" })
    }

    /** Closed (the user backs out of it), the builder no longer hears the app's events, such as its images' download. */
    @Test
    fun aClosedBuilderNoLongerHearsTheAppsEvents() {
        val builder = openBuilderController(Screens.pastStart())
        assertTrue(EventBus.getDefault().isRegistered(builder.get()))
        builder.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(builder.get()))
    }

    private fun openBuilder(backend: BackendStandIn): CustomBuilderActivity = openBuilderController(backend).get()

    /** The menu's "Build Your Own", as a user taps it, and the builder it starts. */
    private fun openBuilderController(backend: BackendStandIn): ActivityController<CustomBuilderActivity> {
        val screens = MenuScreens(backend)
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        var row: View = screens.views(menu.requireView()).first { it is TextView && it.text.toString() == "Build Your Own" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        screens.settle()
        val started = shadowOf(screens.activity).nextStartedActivity
        val builder = Robolectric.buildActivity(CustomBuilderActivity::class.java, started).setup()
        Screens.settle(4)
        return builder
    }

    private fun visible(builder: CustomBuilderActivity) = Screens.views(builder.window.decorView).filter { it.isShown }

    private fun tap(view: View) {
        view.performClick()
        Screens.settle(4)
    }
}
