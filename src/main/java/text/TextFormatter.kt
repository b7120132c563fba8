package text

import androidx.core.text.HtmlCompat

/**
 * Legal texts arrive as HTML; this turns them into styled text for a TextView.
 */
object TextFormatter {
    fun format(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
