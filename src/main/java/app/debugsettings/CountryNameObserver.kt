package app.debugsettings

import com.alvolio.settings.UserSettingsFragment

/** Shows the selected country name in the UI. */
class CountryNameObserver(private val settingsFragment: UserSettingsFragment) : (String) -> Unit {
    /**
     * Each emitted country name overwrites countryNameView's text directly.
     */
    override fun invoke(countryName: String) {
        settingsFragment.binding.changeCountryStatus.text = countryName
    }
}
