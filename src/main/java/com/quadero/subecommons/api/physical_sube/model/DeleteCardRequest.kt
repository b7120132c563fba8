/*
 * Request pairing a card number with its PIN, both mutable strings.
 */
package com.quadero.subecommons.api.physical_sube.model

class DeleteCardRequest(
    var pinSube: String,
    var cardNumber: String
)
