/*
 * Events for the account screens: a message with an optional title, or idle.
 */
package com.alvolio.account

sealed class AccountEvent {
    data class ShowMessage(val title: String?, val message: String) : AccountEvent()

    object Idle : AccountEvent()
}
