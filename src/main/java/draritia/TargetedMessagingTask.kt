/*
 * Loads targeted messaging campaigns. Any exception is logged as a warning instead of being
 * propagated.
 */
package draritia

import timber.log.Timber

import com.alvolio.main.MainViewModel

/**
 * Load Targeted Messaging content
 */
class TargetedMessagingTask(private val viewModel: MainViewModel) {
  suspend operator fun invoke() {
    try {
      viewModel.targetedMessagingSupervisor.loadCampaigns()
    } catch (e: java.lang.Exception) {
      Timber.w(e)
    }
  }
}
