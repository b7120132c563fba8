/*
 * Data class wrapping one card number; the companion holds an error code string.
 */
package com.quadero.subecommons.api.physical_sube.model

data class MainCardRequest(var cardNumber: String) {
    companion object {
        const val CARD_COUNT_EXCEEDED = "MAIN_CARD_COUNT_EXCEEDED"
    }
}
