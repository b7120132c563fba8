/*
 * Composable lambda that replays a StyledText call with every argument stored at construction, so
 * the same text and style can be drawn again on recomposition.
 */
package app.compose

import app.font.FontWeight
import log.format.Composer
import app.runtime.RecomposeFlags
import app.style.ParagraphStyleSpec
import app.style.TextDecorationSpec
import app.text.model.TextStyleModel
import app.ui.ModifierHolder

internal class TextStyleContent(
    private val text: String,
    private val spanStyle: ModifierHolder,
    private val fontSize: Long,
    private val letterSpacing: Long,
    private val fontWeight: FontWeight,
    private val lineHeight: Long,
    private val paragraphStyle: ParagraphStyleSpec,
    private val textDecoration: TextDecorationSpec,
    private val shadow: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val minLines: Int,
    private val colorProvider: TextStyleModel,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming int is ignored; the flags come from the stored changed value instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The low bit of changed is forced on before RecomposeFlags.update, so the stored value 4
        // is passed in as 5; changed1 goes through unchanged.
        val flags = RecomposeFlags.update(changed or 1)
        StyledText(
            text,
            spanStyle,
            fontSize,
            letterSpacing,
            fontWeight,
            lineHeight,
            paragraphStyle,
            textDecoration,
            shadow,
            maxLines,
            softWrap,
            overflow,
            minLines,
            colorProvider,
            composer,
            flags,
            changed1
        )
    }
}
