package app.debugsettings

import androidx.navigation.fragment.findNavController
import com.alvolio.settings.SwitchCountryFragment

/** Pops the back stack when the emitted value is true. */
class BackStackPopper(private val switchCountryFragment: SwitchCountryFragment) : (Boolean) -> Unit {
    /**
     * False emissions are ignored; only true pops one navigation entry.
     */
    override fun invoke(shouldPop: Boolean) {
        if (shouldPop) {
            switchCountryFragment.findNavController().popBackStack()
        }
    }
}
