/*
 * Holds the five remote-config texts; incomplete() reports whether any of them still equals the
 * NO_DATA marker.
 */
package com.quadero.app.main_menu.data

data class MainMessages(
    val noCardTitle: String,
    val noCardMessage: String,
    val withCardTitle: String,
    val withCardNoNfcMessage: String,
    val withCardNfcMessage: String
) {
    companion object {
        const val NO_DATA = "NO_DATA"
    }

    /**
     * A single NO_DATA field makes the whole set incomplete.
     */
    fun incomplete() = noCardTitle == NO_DATA || noCardMessage == NO_DATA || withCardTitle == NO_DATA || withCardNoNfcMessage == NO_DATA || withCardNfcMessage == NO_DATA
}
