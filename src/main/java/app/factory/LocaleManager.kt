/*
 * Holds the process-wide language and country and applies them to Android contexts. wrapContext
 * picks a locale from an in-memory override, from saved preferences or from the system locale.
 * Every path ends in applyLocale, which rewrites the shared fields, updates the resource
 * configuration and reads the culture code and release store id from the localized resources.
 * saveAndApplyLocale persists a user's choice and sets localeOverridden; after that, wrapContext
 * reuses the in-memory values instead of reading preferences.
 */
package app.factory

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.locale.SupportedLocales
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.CountryCodes
import java.util.Locale

object LocaleManager {

    /**
     * These are defaults until a locale is applied; wrapContext overwrites them with the saved
     * preferences, which may be empty strings.
     */
    @JvmField
    var country: String = "US"
    @JvmField
    var language: String = "en"
    /**
     * Filled by applyLocale from the localized resources, and empty until the first apply.
     */
    @JvmField
    var cultureCode: String = ""
    @JvmField
    var releaseStoreId: String = ""

    /** The navigation menu binding's name for the country. */
    val countryCode: String
        get() = country

    @get:JvmStatic
    val locale: Locale
        get() = Locale(language, country)

    /**
     * When both fields are non-empty, returns Locale.displayCountry for them; otherwise returns
     * the raw country value, which may be empty.
     */
    @get:JvmStatic
    val countryName: String
        get() {
            var country1 = country
            if (country.isNotEmpty() && language.isNotEmpty()) {
                val locale = Locale(language, country1)
                country1 = locale.displayCountry
            }
            return country1.toString()
        }

    /**
     * Once true, wrapContext uses the in-memory language and country and skips preferences, and
     * nothing here sets it back to false.
     */
    @JvmField
    var localeOverridden = false

    @JvmStatic
    fun saveAndApplyLocale(activity: FragmentActivity, newLanguage: String, newCountry: String) {
        localeOverridden = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = preferences.edit()
        // These keys match the ones wrapContext reads, so the choice is found again when
        // preferences are next consulted.
        editor.putString("language_key", newLanguage).apply()
        editor.putString("country", newCountry).apply()
        applyLocale(activity, newLanguage, newCountry)
    }

    @JvmStatic
    fun wrapContext(context: Context): Context {
        if (localeOverridden) {
            return applyLocale(context, this.language, this.country)
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val savedLanguage = preferences.getString("language_key", null).toStringOrEmpty()
        val savedCountry = preferences.getString("country", null).toStringOrEmpty()

        // The fields take the saved values even when they are empty, before applyLocale replaces
        // them in the chosen branch.
        this.language = savedLanguage
        this.country = savedCountry

        val systemLocale = Resources.getSystem().configuration.locales.get(0)
        // Example: saved en/CA with a supported system locale fr_CA applies fr_CA. If nothing is
        // saved and the system locale is unsupported, en/US applies. A saved language with no
        // country and a supported system locale applies the system locale.
        return when {
            (savedLanguage.isEmpty() || savedCountry.isEmpty()) && isSupportedLocale(systemLocale) -> applyLocale(context, systemLocale.language, systemLocale.country)
            savedCountry.isNotEmpty() -> {
                val locale = Locale(systemLocale.language, savedCountry)

                when {

                    // The system language replaces the saved one only when the system locale
                    // already has the saved country and is supported; otherwise the saved pair is
                    // applied as stored.
                    isSupportedLocale(locale) && (systemLocale.toString() == locale.toString()) -> applyLocale(context, locale.language, locale.country)
                    else -> applyLocale(context, savedLanguage, savedCountry)
                }
            }

            else -> applyLocale(context, "en", CountryCodes.US_COUNTRY_CODE)
        }
    }

    @JvmStatic
    fun applyLocale(context: Context, language: String, country: String): Context {
        this.language = language
        this.country = country

        val locale = Locale(language, country)

        val resources = context.resources
        // Works on a copy, so the resources' own configuration changes only through
        // updateConfiguration below.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)

        // Update context to have this locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val localeList = LocaleList(locale)
            // On O and above, this also sets the process-wide default locale list.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.setLocale(locale)
        }

        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)

        val localeContext = context.createConfigurationContext(configuration)
        // Read from the new context, so these strings match the applied locale and not the
        // previous one.
        this.cultureCode = localeContext.getString(R.string.culture_code)
        this.releaseStoreId = localeContext.getString(R.string.release_store_id)

        return localeContext
    }

    @JvmStatic
    fun isSupportedLocale(systemLocale: Locale): Boolean {
        // Compares against Locale.toString(); for example, en with US gives en_US.
        return (SupportedLocales.localeCodes.any { it == systemLocale.toString() })
    }
}
