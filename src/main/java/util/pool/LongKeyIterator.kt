/*
 * Iterates the keys of a LongSparseArray in index order, reading its size afresh on each check.
 */
package util.pool

import android.util.LongSparseArray

class LongKeyIterator(val array: LongSparseArray<Any?>) : LongIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun nextLong(): Long {
        return array.keyAt(index++)
    }

}
