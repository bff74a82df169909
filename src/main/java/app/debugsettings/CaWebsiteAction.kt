/*
 * Sets the view model's mutableWebsiteUrl to the remote-config caWebsite value, passed through
 * toStringOrEmpty and wrapped in a ConsumableEvent.
 */
package app.debugsettings

import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.ConsumableEvent

class CaWebsiteAction(
    val viewModel: SwitchCountryViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableWebsiteUrl.value =
            ConsumableEvent(viewModel.remoteConfigHelper.getCountryConfigUrls().caWebsite.toStringOrEmpty())
    }
}
