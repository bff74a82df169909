/*
 * Implements the force-update callbacks with fixed behaviour. It supplies the update message from
 * a string resource, and opening the store listing only writes an info log under the Marketplace
 * tag.
 */
package app.factory

import app.config.ConfigStub
import com.alvolio.R
import com.alvolio.util.ResourceUtil
import timber.log.Timber

class ForceUpdatePrompt(val resourceUtil: ResourceUtil,
                        val buildConfigWrapper: ConfigStub) :
        FingerPrintEnrollViewModel {

    override fun getForceUpdateMessage(): String {
        return resourceUtil.getContextString(R.string.error_force_update_to_google_play_android)
    }

    /**
     * The dismiss, accept and update-state callbacks all do nothing, so none of them changes state
     * or navigates.
     */
    override fun onForceUpdateDismissed() {
    }

    override fun onForceUpdateAccepted() {
    }

    override fun onUpdateStarted() {
    }

    override fun onUpdateResumed() {
    }

    override fun onUpdateLater() {
    }

    override fun onUpdateFailed() {
    }

    override fun onUpdateCancelled() {
    }

    override fun onNoUpdate() {
    }

    override fun openStoreListing() {
        Timber.tag("Marketplace").i("Google - App Store")
    }
}
