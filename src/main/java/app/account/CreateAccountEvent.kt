/*
 * Three outcomes a create-account flow can report: success, failure or cancel.
 */
package app.account

sealed class CreateAccountEvent {
    object Success : CreateAccountEvent()

    object Failure : CreateAccountEvent()

    object Cancel : CreateAccountEvent()
}
