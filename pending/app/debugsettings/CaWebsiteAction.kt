package app.debugsettings

import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.Event

class CaWebsiteAction(
    val viewModel: SwitchCountryViewModel,
) : () -> Unit {
    /**
     * A fresh Event is set on every call, even for an unchanged URL.
     */
    override fun invoke() {
        viewModel.mutableWebsiteUrl.value =
            Event(viewModel.remoteConfigHelper.getCountryConfigUrls().caWebsite.toStringOrEmpty())
    }
}
