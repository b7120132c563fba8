/*
 * Mutable card row whose selected flag the adapter flips in place.
 */
package com.quadero.app.settings.maincardselection.model

data class SelectableSelbeRen(
    var cardNumber: String?,
    var mainCard: Boolean,
    var type: String,
    var selected: Boolean
)
