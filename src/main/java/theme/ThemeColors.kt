/*
 * Holds the two base colors that the theme's color scheme uses for its primary, tertiary and
 * secondary slots.
 */
package theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val accentColor = Color(0xFFFF6000)
    val whiteColor = Color(0xFFFFFFFF)
}
