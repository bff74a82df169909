/*
 * A callback taking a Boolean: true opens the country's jobs URL from remote config with a VIEW
 * intent, and false does nothing.
 */
package app.storesearch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.search.StoreSearchFragment

/**
 * Opens the jobs link, showing an error dialog when no activity can handle it
 */
internal class JobsLinkClickHandler(private val fragment: StoreSearchFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW
                    ).setData(
                        Uri.parse(fragment.viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().jobs)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // When no installed app can handle the VIEW intent, the exception is logged and a
                // browser error dialog is shown instead of letting it escape.
                anfe.logException()
                fragment.requireContext().showBrowserErrorDialog()
            }
        }
    }
}
