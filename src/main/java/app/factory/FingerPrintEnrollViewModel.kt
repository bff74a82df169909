package app.factory

/**
 * The app-store side of a forced update: the message shown, the update's steps and the store
 * listing. ForceUpdatePrompt answers it for Google Play.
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
