/*
 * Contract for getting the current locale list and parsing language tags.
 */
package locale.compat

import java.util.Locale

interface LocaleProvider {
    fun getLocales(): LocaleWrapperList
    fun forLanguageTag(tag: String): Locale
}
