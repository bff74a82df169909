package testsupport

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** A Compose screen as the user meets it, through its semantics: the texts shown and the taps on them (compose ui-test is not on the class path). */
object ComposeNodes {
    fun nodes(root: View): List<SemanticsNode> = Screens.views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")

    /** The texts the Compose views under [root] show (and their descriptions, which name icons). */
    fun texts(root: View): List<String> = nodes(root).map(::text).filter { it.isNotBlank() }

    /** Taps the clickable node that shows [text] (or, holding it, the nearest clickable ancestor). */
    fun tap(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).firstOrNull { text in text(it) } ?: error("no $text among ${texts(root)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)) { "nothing to tap at $text" }.action!!.invoke()
    }
}
