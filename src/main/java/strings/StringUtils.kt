package strings

/** Filling out the digit strings of a TLV value to the length its field takes. */
object StringUtils {

    /** value with '0' added on the left up to length characters; a longer value stays as it is. */
    fun padLeft(length: Int, value: String): String = value.padStart(length, '0')

    /** value with filler added on the right up to length characters; a longer value stays as it is. */
    fun pad(value: String, length: Int, filler: Char): String = value.padEnd(length, filler)
}
