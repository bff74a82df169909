/*
 * Compose badge content for a bottom navigation tab that draws a Material3 Badge whose content is
 * NavTabBadgeText built from that tab.
 */
package draritia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

class NavTabBadgeContent(val tab: BottomNavigationItem) :
    @Composable (BoxScope.() -> Unit) {
    @Composable
    override fun invoke(scope: BoxScope) {
        Badge(content = NavTabBadgeText(tab))
    }
}
