/*
 * Closed set of top menu choices: one singleton per fixed destination, plus AccountAction carrying
 * a screen action, so a when over them needs no else branch.
 */
package com.alvolio.main

sealed class TopMenuAction {
    data object Challenges : TopMenuAction()

    data object Jobs : TopMenuAction()

    data object Deals : TopMenuAction()

    data object About : TopMenuAction()

    data object Feedback : TopMenuAction()

    data object FeedbackScreen : TopMenuAction()

    data object ReOrder : TopMenuAction()

    data object ReOrderGuest : TopMenuAction()

    data object Legal : TopMenuAction()

    data object NutritionalInfo : TopMenuAction()

    data object NewOrder : TopMenuAction()

    data object OrderInProgressDetails : TopMenuAction()

    data object NotificationPermission : TopMenuAction()

    /**
     * The only variant with data; equality compares screenAction.
     */
    data class AccountAction(val screenAction: String) : TopMenuAction()
}
