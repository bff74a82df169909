/*
 * Enumerates the navigation outcomes DeepLinkActivity posts as consumable events. All are data
 * objects except StartOverAlert, whose flag picks the confirm path of the start-over dialog.
 */
package com.alvolio.common.deeplink

sealed class DeepLinkAction {
    data object ChangeCountryAlert : DeepLinkAction()
    /**
     * When true, confirming the dialog opens MainActivity at its CreateAccount destination.
     */
    data class StartOverAlert(val showOrderTypeSheet: Boolean = false) : DeepLinkAction()
    data object NavigateToMainScreen : DeepLinkAction()
    data object NavigateToDealsScreen : DeepLinkAction()
    data object FinishDeepLinkActivity : DeepLinkAction()
    data object NavigateFromDealsScreen : DeepLinkAction()
    data object ServiceTypeSelection : DeepLinkAction()
    data object OpenChallenges : DeepLinkAction()
    data object CreateAccount : DeepLinkAction()
    data object OpenStartUpActivity : DeepLinkAction()
}
