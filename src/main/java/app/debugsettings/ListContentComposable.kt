/*
 * Composable function object that passes the stored modifier and country list to
 * CountryButtonsLayout on each composition.
 */
package app.debugsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListContentComposable(
    private val modifier: Modifier,
    private val items: List<SupportedCountry>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CountryButtonsLayout(modifier, items)
    }
}
