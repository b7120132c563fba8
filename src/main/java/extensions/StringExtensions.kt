package extensions

/**
 * Whether the text holds key as a whole word, in any case: "VISA DEBITO" holds "VISA", "MAESTRO" does not hold "MC".
 */
fun String.containsWord(key: String): Boolean =
    split(Regex("[^\\p{L}\\p{N}]+")).any { it.equals(key, ignoreCase = true) }
