/*
 * The closed set of actions the delivery contact sheet's handler reacts to.
 */
package app.account2

sealed class DialogAction {

    data object Cancel : DialogAction()
    data object Update : DialogAction()
    data object ToggleUpdateAction : DialogAction()

}
