package debugsettings

import androidx.core.view.isVisible
import com.alvolio.settings.UserSettingsFragment

/** Shows the preferences' debug options only while the view model says so. */
class CpbShareCallback(private val fragment: UserSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding.debugOptionsContainer.isVisible = show
    }
}
