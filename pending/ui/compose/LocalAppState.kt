package ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import h.h_2

/**
 * A static local recomposes the whole subtree when its provided value changes.
 */
object LocalAppState {
    // Defaults to null until a value is provided.
    val current: ProvidableCompositionLocal<h_2?> =
        staticCompositionLocalOf<h_2?>(NullSupplier)
}
