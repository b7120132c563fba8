/*
 * Wraps a Locale so that equality, hashing and string form all go through its language tag.
 */
package locale.compat

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        // Two distinct Locale objects with the same tag, such as en-US, compare equal.
        return if (this === other) true
        else locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
