package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The Compose screens under view, as a user (or TalkBack) reads them. */
private fun composeNodes(view: View, merged: Boolean): List<SemanticsNode> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(merged)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it), merged) }
    else -> emptyList()
}

/** The texts that the Compose screens under view show. */
fun composeTexts(view: View): List<String> =
    composeNodes(view, false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the Compose element that shows text, as a finger would; false when there is none. */
fun tapCompose(view: View, text: String): Boolean = composeNodes(view, true)
    .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config }
    ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true
