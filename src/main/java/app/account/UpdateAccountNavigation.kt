package app.account

/** Where the account update form's buttons lead, as the update screen's navigation handles them. */
object UpdateAccountNavigation {
    val ShowSavings: AccountNavigationAction = AccountNavigationAction.ShowMySavings
    val DeleteAccount: AccountNavigationAction = AccountNavigationAction.DisableAccount
}
