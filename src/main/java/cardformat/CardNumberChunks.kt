package cardformat

/**
 * The card number in groups of four digits, as cards print it (the last group may be shorter).
 */
fun String.chunkCardNumber(): List<String> = chunked(4)
