/*
 * Defines a closed set of data-less singleton navigation actions for the account screens, so a
 * when expression over them can be exhaustive.
 */
package app.account

/**
 * Because the class is sealed, a new action must be added here, and every exhaustive when over
 * this type stops compiling until it handles the new case.
 */
sealed class AccountNavigationAction {
    data object AccountCreated : AccountNavigationAction()
    data object AccountSecurity : AccountNavigationAction()
    data object SummaryFragment : AccountNavigationAction()
    data object AccountUpdate : AccountNavigationAction()
    data object ContactInfo : AccountNavigationAction()
    data object Continue : AccountNavigationAction()
    data object DisableAccount : AccountNavigationAction()
    data object FavoriteItems : AccountNavigationAction()
    data object AlleVex : AccountNavigationAction()
    data object ForgotPassword : AccountNavigationAction()
    data object LoginFragment : AccountNavigationAction()
    data object Payments : AccountNavigationAction()
    data object Preferences : AccountNavigationAction()
    data object ProceedFromLogin : AccountNavigationAction()
    data object SetupFingerprint : AccountNavigationAction()
    data object ShowBiometricEnrollFragment : AccountNavigationAction()
    data object ShowMySavings : AccountNavigationAction()
    data object ShowNavigateToVerifyFragment : AccountNavigationAction()
    data object ShowProfileFollowUpFragment : AccountNavigationAction()
}
