/*
 * Supplies the Typography that AppTheme passes to MaterialTheme. Only bodyLarge is customised;
 * every other style keeps its Material 3 default.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.components.TextStyles

object ThemeTypography {
    /**
     * The 24sp line height is 1.5 times the 16sp font size.
     */
    val typography = Typography(
        bodyLarge = TextStyle(
            fontFamily = TextStyles.defaultFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        )
    )
}
