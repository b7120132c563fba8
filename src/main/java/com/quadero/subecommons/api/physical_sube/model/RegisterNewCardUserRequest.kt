/*
 * Registration request with alias, card number, two PINs and a physical flag; the companion holds
 * the pinAnses field name.
 */
package com.quadero.subecommons.api.physical_sube.model

class RegisterNewCardUserRequest(
    var alias: String,
    var cardNumber: String,
    var pin: String,
    var pinAnses: String,
    var isPhysical: Boolean
) {
    companion object {
        const val PIN_ANSES_FIELD_VALUE = "pinAnses"
    }
}
