package app.ui.components

import androidx.compose.ui.text.font.FontFamily

/** Text settings shared by the Compose theme. */
object TextStyles {
    /** The app's own font family, the one the text components use. */
    val defaultFontFamily: FontFamily
        get() = appFontFamily
}
