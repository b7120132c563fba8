/*
 * Builds a platform locale list from each item's locale in a TextLocaleList. The list is either
 * wrapped in a locale span for spannable text or set as a paint's text locales.
 */
package app.text.styling

import app.base.LocaleSpanFactory
import app.text.intl.TextLocaleList
import app.text.platform.StyledTextPaint

object LocaleListHelper {
    fun toLocaleList(localeList: TextLocaleList): Any {
        val localesArray = localeList.map { it.locale }.toTypedArray()
        return LocaleSpanFactory.create(LocaleListFactory.create(*localesArray))
    }

    fun applyTextLocales(paint: StyledTextPaint, localeList: TextLocaleList) {
        val localesArray = localeList.map { it.locale }.toTypedArray()
        paint.setTextLocales(LocaleListFactory.create(*localesArray))
    }
}
