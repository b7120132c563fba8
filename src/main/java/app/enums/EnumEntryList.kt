/*
 * Exposes an enum's constants as a read-only list backed directly by the given array.
 */
package app.enums

import java.io.Serializable
import kotlin.SinceKotlin
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

@SinceKotlin("1.9")
internal class EnumEntryList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size
    override fun contains(element: T): Boolean {
        // Treats the ordinal as the position and checks that the constant stored there is this
        // element, so lookups take constant time; lastIndexOf reuses indexOf because at most one
        // position can match.
        return element.ordinal >= 0 && element.ordinal < entries.size && (entries[element.ordinal] == element)
    }
    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] == element) ordinal else -1
    }
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
