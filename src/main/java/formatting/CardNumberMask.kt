package formatting

/**
 * The card number with all but its last four digits hidden, e.g. "**** 5678".
 */
fun String.mask(): String = "**** " + takeLast(4)
