package ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import coil.ImageLoader

/**
 * A static local recomposes the whole subtree when its provided value changes.
 */
object LocalAppState {
    // Defaults to null until a value is provided.
    val current: ProvidableCompositionLocal<ImageLoader?> =
        staticCompositionLocalOf<ImageLoader?>(NullSupplier)
}
