/*
 * Tests that switch checkout to Guatemala in Spanish and go through the NIT screen. openNitEntry
 * stores the country and language, has LocaleManager read them, and loads a GT country config
 * before checkout opens. It then taps the NIT radio button. enter types a NIT and presses
 * Continue, and button finds a shown button on the NIT fragment by its text. nitScreen gives null
 * once the fragment is gone. The @After hook puts LocaleManager back to US and English, since that
 * setting is global.
 */
package com.alvolio.checkout

import android.widget.Button
import androidx.preference.PreferenceManager
import app.cart.CartState
import app.factory.LocaleManager
import app.injection5.NitEntryFragment
import com.alvolio.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Screens

/** Job 27: where the country asks for a tax ID (NIT), checkout takes it and the server validates it before the order uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NitEntryTest {
    /**
     * Without this reset, LocaleManager would keep GT and es for later tests in the same JVM, and
     * their texts and prices would change.
     */
    @After
    fun clear() {
        LocaleManager.country = "US"
        LocaleManager.language = "en"
        CheckoutScreens.clear()
    }

    /** Checkout in Guatemala, whose country config asks for the NIT, with the NIT screen opened from its radio button. */
    private fun openNitEntry(): CheckoutActivity {
        val app = CheckoutScreens.start()
        // commit writes at once, so wrapContext on the next step reads the new country and
        // language.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("country", "GT").putString("language_key", "es").commit()
        // As the app's start reads the chosen country, and the cart it starts with (in quetzales).
        LocaleManager.wrapContext(app)
        // Emptying the cart here leaves only the one pizza that openCheckout adds.
        CartState.reset()
        CheckoutScreens.remoteConfig(mapOf("gt_country_config" to """{"isoCountryCode":"GT"}"""))
        val activity = CheckoutScreens.openCheckout(app)
        assertTrue(activity.binding.nitRadioGroup.isShown)
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        activity.binding.nitRadioButton.performClick()
        CheckoutScreens.settle()
        return activity
    }

    /**
     * Gives null once the NIT fragment has been removed. It throws if two are present.
     */
    private fun nitScreen(activity: CheckoutActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NitEntryFragment>().singleOrNull()

    private fun enter(activity: CheckoutActivity, nit: String) {
        val screen = nitScreen(activity)!!.requireView()
        screen.findViewById<TextInputEditText>(R.id.nitEditText)!!.setText(nit)
        button(activity, activity.getString(R.string.generic_continue)).performClick()
        CheckoutScreens.settle()
    }

    /**
     * Only shown buttons are matched, so single fails only when two visible buttons carry the same
     * text.
     */
    private fun button(activity: CheckoutActivity, text: String) =
        Screens.views(nitScreen(activity)!!.requireView()).filterIsInstance<Button>().single { it.isShown && it.text == text }

    @Test
    fun aValidNitIsConfirmedWithTheServersNameAndPaysByCard() {
        val activity = openNitEntry()
        // The server accepts this NIT, while the refused one in the next test differs only in the
        // digit after the dash.
        enter(activity, "1234567-9")
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        val shown = Screens.texts(nitScreen(activity)!!.requireView())
        assertTrue(shown.toString(), shown.contains("${activity.getString(R.string.nitvfy_name)}: Consumidor Final"))

        button(activity, activity.getString(R.string.nitvfy_confirm)).performClick()
        CheckoutScreens.settle()
        // Confirming removes the NIT fragment and leaves checkout set to pay by card.
        assertEquals(null, nitScreen(activity))
        assertTrue(activity.binding.cardRadio.isChecked)
    }

    @Test
    fun aNitWithAWrongCheckDigitIsRefusedOnTheNitScreen() {
        val activity = openNitEntry()
        enter(activity, "1234567-5")
        val layout = nitScreen(activity)!!.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.nitEditTextLayout)!!
        // The error sits on the layout around the field, and the NIT screen stays open.
        assertEquals(activity.getString(R.string.nitent_entry_error), layout.error.toString())
    }
}
