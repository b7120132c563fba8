package format

/** The last four digits of a card number, as the app names a card ("terminada en 5678"). */
fun String.lastDigits(): String = takeLast(4)
