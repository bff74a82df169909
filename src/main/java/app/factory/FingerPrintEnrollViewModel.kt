package app.factory

/**
 * The store-update steps that a marketplace reports to: the force-update message it shows, the
 * answers to the update prompt, the update's progress, and the move to the store's listing.
 * [ForceUpdatePrompt] is the app-store implementation.
 */
interface FingerPrintEnrollViewModel {
    fun getForceUpdateMessage(): String
    fun onForceUpdateDismissed()
    fun onForceUpdateAccepted()
    fun onUpdateStarted()
    fun onUpdateResumed()
    fun onUpdateLater()
    fun onUpdateFailed()
    fun onUpdateCancelled()
    fun onNoUpdate()
    fun openStoreListing()
}
