/*
 * A composable that lays out a plain string. It first checks the line limits, then builds an
 * auto-size result from ambient font-size limits and saved state, if those limits are present. It
 * then picks a text modifier element and hands it to a childless Layout measured by
 * TextMeasurePolicy. Without font-size limits it uses the simple string element. With them, the
 * string is wrapped as annotated text and given the selectable element, with the auto-size
 * result's modifier placed ahead of it.
 */
package ui.text

import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import app.graphics.compat.ColorProducer
import app.text.model.AnnotatedText
import app.text.model.TextStyle
import ui.modifier.ModifierHolder
import ui.platform.DensityLocal
import ui.registry.ContentColorHolder
import ui.registry.FontSizeLimitsHolder
import ui.saveable.StateSaver
import ui.saveable.rememberSaveable
import ui.selection.TextAutoSizeResult

@Composable
fun Text(
    text: String,
    modifier: ModifierHolder,
    style: TextStyle,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    color: ColorProducer?,
) {
    val finalStyle = style

    // Both limits must be positive, and minLines may not exceed maxLines; minLines 3 with maxLines
    // 2 throws, and maxLines 0 throws the "greater than zero" message.
    if (minLines > 0 && maxLines > 0) {
        if (minLines > maxLines) {
            throw IllegalArgumentException(
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            )
        }
    } else {
        throw IllegalArgumentException(
            "both minLines $minLines and maxLines $maxLines must be greater than zero"
        )
    }

    val fontSizeLimits = FontSizeLimitsHolder.local.current
    val autoSizeResult = if (fontSizeLimits != null) {
        val contentColor = ContentColorHolder.local.current.value
        // The saved size is keyed on fontSizeLimits, so new limits recompute nextValue(). A size
        // the limits don't contain is saved as null, and a restored value is read back as a Long.
        val stateValue = rememberSaveable(
            fontSizeLimits,
            saver = StateSaver(
                restore = { (it as Number).toLong() },
                save = { _, value ->
                     if (FontSizeLimitsHolder.contains(fontSizeLimits, value)) value else null
                }
            )
        ) { fontSizeLimits.nextValue() }

        // The auto-size result is rebuilt only when the saved size, the limits or the content
        // color change.
        remember(stateValue, fontSizeLimits, contentColor) {
            TextAutoSizeResult(
                fontSizeKt = stateValue,
                fontSizeLimits = fontSizeLimits,
                contentColor = contentColor
            )
        }
    } else {
        null
    }

    val fontFamilyResolver = DensityLocal.fontFamilyResolver.current

    val textModifier: ModifierHolder = if (autoSizeResult == null) {
        // Both branches first pass the modifier through the same a_2.a call and then chain a text
        // element after it.
        androidx.compose.ui.graphics.a_2.a(modifier, 0.0f, 0.0f, 0f, null, 131071).then(
            TextStringSimpleElement(
                text = text,
                style = finalStyle,
                fontFamilyResolver = fontFamilyResolver,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                color = color
            )
        )
    } else {
        val layeredModifier = androidx.compose.ui.graphics.a_2.a(modifier, 0.0f, 0.0f, 0f, null, 131071)
        // The string is wrapped as AnnotatedText because the annotated and selectable elements
        // take annotated text rather than a String.
        val textAnnotatedString = AnnotatedText(text)
        if (autoSizeResult == null) {
            layeredModifier.then(ModifierHolder).then(
                TextAnnotatedStringElement(
                    textAnnotatedString,
                    finalStyle,
                    fontFamilyResolver,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines,
                    color
                )
            )
        } else {
            // The selection modifier goes before the text element
            layeredModifier.then(autoSizeResult.modifier).then(
                SelectableTextAnnotatedStringElement(
                    textAnnotatedString,
                    finalStyle,
                    fontFamilyResolver,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines,
                    autoSizeResult,
                    color
                )
            )
        }
    }

    // The Layout has no child content: the text comes from the modifier chain, and the measure
    // policy only sizes the node.
    Layout(
        modifier = textModifier,
        measurePolicy = TextMeasurePolicy
    )
}
