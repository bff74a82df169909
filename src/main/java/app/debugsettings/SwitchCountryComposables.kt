/*
 * Wraps SwitchCountryScreen in a stored composable lambda that callers can render.
 */
package app.debugsettings

import androidx.compose.runtime.Composable

object SwitchCountryComposables {
    val switchCountryComposable: @Composable () -> Unit = {
        SwitchCountryScreen()
    }
}
