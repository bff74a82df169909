/*
 * Defines a light Material 3 color scheme and the AppTheme wrapper that applies it, together with
 * ThemeTypography, to its content while tinting the status bar.
 */
package theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/**
 * Only the listed slots are set; every other slot keeps lightColorScheme's default.
 */
val colorScheme = lightColorScheme(
    primary = ThemeColors.accentColor,
    onPrimary = Color.White,
    secondary = ThemeColors.whiteColor,
    onSecondary = Color(0xFF1C1B1F),
    tertiary = ThemeColors.accentColor,
    onTertiary = Color.White,
    background = Color(0xFFFFFBFE),
    onBackground = Color(0xFF1C1B1F),
    surface = Color(0xFFFFFBFE),
    onSurface = Color(0xFF1C1B1F),
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    // Skipped in edit mode, such as a layout preview, where the view's context is not an Activity
    // and the cast below would fail.
    if (!view.isInEditMode) {
        // Tint the status bar with the primary color
        SideEffect {
            // Requires the view's context to be an Activity itself. SideEffect runs after each
            // successful composition, so the color is reapplied on every recomposition.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = ThemeTypography.typography,
        content = content
    )
}
