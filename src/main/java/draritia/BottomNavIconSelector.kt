package draritia

import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Resolves the bottom nav icon for the selected state, with a long-press haptic when selected. */
class BottomNavIconSelector(
    private val hapticFeedback: HapticFeedback,
    private val item: BottomNavigationItem,
    private val selectedState: State<Boolean>
) : Function0<Int> {
    /**
     * Called on every read, so the haptic fires each time this runs while selected, not only when
     * the selection changes.
     */
    override fun invoke(): Int {
        val selected = selectedState.value
        return if (selected) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            item.selectedIcon
        } else {
            item.icon
        }
    }
}
