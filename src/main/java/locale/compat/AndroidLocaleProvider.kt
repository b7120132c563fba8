/*
 * LocaleProvider that reads the platform default LocaleList and caches it as a LocaleWrapperList.
 * The cache is rebuilt only when a different LocaleList instance is returned. Both cache fields
 * are read and written under one lock, so the cached list and its source are always updated
 * together.
 */
package locale.compat

import android.os.LocaleList
import java.util.Locale
import p1.LockObject

class AndroidLocaleProvider : LocaleProvider {
    var localeList: LocaleList? = null
    var cachedLocales: LocaleWrapperList? = null
    val lock = LockObject()

    override fun getLocales(): LocaleWrapperList = synchronized(lock) {
        val currentLocaleList = LocaleList.getDefault()
        // Compares the lists by identity, so an equal but newly created list still triggers a
        // rebuild.
        if (cachedLocales == null || currentLocaleList !== localeList) {
            cachedLocales = LocaleWrapperList(currentLocaleList.size().let { size ->
                ArrayList<LocaleWrapper>(size).apply {
                    for (i in 0 until size) add(LocaleWrapper(currentLocaleList[i]))
                }
            })
            localeList = currentLocaleList
        }
        cachedLocales!!

    }

    override fun forLanguageTag(tag: String): Locale {
        return Locale.forLanguageTag(tag).also { locale ->
            val isInvalid = locale.toLanguageTag() == "und"
        }
    }
}
