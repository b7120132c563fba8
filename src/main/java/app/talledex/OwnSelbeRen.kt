/*
 * Holds a card's type, checked against "DIGITAL", and its number.
 */
package app.talledex

data class OwnSelbeRen(
    val type: String,
    val cardNumber: String
)
