/*
 * Composable function object that draws a MiddleDivider with the stored modifier.
 */
package app.debugsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScreenContentComposable(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MiddleDivider(modifier = modifier)
    }
}
