/*
 * Three card situations; each selects which configured title and body pair is shown.
 */
package com.quadero.app.main_menu.data

enum class CardStatus {
    NO_CARD,
    WITH_CARD_NFC,
    WITH_CARD_NO_NFC
}
