/*
 * Marks a Compose node as a button for accessibility and gives it traversal index -1, so screen
 * readers reach it before siblings left at the default index 0.
 */
package app.debugsettings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex

internal object ButtonRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semanticsPropertyreceiver: SemanticsPropertyReceiver) {
        semanticsPropertyreceiver.role = Role.Button
        semanticsPropertyreceiver.traversalIndex = -1f
    }
}
