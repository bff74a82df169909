/*
 * Reacts to a country pick on the country select screen. It chooses a language for that country
 * and saves and applies it through the fragment's locale manager, then resets the cart. Finally it
 * logs the pick, marks the force update check done, emits navigation to terms of service and
 * starts risk profiling on the view model.
 */
package app.launch

import android.content.res.Resources
import app.cart.CartState
import com.alvolio.startup.CountrySelectFragment
import com.alvolio.util.ConsumableEvent
import java.util.Locale

class CountryLanguageSelected(private val fragment: CountrySelectFragment): (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        // Reads the primary language of the device's system configuration, not the app's
        // resources; a French device picking CA tries Locale("fr", "CA") first.
        val systemLanguage = Resources.getSystem().configuration.locales.get(0).language
        val appLocale = Locale(systemLanguage, selectedCountryCode)
        // When that pair is unsupported, MX and GT get Spanish and any other country gets English,
        // each keeping the chosen country code.
        if (fragment.localeManager.isSupportedLocale(appLocale)) {
            // Set locale to system default
            fragment.localeManager.saveAndApplyLocale(
                    fragment.requireActivity(),
                    systemLanguage,
                    selectedCountryCode)
        } else if (selectedCountryCode == "MX"
                || selectedCountryCode == "GT") {
            // Set language to Spanish country
            fragment.localeManager.saveAndApplyLocale(
                    fragment.requireActivity(),
                    "es",
                    selectedCountryCode)
        } else {
            // Set language to English to fallback
            fragment.localeManager.saveAndApplyLocale(fragment.requireActivity(), "en", selectedCountryCode)
        }

        CartState.reset()

        with(fragment.viewModel) {
            firebaseAnalyticsUtil.logCountrySelected()

            forceUpdateChecked = true

            //Nav to ToSPP.
            _navigation.value = ConsumableEvent(LaunchState.TermsOfService)

            initRiskProfiling(true)
        }
    }
}
