package debugsettings

import com.alvolio.settings.UserSettingsFragment

/** Shows the newly chosen country on the "change country" row of the preferences. */
class CountryNameSetterWithContext(private val fragment: UserSettingsFragment) : (String) -> Unit {
    override fun invoke(countryName: String) {
        fragment.binding.changeCountryStatus.text = countryName
    }
}
