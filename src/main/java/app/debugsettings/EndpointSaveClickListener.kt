/*
 * Saves the debug environment choice when the save button is clicked. It reads the typed address,
 * checks it with URLUtil.isNetworkUrl, and writes the environment (and, for CUSTOM, the address)
 * to shared preferences through the fragment's view model. The outcome is posted as a
 * ConsumableEvent to the view model's urlError or timerError.
 */
package app.debugsettings

import android.view.View
import android.webkit.URLUtil
import com.alvolio.util.ConsumableEvent

internal class EndpointSaveClickListener(private val fragment: DebugSettingsFragment) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        // Clears any earlier error on the address field before the new input is judged.
        fragment.binding.addressLayout.isErrorEnabled = false

        fragment.run {
            viewModel.run {
                val endPoint = fragment.binding.addressEditText.text.toString()
                val isValidEndpoint = URLUtil.isNetworkUrl(endPoint)
                // The stored custom URL is dropped unless an invalid CUSTOM entry is rejected;
                // only a valid CUSTOM save writes it back.
                if (selectedEnvironment != "CUSTOM" || isValidEndpoint) {
                    sharedPreferencesHelper.remove2("customEndpointURL")
                }

                if (selectedEnvironment == "CUSTOM" && isValidEndpoint) {
                    sharedPreferencesHelper.writeString("customEndpointURL", endPoint)
                    sharedPreferencesHelper.writeString("selectedEnvironment", selectedEnvironment)
                    urlError.value =
                            ConsumableEvent("Please restart the app so changes can take effect.")
                } else if (selectedEnvironment == "CUSTOM" && !isValidEndpoint) {
                    // Neither preference key is written here, so the previously saved environment
                    // stays in effect.
                    timerError.value = ConsumableEvent(("Invalid URL format."))
                } else {
                    // A non-CUSTOM environment saves only its name, because the custom URL was
                    // already removed above.
                    sharedPreferencesHelper.writeString("selectedEnvironment", selectedEnvironment)
                    urlError.value =
                            ConsumableEvent("Please restart the app so changes can take effect.")
                }
            }
        }
    }
}
