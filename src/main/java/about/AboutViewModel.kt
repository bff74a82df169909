/*
 * Holds the dependencies the About screen reads as public fields, with no logic or state of its
 * own.
 */
package about

import androidx.lifecycle.ViewModel
import analytics.FirebaseAnalyticsUtil
import app.config.ConfigStub
import app.config.ErrorLogger
import app.factory.LocaleManager
import com.alvolio.about.AboutFragment
import com.alvolio.util.ResourceUtil

class AboutViewModel(
    val resourceUtil: ResourceUtil,
    val localeManager: LocaleManager,
    val buildConfigWrapper: ConfigStub,
    val crashlyticsWrapper: ErrorLogger,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) : ViewModel() {

    companion object {
        /**
         * The fully qualified class name of AboutFragment, not of this view model.
         */
        val TAG = AboutFragment::class.java.name
    }

}
