package app.text.model

@JvmInline
value class TextRange(
    val packed: Long
) {

    /**
     * Start comes from the high 32 bits of packed and end from the low 32, e.g. (3L shl 32) or 7L
     * prints TextRange(3, 7).
     */
    override fun toString(): String {
        val start = (packed shr 32).toInt()
        val end = (packed and 0xFFFFFFFFL).toInt()
        return "TextRange($start, $end)"
    }

    companion object {
        /** The zero offset, for when an offset is required, but none has been specified */
        const val ZeroStart: Int = 0

        /** A zero TextRange to be used as default or placeholder input. */
        val ZeroRange: TextRange = RangeCodec.pack(
            ZeroStart,
            ZeroStart
        )
    }
}
