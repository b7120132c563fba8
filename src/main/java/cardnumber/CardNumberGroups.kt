package cardnumber

/** A card number in its groups of four digits, as the card shows it. */
object CardNumberGroups {
    fun split(cardNumber: String): List<String> = cardNumber.chunked(4)
}
