/*
 * When the nutrition guide is flagged visible, opens the country's nutrition info URL from remote
 * config in an external viewer. A false flag does nothing.
 */
package app.storemenu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import app.ui.helpers.toStringOrEmpty
import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class NutritionInfoHandler(
    private val fragment: OnlineStoreMenuFragment,
) : (Boolean) -> Unit {

    override fun invoke(isNutritionGuideVisible: Boolean) {
        if (isNutritionGuideVisible) {
            try {
                val website =
                    fragment.menuViewModel.firebaseRemoteConfigHelper.getCountryConfigUrls()
                        .nutritionInfoUrl
                        .toStringOrEmpty()
                val intent =
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(website))
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // With no activity able to view the URL, the error is logged and a browser error
                // dialog is shown if the fragment still has an activity.
                logException(e)
                fragment.activity?.showBrowserErrorDialog()
            }
        }
    }
}
