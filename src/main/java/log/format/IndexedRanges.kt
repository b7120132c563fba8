/*
 * Keeps entries laid out back to back, each with a width and an offset, in a keyed w_2 index.
 * Construction assigns the offsets cumulatively. updateEntry changes one width and shifts the
 * other entries by the difference.
 */
package log.format

import X.w_2

class IndexedRanges(
    val startIndex: Int,
    val entries: ArrayList<RangeEntry>
) {
    val offsets = ArrayList<RangeOffset>()
    var totalWidth = 0

    /**
     * Returns false when the lookup yields null. Otherwise it stores the new width and returns
     * true, even when the width is unchanged.
     */
    fun updateEntry(index: Int, value: Int): Boolean {
        val entry = this.index.c(index)?: return false
        val oldOffset = entry.offset
        val diff = value - entry.width
        entry.width = value
        if (diff != 0) {
            // Walks the occupied slots of the hash map and shifts the entries placed after this one
            val slots = this.index.c
            val metadata = this.index.a
            val lastGroup = metadata.size - 2
            for (group in 0..lastGroup) {
                var word = metadata[group]
                // A group is skipped only if every one of its bytes has the top bit set and the
                // lowest bit clear.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every group before the last and 7 for the last group. For
                    // example, group equal to lastGroup yields inv of 0, which is -1, ushr 31 = 1,
                    // so 8 - 1 = 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A low byte below 0x80 marks a slot whose value is read. Shifting the
                        // word right by 8 bits exposes the next slot's byte.
                        if ((word and 0xffL) < 0x80L) {
                            // The slot position is group times 8 plus slot, so group 2, slot 3
                            // reads element 19.
                            val next = slots[(group shl 3) + slot] as RangeOffset
                            // Example: widths 4, 6 and 5 give offsets 0, 4 and 10. Raising the
                            // first width to 7 (diff 3) moves 4 to 7 and 10 to 13, while the
                            // edited entry stays at 0.
                            if (next.offset >= oldOffset && next != entry) {
                                val newOffset = next.offset + diff
                                // A shift that would go below zero is dropped, leaving that offset
                                // unchanged. This can only happen when diff is negative.
                                if (newOffset >= 0) next.offset = newOffset
                            }
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) break
                }
            }
        }
        return true
    }

    init {
        if (startIndex < 0) {
            runtimeError("Invalid start index")
        }
    }

    /**
     * Initialized after the start-index check, because property initializers and init blocks run
     * in declaration order.
     */
    val index = w_2<RangeOffset>().apply {
        var offset = 0
        entries.forEachIndexed { i, entry ->
            this.i(entry.key, RangeOffset(i, offset, entry.width))
            // Offsets accumulate from 0, not from startIndex, so widths 3 and 5 give offsets 0 and
            // 3.
            offset += entry.width
        }
    }

    /**
     * Built on first access only, so it reflects the contents of offsets at that moment.
     */
    val lazyIndex =
        lazy { offsets.asSequence().mapIndexed { index, offset -> offset.index to index }.toMap() }
}
