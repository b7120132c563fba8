/*
 * Serves the platform's default locale, the system clock and language-tag parsing behind three
 * provider interfaces, while translate always yields null.
 */
package locale

import clock.CurrentTimeProvider
import java.util.Locale
import locale.compat.LocaleProvider
import locale.compat.LocaleWrapper
import locale.compat.LocaleWrapperList

class SystemLocaleProvider : TextTranslator, LocaleProvider, CurrentTimeProvider {

    /**
     * Wraps only Locale.getDefault(), so the returned list always holds exactly one entry.
     */
    override fun getLocales(): LocaleWrapperList =
        LocaleWrapperList(listOf(LocaleWrapper(Locale.getDefault())))

    override fun translate(text: String, locale: String): String? =
        null

    override fun currentTimeMillis(): Long =
        System.currentTimeMillis()

    override fun forLanguageTag(tag: String): Locale {
        // Both branches return this same parsed Locale, whatever the tag.
        val locale = Locale.forLanguageTag(tag)

        // An undetermined tag is returned as parsed
        if (locale.toLanguageTag() == "und") {
            return locale
        } else {
            return locale
        }
    }

}
