/*
 * Drives the builder style picker through its two entry paths and checks what it leaves behind.
 * chooseList builds the picker from a given intent, clicks the List radio button and then
 * Continue, and settles. Each test then reads the picker's result code and intent through its
 * shadow, along with the stored selectedViewId preference. From the menu, the OK result is handed
 * back to the menu's activity, which then starts CustomBuilderActivity with the same MenuItemCode.
 * From the settings, the result is canceled and only the preference changes.
 */
package com.alvolio.custom

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import app.cart.CartState
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.storemenu.MenuScreens
import com.alvolio.storemenu.OnlineStoreMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.button.MaterialButton
import testsupport.Screens

/** The builder style picker: opened from the menu for a custom item, or from the settings. */
@RunWith(RobolectricTestRunner::class)
class CustomUIPickerTest {
    /**
     * Resets the shared cart state after each test so that no cart contents carry into the next
     * test.
     */
    @After
    fun clear() = CartState.reset()

    /** Opens the picker with [intent], taps the list style and confirms. */
    private fun chooseList(intent: Intent): CustomUIPickerActivity {
        val picker = Robolectric.buildActivity(CustomUIPickerActivity::class.java, intent).setup().get()
        val root = picker.window.decorView
        Screens.views(root).filterIsInstance<AppCompatRadioButton>().first { it.text == "List" }.performClick()
        Screens.views(root).filterIsInstance<MaterialButton>().first { it.text == "Continue" }.performClick()
        // Settling after Continue lets the picker finish and set its result before the caller
        // reads it.
        Screens.settle(4)
        return picker
    }

    @Test
    fun theStyleChosenForACustomItemOpensItsBuilder() {
        val screens = MenuScreens()
        // The flag is set before the menu opens; with it on, the custom item's builder request
        // starts the picker for a result, as the assertion below checks.
        CheckoutScreens.remoteConfig(mapOf("us_show_drag_drop_cpb" to true))
        val menu = screens.open("lc://menu/onlineStoreMenuFragment") as OnlineStoreMenuFragment
        // What a tap on a custom item calls.
        menu.menuViewModel.openNortaVoBuilder("CUSTOM")
        screens.settle()
        // The started-for-result record keeps the exact intent the menu sent, so that the same
        // intent can be used to build the picker and to return its result.
        val started = shadowOf(screens.activity).nextStartedActivityForResult
        assertEquals(CustomUIPickerActivity::class.java.name, started.intent.component!!.className)

        val picker = chooseList(started.intent)
        val result = shadowOf(picker)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("CUSTOM", result.resultIntent.getStringExtra("MenuItemCode"))
        // The List choice is stored as 2 under selectedViewId. Because the default passed to
        // getInt is 0, a missing write fails this check.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(screens.app).getInt("selectedViewId", 0))

        // Delivers the picker's result to the menu's activity, as a return from the picker would,
        // and that is what makes the menu start the builder.
        shadowOf(screens.activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        screens.settle()
        val builder = shadowOf(screens.activity).nextStartedActivity
        assertEquals(CustomBuilderActivity::class.java.name, builder.component!!.className)
        assertEquals("CUSTOM", builder.getStringExtra("MenuItemCode"))
    }

    @Test
    fun theStyleChosenInTheSettingsIsKeptAndThePickerCloses() {
        Screens.pastStart()
        val app = RuntimeEnvironment.getApplication()
        // As the settings screen opens it.
        val picker = chooseList(Intent(app, CustomUIPickerActivity::class.java).putExtra("intent_extra_user_preference_screen", true))
        assertTrue(picker.isFinishing)
        // Back to the settings with no builder to open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("selectedViewId", 0))
    }
}
